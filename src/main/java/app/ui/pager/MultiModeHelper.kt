/*
 * MultiModeHelper puts many unrelated callbacks behind one object and uses the integer `mode` in
 * the methods that branch on it. In `transformPage` it picks a page-swipe animation, in
 * `construct` a collection type, and in `createRequestManager` a request manager class. Most of
 * the other interface methods do nothing or return fixed values. `createTrackSelections` does not
 * read `mode`: it turns track definitions into fixed or adaptive selections, and builds checkpoint
 * lists from the tracks' sorted bitrates. `encode` writes a GIF drawable's bytes to a file and
 * reports success as a Boolean.
 */
package app.ui.pager

import analytics.EventLogger
import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import bandwidth.BandwidthMeter
import buffers.ByteBuffers
import collect.ImmutableList
import collect.ListBuilder
import collect.MultimapKeys
import collect.NaturalOrder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.google.android.gms.internal.stats.zze
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.gson.internal.ObjectConstructor
import mediacodec.AsynchronousAdapterFactory
import completion.CompletionListener
import app.render.ComponentFactory
import config.Defaults
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import imaging.AppRequestManager
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.TreeMap
import java.util.TreeSet
import kotlin.math.abs
import load.ActionModeCallback
import com.bumptech.glide.load.Options
import logstore.LogStore
import mediacodec.CodecAdapter
import mediacodec.Configuration
import mediacodec.IteratorState
import listeners.ScanProgressListener
import scroll.ScrollerCallback
import selection.AdaptiveSelection
import selection.BaseSelection
import selection.Checkpoint
import selection.Definition
import selection.FixedSelection
import selection.TrackSelection
import supply.Supplier2
import util.Assertions
import util.MainThreadRunnable
import util.MimeTypes

