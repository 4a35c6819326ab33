/*
 * Displays one media item full screen, taking it from the "media" argument and choosing a loader
 * by its type. The GIF branch swaps the visible view and decodes off the main thread, type 8 loads
 * a PictureDrawable, type 16 tries ImageDecoderDrawable first, and the rest go through
 * loadFullSizeImage, which sets up zoom and loads a bitmap with Glide. Screen size is cached in
 * screenWidth and screenHeight and is measured again on configuration changes once the view is
 * built. Destroying the view cancels the Glide load on the zoomable view and empties loadedImages.
 */
package app.gallery.tasks

import android.content.res.Configuration
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.gallery.similar.MediaViewBinding
import app.album.MediaItem
import app.gallery.action.CachingFragment
import app.image.drawable.ImageDecoderDrawable
import app.image.listener.HardwareLayerListener
import app.image.source.FileSource
import app.listener.ImageLoadListener
import app.listener.MediaActionLambda
import app.media.util.MediaUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class MediaPreviewFragment : CachingFragment(){
    lateinit var binding: MediaViewBinding
    lateinit var media: MediaItem
    var screenWidth = 0
    var screenHeight = 0
    var isReady = false
    /**
     * Entries are removed only through clearCache, and nothing in this class adds to the map.
     */
    val loadedImages = LinkedHashMap<Any, Any>()
    val doubleTapScale= 2f
    val animationDuration = 200L

    override fun clearCache() {
        loadedImages.clear()
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    fun loadFullSizeImage() {
        // IMMEDIATE priority starts the load at once, and dontTransform keeps the original aspect
        // with no cropping; the cache key comes from media.signature().
        val options = RequestOptions().signature(media.signature()).dontAnimate().priority(Priority.IMMEDIATE)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontTransform()

        // Zoom settings are applied before each load: 200 ms animations, 2x zoom on double tap and
        // at most 10x zoom.
        binding.quaternary.controller.settings.setAnimationsDuration(animationDuration)
        binding.quaternary.controller.settings.setDoubleTapZoom(doubleTapScale)
        binding.quaternary.controller.settings.setMaxZoom(10f)

        Glide.with(requireContext())
            .asBitmap()
            .load(media.path)
            .apply(options)
            .listener(ImageLoadListener(this, 1))
            .into(binding.quaternary)
    }

    fun updateScreenSize() {
        // A zero in either dimension means the screen is not yet measured; once both are nonzero,
        // later calls return without querying the display.
        if (screenWidth == 0 || screenHeight == 0) {
            val metrics = DisplayMetrics()
            // With no activity, the metrics stay zero, so the next call tries again;
            // getRealMetrics includes the system bars.
            activity?.windowManager?.defaultDisplay?.getRealMetrics(metrics)
            screenWidth = metrics.widthPixels
            screenHeight = metrics.heightPixels
        }
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        // Before onCreateView finishes, there is nothing to refresh; after it, zeroing both sizes
        // forces updateScreenSize to measure again, for example when width and height swap after a
        // rotation.
        if (!isReady) return
        screenWidth = 0
        screenHeight = 0
        updateScreenSize()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MediaViewBinding.inflateGestureView(inflater, container)
        // requireArguments throws when no arguments are set, and the cast fails if "media" is
        // missing or is not a MediaItem.
        media = requireArguments().getSerializable("media") as MediaItem
        updateScreenSize()

        when (media.type) {
            4 -> {
                // Animated GIFs are decoded off the main thread; any failure falls back to a static load
                try {
                    val decoder = if (media.path.startsWith("content://", false)
                        || media.path.startsWith("file://", false)){
                        pl.droidsonroids.gif.InputSource.UriSource(requireContext().contentResolver, Uri.parse(media.path))
                    } else {
                        pl.droidsonroids.gif.InputSource.FileSource(media.path)
                    }
                    binding.quaternary.visibility = View.GONE
                    binding.secondary.visibility = View.VISIBLE
                    // The decoder is handed to MediaActionLambda with the argument 2 only after
                    // the views are swapped.
                    MediaUtils.runOffMainThread(MediaActionLambda(2, this, decoder))
                    } catch (e: Exception) {
                    loadFullSizeImage()
                } catch (e: OutOfMemoryError) {
                    loadFullSizeImage()
                }
            }
            8 -> {
                // Skips the load when the fragment has no context, since requireContext would
                // throw.
                if (context != null) {
                    Glide.with(requireContext())
                        .`as`(PictureDrawable::class.java)
                        .listener(HardwareLayerListener())
                        .load(media.path)
                        .into(binding.quaternary)
                }
            }
            16 -> {
                val drawable = ImageDecoderDrawable(FileSource(media.path), 1)
                // A drawable without size could not be decoded, so load it through Glide instead
                if (drawable.intrinsicWidth == 0) {
                    loadFullSizeImage()
                } else {
                    drawable.decoder.loopCount = 0
                    binding.quaternary.setImageDrawable(drawable)
                }
            }
            else -> loadFullSizeImage()
        }
        // Set after loading starts, so onConfigurationChanged measures again only once the view
        // exists.
        isReady = true
        // primary is returned as the fragment's root view.
        return binding.primary
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The clear runs only while the activity is alive and a context is attached; any exception
        // is printed rather than thrown, and clearCache runs either way.
        if (activity?.isDestroyed == false) {
            try {
                if (context != null) {
                    Glide.with(requireContext()).clear(binding.quaternary)
                }
            } catch (e: Exception) { e.printStackTrace() }
        }
        clearCache()
    }
}
