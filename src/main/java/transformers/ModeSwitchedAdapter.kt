/*
 * Bundles many small callback implementations in one class. They cover a task-failure logger, a
 * continuation that yields true, collection and object factories, MediaCodecList delegation, a
 * secure AVC check and a set of ViewPager page animations. KEY_VALUE picks which collection
 * construct returns, which object get returns and which animation transformPage applies, and the
 * other methods ignore it. No state is kept between calls, so the methods may be called in any
 * order.
 */
package transformers

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import codec.CodecList
import com.bumptech.glide.manager.f_2
import com.google.android.gms.internal.base.zam
import com.google.android.gms.internal.common.zze
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.internal.ObjectConstructor
import concurrency.ExecutorWrapper
import listeners.ChangeListener
import module.Module
import supply.Supplier2
import scroll.ScrollerCallback
import imaging.ImageUtils
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max

open class ModeSwitchedAdapter(val KEY_VALUE: Int) : zam, ViewPager.PageTransformer, zze, Supplier2, f_2, ObjectConstructor<Any>, Continuation<Any?, Any?>, CodecList, SuccessContinuation<Void?, Boolean?>, ChangeListener, ScrollerCallback {

    /**
     * Ignores its first argument and keeps only KEY_VALUE.
     */
    constructor(ignored: Any?, KEY_VALUE: Int) : this(KEY_VALUE)

    /**
     * Returns null whether or not the task succeeded, and a failure is only logged with the task's
     * exception.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }
        return null
    }

    override fun onDownscaled() {
        ImageUtils.report(2, "bannerErrors")
    }

    /**
     * Returns a new empty collection per call. 17 gives an insertion-ordered set, 18 a sorted
     * concurrent map whose keys must be mutually comparable, and any other value an
     * insertion-ordered map.
     */
    override fun construct(): Any {
        return when (KEY_VALUE) {
            17 -> LinkedHashSet<Any>()
            18 -> ConcurrentSkipListMap<Any, Any>()
            else -> LinkedHashMap<Any, Any>()
        }
    }

    /**
     * Ignores the result and completes with true.
     */
    override fun then(result: Void?): Task<Boolean?> {
        return Tasks.forResult(true)
    }

    /**
     * Branch 12 starts a fresh single-thread executor on every call, so each call yields a
     * separate worker thread.
     */
    override fun get(): Any {
        return when (KEY_VALUE) {
            26 -> "com.google.android.datatransport.events"
            12 -> {
                val executor = Executors.newSingleThreadExecutor()
                ExecutorWrapper(executor)
            }
            else -> Module(1) 
        }
    }

    /**
     * Delegates to the platform list, where valid indexes run from 0 to getCodecCount() - 1.
     */
    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun onShowKeyboard(i: Int) {
    }

    override fun onHighChanged(high: Boolean) {
    }

    /**
     * True only when the first argument equals "secure-playback" and the second equals the AVC
     * MIME type. Capabilities are never read, and null arguments give false.
     */
    override fun isSecurePlaybackAvc(mimeType: String?, name: String?, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return "secure-playback" == mimeType && MediaFormat.MIMETYPE_VIDEO_AVC == name
    }

    override fun isSoftwareOnly(codecName: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        return false
    }

    override fun onFinished() {
    }

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun secureDecodersExplicit(): Boolean {
        return false
    }