class MultiModeHelper(val mode: Int) :
    ViewPager.PageTransformer, ActionModeCallback, Lifecycle, com.bumptech.glide.manager.m_2, ObjectConstructor<Any>, zze, IteratorState, EventLogger, Continuation<Any?, Any?>, ScrollerCallback, ScanProgressListener, LogStore, Supplier2, CompletionListener {

    /**
     * Mode 29 matches no branch of any `when` here. So this constructor yields the default
     * fade-and-scale transform, a `TreeMap` from `construct` and a plain `RequestManager`. The
     * `PowerManager` it looks up is kept only in a local.
     */
    constructor(context: Context) : this(29) {
        val powerManager = context.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager?
    }

    /**
     * `position` is the page's offset from centre in page widths: 0 is the centred page, -1 the
     * one to its left, 1 the one to its right. Every mode except 7 hides pages beyond that range
     * with alpha 0. Properties a branch does not touch keep whatever value they last had.
     */
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height
        when (mode) {
            1 -> {
                val X_OFFSET = 0.5f
                val MIN_SCALE = 0.0f

                // Translating by -position × width cancels the pager's own scroll, so the page
                // stays in place and only scale and rotation move it. For example, position 0.3
                // with width 1000 gives translationX -300.
                view.translationX = -position * view.width
                // Only a page within half a page of centre is shown, shrinking as it leaves;
                // position 0.25 gives scale 0.75.
                if (abs(position) < X_OFFSET) {
                    view.visibility = View.VISIBLE
                    view.scaleX = 1 - abs(position)
                    view.scaleY = 1 - abs(position)
                } else if (abs(position) > X_OFFSET) {
                    view.visibility = View.GONE
                }
                if (position < -1) {
                    view.alpha = MIN_SCALE
                } else if (position <= 0) {
                    view.alpha = 1f
                    // The spin goes from 0 degrees at -1 to 360 at centre; position -0.25 gives
                    // 270. Pages on the right spin the other way.
                    view.rotation = 360 * (1 - abs(position))
                } else if (position <= 1) {
                    view.alpha = 1f
                    view.rotation = -360 * (1 - abs(position))
                } else {
                    view.alpha = MIN_SCALE
                }
            }
            2 -> {
                // A large camera distance flattens the perspective of the Y rotation, so the
                // turning edge does not stretch toward the viewer.
                view.cameraDistance = 20_000F
                if (position < -1) {
                    view.alpha = 0F
                } else if (position <= 0) {
                    view.alpha = 1f
                    // The left page hinges on its right edge and the right page on its left edge,
                    // so both turn about the edge they share. Position -0.5 gives 45 degrees.
                    view.pivotX = pageWidth.toFloat()
                    view.rotationY = 90 * abs(position)
                } else if (position <= 1) {
                    view.alpha = 1f
                    view.pivotX = 0F
                    view.rotationY = -90 * abs(position)
                } else {
                    view.alpha = 0F
                }
            }
            3 -> {
                if (position < -1)
                    view.alpha = 0F
                else if (position <= 0) {
                    view.alpha = 1f
                    view.pivotX = pageWidth.toFloat()
                    // These are the same pivots as mode 2 with the rotation signs swapped, so the
                    // pages turn the opposite way.
                    view.rotationY = -90 * abs(position)
                } else if (position <= 1) {
                    view.alpha = 1f
                    view.pivotX = 0F
                    view.rotationY = 90 * abs(position)
                } else
                    view.alpha = 0F
            }
            4 -> {
                val MIN_SCALE = 0.75f

                // The margin is the full page width, so a page entering from the right has its
                // scroll cancelled. It stays put, fading and growing underneath. Position 0.5
                // gives alpha 0.5 and scale 0.75 + 0.25 × 0.5 = 0.875.
                val pageMargin = pageWidth
                when {
                    position < -1 -> {
                        view.alpha = 0f
                    }
                    // A page left of centre scrolls normally at full size and opacity, so it
                    // slides off over the page below.
                    position <= 0 -> {
                        view.alpha = 1f
                        view.translationX = 0f
                        view.scaleX = 1f
                        view.scaleY = 1f
                    }
                    position <= 1 -> {
                        view.alpha = 1 - position
                        view.translationX = pageMargin * -position
                        val scaleFactor = (MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position)))
                        view.scaleX = scaleFactor
                        view.scaleY = scaleFactor
                    }
                    else -> {
                        view.alpha = 0f
                    }
                }
            }
            5 -> {
                view.translationX = -position * view.width
                // Rotation pivots on the left edge at mid-height and reaches 120 degrees at ±1.
                view.pivotX = 0f
                view.pivotY = (view.height / 2).toFloat()
                view.cameraDistance = 20_000f
                if (position < -1) {
                    view.alpha = 0F
                } else if (position <= 0) {
                    view.alpha = 1f
                    view.rotationY = -120 * abs(position)
                } else if (position <= 1) {
                    view.alpha = 1f
                    view.rotationY = 120 * abs(position)
                } else {
                    view.alpha = 0F
                }
            }
            6 -> {
                view.translationX = -position * view.width
                view.pivotX = 0f
                view.pivotY = 0f
                // Only the page leaving to the left turns about its top-left corner and fades:
                // position -0.5 gives 45 degrees and alpha 0.5. The page on the right stays flat
                // and opaque, held in place by the translation.
                when {
                    position < -1 -> {
                        view.alpha = 0F
                    }
                    position <= 0 -> {
                        view.rotation = 90 * abs(position)
                        view.alpha = 1 - abs(position)
                    }
                    position <= 1 -> {
                        view.rotation = 0F
                        view.alpha = 1f
                    }
                    else -> view.alpha = 0F
                }
            }
            7 -> {
                val width = view.width
                val height = view.height

                // Strict bounds send position 0 to the middle branch with scale 1 and no shift.
                // Position 0.4 gives scale 0.6 and translationX -0.4 × width, so the page shrinks
                // toward its centre. Beyond ±1 only translation is reset, and scale keeps its last
                // value.
                when {
                    position < -1 -> view.translationX = 0F
                    position < 0 -> {
                        val scaleFactor = 1 + position
                        view.pivotX = (width / 2).toFloat()
                        view.pivotY = (height / 2).toFloat()
                        view.scaleY = scaleFactor
                        view.scaleX = scaleFactor
                        view.translationX = -position * width
                    }
                    position < 1 -> {
                        val scaleFactor = 1 - position
                        view.pivotX = (width / 2).toFloat()
                        view.pivotY = (height / 2).toFloat()
                        view.scaleY = scaleFactor
                        view.scaleX = scaleFactor
                        view.translationX = -width * position
                    }
                    else -> view.translationX = 0F
                }
            }
            8 -> {
                view.translationX = -position * view.width
                view.cameraDistance = 12_000f
                view.visibility = if (position < 0.5 && position > -0.5) View.VISIBLE else View.INVISIBLE
                if (position < -1) {
                    view.alpha = 0F
                } else if (position <= 0) {
                    view.alpha = 1f
                    // The rotation factor runs from 1 at ±1 to 2 at centre. So the centred page
                    // turns 1800 degrees, five whole turns and face-on, and position -0.5 gives
                    // 1350.
                    view.rotationY = (1 - abs(position) + 1) * 900
                } else if (position <= 1) {
                    view.alpha = 1f
                    view.rotationY = (1 - abs(position) + 1) * -900
                } else
                    view.alpha = 0F
            }
            9 -> {
                view.translationX = -position * view.width
                // This is the same scheme about the X axis at 180 per unit. The centred page ends
                // at 360 degrees, and ±0.5 gives 270.
                view.cameraDistance = 1_000_000_000f
                view.visibility = if (position < 0.5 && position > -0.5) View.VISIBLE else View.INVISIBLE
                when {
                    position < -1 -> {
                        view.alpha = 0F
                    }
                    position <= 0 -> {
                        view.alpha = 1f
                        view.rotationX = (1 - abs(position) + 1) * 180
                    }
                    position <= 1 -> {
                        view.alpha = 1f
                        view.rotationX = (1 - abs(position) + 1) * -180
                    }
                    else -> {
                        view.alpha = 0F
                    }
                }
            }
            else -> {
                when {
                    position < -1 -> {
                        view.alpha = 0F
                    }
                    position <= 1 -> {
                        // This branch serves every mode not listed above. Both calls take the
                        // closeness 1 - |position| together with 0.65 for scale and 0.3 for alpha.
                        val scaleFactor = com.bumptech.glide.c_2.f(0.65f, 1 - abs(position))
                        view.scaleX = scaleFactor
                        view.scaleY = scaleFactor
                        view.alpha = com.bumptech.glide.c_2.f(0.3f, 1 - abs(position))
                    }
                    else -> {
                        view.alpha = 0F
                    }
                }
            }
        }
    }

    override fun closeLog() {}

    override fun onValue(value: Int) {}

    override fun onToggle(enabled: Boolean) {}

    /**
     * Each call returns a new empty collection: `TreeSet` for 16, `ArrayList` for 17, `TreeMap`
     * otherwise. The tree types without a comparator need mutually comparable elements.
     */
    override fun construct(): Any {
        return when (mode) {
            16 -> TreeSet<Any>()
            17 -> ArrayList<Any>()
            else -> TreeMap<Any, Any>()
        }
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: Configuration): CodecAdapter {
        val sdkInt = MainThreadRunnable.sdkInt
        if (sdkInt >= 23 && sdkInt >= 31) {
            val trackType = MimeTypes.trackTypeOf(configuration.format.mimeType)
            Assertions.log("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + MainThreadRunnable.trackTypeName(trackType))
            return AsynchronousAdapterFactory(trackType).d(configuration)
        }
        return ComponentFactory(21).createAdapter(configuration)
    }

    override fun removeListener(listener: LifecycleListener) {}

    override fun accept(value: Any?) {}

    override fun logText(): String? = null

    /**
     * Each call returns the shared `Defaults.instance` rather than a new object.
     */
    override fun get(): Any? = Defaults.instance

    /**
     * `data` must be a `Resource` wrapping a `GifDrawable`; any other type throws
     * `ClassCastException`, which is not caught here. The read-only view leaves the drawable's own
     * buffer position untouched. An `IOException` returns false, with a warning logged only when
     * that level is enabled for the tag.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val drawable = (data as Resource<*>).get() as GifDrawable
        return try {
            ByteBuffers.writeToFile(drawable.buffer.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    /**
     * The listener is started at once and never stored. Since `removeListener` does nothing,
     * listeners get exactly one `onStart` and no later lifecycle calls.
     */
    override fun addListener(listener: LifecycleListener) {
        listener.onStart()
    }

    /**
     * The strategy value 1 is returned whatever `options` hold.
     */
    override fun encodeStrategy(options: Options): Int = 1

    override fun deleteLog() {}

    /**
     * The bundle is ignored; at most a debug line is written.
     */
    override fun logEvent(bundle: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun writeToLog(timestamp: Long, message: String) {}

    fun createRequestManager(glide: Glide, lifecycle: Lifecycle, treeNode: com.bumptech.glide.manager.m_2, context: Context): RequestManager {
        // Mode 12 builds an `AppRequestManager`; every other mode builds the base `RequestManager`
        // from the same four arguments.
        return when (mode) {
            12 -> AppRequestManager(glide, lifecycle, treeNode, context)
            else -> RequestManager(glide, lifecycle, treeNode, context)
        }
    }

    // One selection per definition: a single track gets a fixed selection, several tracks an
    // adaptive selection whose checkpoints follow the tracks' bitrates in log-scaled order.
    fun createTrackSelections(definitions: Array<Definition?>, bandwidthMeter: BandwidthMeter): Array<TrackSelection?> {
        // Builders stay in definition order so that checkpoint lists line up with definitions. A
        // null slot marks a definition with at most one track, which gets no checkpoints; every
        // other slot starts with (0, 0).
        val checkpointBuilders = ArrayList<ListBuilder<Checkpoint>?>()
        for (i in definitions.indices) {
            val definition = definitions[i]
            if (definition != null && definition.tracks.size > 1) {
                val builder = ImmutableList.builder<Checkpoint>()
                builder.add(Checkpoint(0L, 0L))
                checkpointBuilders.add(builder)
            } else {
                checkpointBuilders.add(null)
            }
        }
        val length = definitions.size
        val bitrates = Array(length) { LongArray(0) }
        for (i in definitions.indices) {
            val definition = definitions[i] ?: continue
            val tracks = definition.tracks
            val trackBitrates = LongArray(tracks.size)
            for (j in tracks.indices) {
                var bitrate = definition.group.formats[tracks[j]].bitrate.toLong()
                // An unknown bitrate of -1 counts as 0. Each row is sorted ascending so later
                // steps can walk it upward by index.
                if (bitrate == -1L) {
                    bitrate = 0L
                }
                trackBitrates[j] = bitrate
            }
            Arrays.sort(trackBitrates)
            bitrates[i] = trackBitrates
        }
        val selectedIndices = IntArray(length)
        val currentBitrates = LongArray(length)
        for (i in 0 until length) {
            val trackBitrates = bitrates[i]
            // Every definition starts at its lowest bitrate, or at 0 when it has none, and this
            // vector gives the first recorded checkpoint.
            currentBitrates[i] = if (trackBitrates.isEmpty()) 0L else trackBitrates[0]
        }
        AdaptiveSelection.addCheckpoints(checkpointBuilders, currentBitrates)
        // Keys are switch points in 0..1 and values are definition indices. The step loop below
        // reads them back through `values()`.
        val switchOrder = MultimapKeys(NaturalOrder.INSTANCE).listValues().build()
        for (i in 0 until length) {
            val trackBitrates = bitrates[i]
            if (trackBitrates.size > 1) {
                val logBitrates = DoubleArray(trackBitrates.size)
                for (j in trackBitrates.indices) {
                    val bitrate = trackBitrates[j]
                    // A zero bitrate maps to 0.0, avoiding the negative infinity that log(0) would
                    // give.
                    logBitrates[j] = if (bitrate == 0L) 0.0 else Math.log(bitrate.toDouble())
                }
                val last = logBitrates.size - 1
                val totalRange = logBitrates[last] - logBitrates[0]
                for (j in 0 until last) {
                    // Each switch point is the log-space midpoint between neighbouring bitrates,
                    // scaled over the definition's whole log range. Bitrates 100k, 400k and 1600k
                    // give 0.25 and 0.75. If every bitrate is equal, the range is 0 and each point
                    // becomes 1.0.
                    val middle = (logBitrates[j] + logBitrates[j + 1]) * 0.5
                    switchOrder.put(if (totalRange == 0.0) 1.0 else (middle - logBitrates[0]) / totalRange, i)
                }
            }
        }
        // A definition with n tracks appears n - 1 times, so its index climbs exactly to n - 1 and
        // stays in bounds. Each step records a checkpoint for the new bitrate vector.
        val sortedTrackIndices = ImmutableList.copyOf(switchOrder.values())
        for (i in 0 until sortedTrackIndices.size) {
            val trackIndex = sortedTrackIndices[i] as Int
            val next = ++selectedIndices[trackIndex]
            currentBitrates[trackIndex] = bitrates[trackIndex][next]
            AdaptiveSelection.addCheckpoints(checkpointBuilders, currentBitrates)
        }
        for (i in definitions.indices) {
            if (checkpointBuilders[i] != null) {
                // The last checkpoint doubles the top bitrate of each multi-track definition, e.g.
                // 1600k becomes 3200k; single-track values are left unchanged.
                currentBitrates[i] *= 2L
            }
        }
        AdaptiveSelection.addCheckpoints(checkpointBuilders, currentBitrates)
        val listBuilder = ImmutableList.builder<ImmutableList<Checkpoint>>()
        for (i in checkpointBuilders.indices) {
            val builder = checkpointBuilders[i]
            // An empty list fills the place of a definition without a builder, keeping
            // `checkpoints[i]` matched to `definitions[i]`.
            listBuilder.add(if (builder == null) ImmutableList.of() else builder.build())
        }
        val checkpoints = listBuilder.build()
        val selections = arrayOfNulls<TrackSelection>(definitions.size)
        for (i in definitions.indices) {
            val definition = definitions[i] ?: continue
            val tracks = definition.tracks
            // Null or trackless definitions leave null in the result array.
            if (tracks.isEmpty()) {
                continue
            }
            val selection: BaseSelection
            if (tracks.size == 1) {
                selection = FixedSelection(definition.group, intArrayOf(tracks[0]))
            } else {
                // Every adaptive selection gets the same constants, 10000 and 25000 (the latter
                // passed twice), plus its own checkpoint list.
                val duration = 25000L
                selection = AdaptiveSelection(definition.group, tracks, definition.type, bandwidthMeter, 10000, duration, duration, checkpoints[i])
            }
            selections[i] = selection
        }
        return selections
    }

    override fun onComplete() {}

    /**
     * The task's result is ignored; the continuation always yields null.
     */
    override fun then(task: Task<Any?>): Any? {
        return null
    }

}
