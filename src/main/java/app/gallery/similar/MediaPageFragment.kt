/*
 * Shows one SimilarMedia item, read from the "media" argument, and picks a loader by the item's
 * numeric type code. Some codes build a special drawable and set it straight into
 * binding.quaternary, or hand a source to MediaActionLambda to run off the main thread. Every
 * other code, and any failure while building the source, goes through loadFullImage, which sets up
 * the zoom controller and loads a bitmap through Glide. updateScreenSize caches the display size,
 * and onConfigurationChanged clears that cache once the view exists. getBinding and getMedia
 * return fields set in onCreateView, so they throw if called before it.
 */
package app.gallery.similar

import android.content.res.Configuration
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.gallery.action.CachingFragment
import app.gallery.media.SimilarMedia
import app.image.drawable.ImageDecoderDrawable
import app.image.drawable.ImageDrawable
import app.image.listener.HardwareLayerListener
import app.image.source.FileSource
import app.listener.ImageLoadListener
import app.listener.MediaActionLambda
import app.media.util.MediaUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class MediaPageFragment : CachingFragment() {
    private lateinit var media: SimilarMedia
    private lateinit var binding: MediaViewBinding

    /**
     * Emptied by clearCache and onDestroyView; nothing in this class adds entries.
     */
    private val cache: MutableMap<Any, Any> = LinkedHashMap()
    /**
     * Real display size in pixels; a 0 in either field makes updateScreenSize measure again.
     */
    var screenWidth = 0
    var screenHeight = 0

    private val doubleTapZoom = 2f
    private val animationDuration = 200L
    /**
     * Set only after onCreateView has chosen a loader; until then onConfigurationChanged leaves
     * the size alone.
     */
    var isViewCreated = false

    override fun clearCache() {
        cache.clear()
    }

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MediaViewBinding.inflateGestureView(inflater, container)
        // requireArguments throws if no arguments were set, and the cast throws if "media" is
        // missing or holds another type.
        media = requireArguments().getSerializable("media") as SimilarMedia


        Log.d("SMP12", "onCreateView: ${media.path}")

        updateScreenSize()


        when (media.type) {
            4 -> {
                try {
                    val gifFromPath: pl.droidsonroids.gif.InputSource
                    val path = media.path
                    gifFromPath = if (path.startsWith("content://") || path.startsWith(
                            "file://"
                        )
                    ) {
                        val cr = requireContext().contentResolver
                        val uri = Uri.parse(path)
                        pl.droidsonroids.gif.InputSource.UriSource(cr, uri)

                    } else {
                        pl.droidsonroids.gif.InputSource.FileSource(path)
                    }
                    // quaternary is hidden and secondary shown before the work is handed off, so
                    // this branch leaves the page showing secondary.
                    binding.quaternary.visibility = View.GONE
                    binding.secondary.visibility = View.VISIBLE

                    MediaUtils.runOffMainThread(MediaActionLambda(17, this, gifFromPath))
                } catch (ex: Exception) {
                    // Exceptions and OutOfMemoryError raised while building the source both fall
                    // back to the plain bitmap load.
                    loadFullImage()
                } catch (outMemory: OutOfMemoryError) {
                    loadFullImage()
                }
            }

            8 -> {


                // The PictureDrawable load is skipped while the fragment is detached, since
                // requireContext would throw.
                if (context != null)
                    Glide.with(requireContext()).`as`(PictureDrawable::class.java)
                        .listener(HardwareLayerListener())
                        .load(media.path).into(binding.quaternary)

            }

            16 -> {

                val image: ImageDrawable = ImageDecoderDrawable(FileSource(media.path), 1)
                // A zero intrinsic width counts as a failed decode, and the item then takes the
                // bitmap path.
                if (image.intrinsicWidth == 0) {
                    loadFullImage()
                } else {
                    image.decoder.loopCount = 0
                    (binding.quaternary).setImageDrawable(image)
                }
            }


            8 -> {
                if (context != null) {

                    (binding.quaternary).setImageDrawable(
                        ImageDecoderDrawable(
                            FileSource(media.path), 0
                        )
                    )

                }
            }

            else -> {
                loadFullImage()
            }
        }
        isViewCreated = true
        return binding.root
    }

    /**
     * The gesture controller is set first: 200 ms animations, 2x double-tap zoom and 10x maximum
     * zoom. The media.toKey() signature keys Glide's cache on the item, the disk cache keeps only
     * the decoded resource, and dontTransform stops Glide from scaling. Also called from the catch
     * blocks and the zero-width check in onCreateView.
     */
    fun loadFullImage() {
        var options =
            RequestOptions().signature(media.toKey())
                .dontAnimate()
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontTransform()
        binding.quaternary.controller.settings.setAnimationsDuration(animationDuration)
        binding.quaternary.controller.settings.setDoubleTapZoom(doubleTapZoom)
        binding.quaternary.controller.settings.setMaxZoom(10f)
        Glide.with(requireContext()).asBitmap().load(media.path)
            .apply(options).listener(ImageLoadListener(this, 3)).into(binding.quaternary)

    }

    fun updateScreenSize() {
        // While the activity is null the metrics stay 0, so the next call tries again.
        if (screenWidth == 0 || screenHeight == 0) {
            val metrics = DisplayMetrics()
            // getRealMetrics gives the full display size, including areas taken by system bars.
            activity?.windowManager?.defaultDisplay?.getRealMetrics(metrics)
            screenWidth = metrics.widthPixels
            screenHeight = metrics.heightPixels
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isViewCreated.not()) return
        // Zeroing both fields forces the rotated or resized display to be read again.
        screenWidth = 0
        screenHeight = 0
        updateScreenSize()
    }

    fun getBinding(): MediaViewBinding {
        return binding
    }

    fun getMedia(): SimilarMedia {
        return media
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Glide.with throws for a destroyed activity, so clearing is skipped then; any other
        // exception is printed and ignored.
        activity?.let {
            if (it.isDestroyed.not()) {
                try {
                    if (context != null) {
                        Glide.with(requireContext()).clear(binding.quaternary)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        clearCache()
    }
}