    /**
     * position is the page's offset from the centered slot: 0 is centered, -1 is one page to the
     * left and 1 is one page to the right. Each branch below is a separate animation picked by
     * KEY_VALUE.
     */
    override fun transformPage(view: View, position: Float) {
        when (KEY_VALUE) {
            2 -> {
                // Offsetting by -position * width cancels the pager's slide, so the page stays put
                // and only shrinks, spins and hides. For example, position -0.25 gives scale 0.75
                // and rotation 90 degrees.
                view.translationX = -position * view.width
                if (abs(position) <= 0.5) {
                    view.visibility = View.VISIBLE
                    view.scaleX = 1 - abs(position)
                    view.scaleY = 1 - abs(position)
                } else if (abs(position) > 0.5) {
                    view.visibility = View.GONE
                }
                if (position < -1) {
                    view.alpha = 0f
                } else if (position <= 0) {
                    view.alpha = 1f
                    view.rotation = 360 * abs(position)
                } else if (position <= 1) {
                    view.alpha = 1f
                    view.rotation = -360 * abs(position)
                } else {
                    view.alpha = 0f
                }
            }

            3 -> {
                // A large camera distance keeps the 90-degree flip from being distorted by strong
                // perspective.
                view.cameraDistance = 20000f
                if (position < -1) {
                    view.alpha = 0f
                } else if (position <= 0) {
                    view.alpha = 1f
                    view.pivotX = view.width.toFloat()
                    view.rotationY = 90 * abs(position)
                } else if (position <= 1) {
                    view.alpha = 1f
                    view.pivotX = 0f
                    view.rotationY = -90 * abs(position)
                } else {
                    view.alpha = 0f
                }
                // scaleY dips to 0.5 at |position| 0.5 and climbs back to 1 at the edge, so 0.75
                // gives 0.75 and the 0.4 floor never applies. Beyond one page, scaleY is left as
                // it was.
                if (abs(position) <= 0.5) {
                    view.scaleY = max(0.4f, 1 - abs(position))
                } else if (abs(position) <= 1) {
                    view.scaleY = max(0.4f, abs(position))
                }
            }

            // Same fold as branch 3, but the rotation direction is reversed and the camera
            // distance is left at its default.
            4 -> {
                if (position < -1) {
                    view.alpha = 0f
                } else if (position <= 0) {
                    view.alpha = 1f
                    view.pivotX = view.width.toFloat()
                    view.rotationY = -90 * abs(position)
                } else if (position <= 1) {
                    view.alpha = 1f
                    view.pivotX = 0f
                    view.rotationY = 90 * abs(position)
                } else {
                    view.alpha = 0f
                }
                if (abs(position) <= 0.5) {
                    view.scaleY = max(0.4f, 1 - abs(position))
                } else if (abs(position) <= 1) {
                    view.scaleY = max(0.4f, abs(position))
                }
            }

            5 -> {
                view.translationX = -position * view.width
                // Cross-fades in place: alpha falls linearly from 1 at the center to 0 one page
                // away.
                view.alpha = 1 - abs(position)
            }

            6 -> {
                view.translationX = -position * view.width
                // Unlike branch 2 the test is strict, so at exactly |position| 0.5 visibility
                // keeps its previous value.
                if (abs(position) < 0.5) {
                    view.visibility = View.VISIBLE
                    view.scaleX = 1 - abs(position)
                    view.scaleY = 1 - abs(position)
                } else if (abs(position) > 0.5) {
                    view.visibility = View.GONE
                }
                if (position < -1) {
                    view.alpha = 0f
                } else if (position <= 0) {
                    view.alpha = 1f
                    // The seventh power keeps the spin slow near the center. The page is visible
                    // only below |position| 0.5, so the largest visible angle is 0.5^7 * 36000 =
                    // 281.25 degrees.
                    view.rotation = abs(position) * abs(position) * abs(position) * abs(position) * abs(position) * abs(position) * abs(position) * 36000
                } else if (position <= 1) {
                    view.alpha = 1f
                    view.rotation = abs(position) * abs(position) * abs(position) * abs(position) * abs(position) * abs(position) * abs(position) * -36000
                } else {
                    view.alpha = 0f
                }
            }

            7 -> {
                view.translationX = -position * view.width
                view.cameraDistance = 20000f
                // INVISIBLE keeps the page in layout, unlike the GONE used by branches 2 and 6.
                if (position < 0.5 && position > -0.5) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.INVISIBLE
                }
                if (position < -1) {
                    view.alpha = 0f
                } else if (position <= 0) {
                    view.alpha = 1f
                    // 180 * (2 - |position|) gives 360 degrees (upright) at the center and 270
                    // degrees at |position| 0.5, where the page disappears.
                    view.rotationX = 180 * (1 - abs(position) + 1)
                } else if (position <= 1) {
                    view.alpha = 1f
                    view.rotationX = -180 * (1 - abs(position) + 1)
                } else {
                    view.alpha = 0f
                }
            }

            8 -> {
                val pageWidth: Float = view.width.toFloat()
                val pageHeight: Float = view.height.toFloat()

                // Pivoting at the bottom center with no counter-translation lets the page slide
                // normally while tilting 20 degrees per page of offset, so position 1 gives 20
                // degrees.
                view.pivotX = pageWidth / 2
                view.pivotY = pageHeight

                val rotation = 20f
                view.rotation = rotation * position
            }

            9 -> {
                view.translationX = -position * view.width.toFloat()
                view.cameraDistance = 20000f
                if (position < 0.5 && position > -0.5) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.INVISIBLE
                }
                if (position < -1) {
                    view.alpha = 0f
                } else if (position <= 0) {
                    view.alpha = 1f
                    // The 0.4 floor binds only past |position| 0.6, where the page is already
                    // invisible.
                    view.scaleX = max(0.4f, 1 - abs(position))
                    view.scaleY = max(0.4f, 1 - abs(position))
                    view.rotationX = 1080 * (1 - abs(position) + 1)
                    // Pages lift upward as they leave, by 500 pixels at |position| 0.5.
                    view.translationY = -1000 * abs(position)
                } else if (position <= 1) {
                    view.alpha = 1f
                    view.scaleX = max(0.4f, 1 - abs(position))
                    view.scaleY = max(0.4f, 1 - abs(position))
                    view.rotationX = -1080 * (1 - abs(position) + 1)
                    view.translationY = -1000 * abs(position)
                } else {
                    view.alpha = 0f
                }
            }

            else -> {
                // Scale is 1 at the center and falls to 0 one page away on either side, so
                // position -0.5 and 0.5 both give 0.5. Beyond one page on the right, the scale
                // rises again.
                val scale = if (position < 0) position + 1f else abs(1f - position)
                view.scaleX = scale
                view.scaleY = scale
                view.pivotX = view.width * .5f
                view.pivotY = view.height * .5f
                // Pages more than one page away are fully transparent. Within that range, alpha is
                // 2 - scale.
                view.alpha = if ((position < -1f) or (position > 1f)) 0f else 1f - (scale - 1f)
            }
        }
    }
}
