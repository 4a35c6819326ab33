/*
 * Shows one media item in a zoomable gesture view and picks a loader from the item's type code.
 * onCreateView inflates the binding, attaches a fullscreen toggle to both the image view and the
 * GIF container, and reads the item from the "media" argument. Type 4 builds a GIF source and
 * passes it off the main thread, type 8 loads a PictureDrawable through Glide, and type 16 tries
 * an ImageDecoderDrawable. Every other type, and a failed GIF or type 16 attempt, falls back to
 * loadMedia, the Glide bitmap load that also applies rotation. The ready flag blocks configuration
 * handling until onCreateView has finished, and onDestroyView cancels the Glide request.
 */
package app.gallery.action

import android.content.res.Configuration
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.album.MediaItem
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.callback.StringUtils
import app.image.drawable.ImageDecoderDrawable
import app.image.drawable.ImageDrawable
import app.groups.GroupBinding
import app.image.listener.HardwareLayerListener
import com.bumptech.glide.request.RequestOptions
import app.listener.ImageLoadListener
import app.listener.MediaActionLambda
import app.media.util.MediaUtils
import app.image.source.FileSource
import com.bumptech.glide.load.resource.bitmap.Rotate
import com.alexvasilkov.gestures.views.GestureFrameLayout
import com.alexvasilkov.gestures.views.GestureImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority

class MediaPreviewFragment : BasePreviewFragment() {
    /**
     * Assigned in onCreateView. loadMedia and onDestroyView cast its resource to GestureImageView,
     * so calling them before onCreateView throws.
     */
    lateinit var binding: GroupBinding
    lateinit var media: MediaItem
    var rotationDegrees: Int = 0
    /**
     * Zero means the size has not been measured yet. updateScreenSize measures only while either
     * dimension is zero.
     */
    var viewWidth: Int = 0
    var viewHeight: Int = 0
    /**
     * False until onCreateView returns. onConfigurationChanged does nothing while it is false.
     */
    var ready: Boolean = false
    /**
     * Emptied by clearCache, which onDestroyView calls.
     */
    val cache: MutableMap<Any, Any> =
        LinkedHashMap<Any, Any>()
    /**
     * Used as the double-tap zoom level. Pinch zoom is capped separately at 10 in loadMedia.
     */
    val maxZoom = 2.0f
    val animationDuration = 200L

    // The preview's rotate action: the degrees loadMedia turns the image by.
    var rotation: Int
        get() = rotationDegrees
        set(value) {
            rotationDegrees = value
        }

    /**
     * Reloads through loadMedia so that a value set through rotation takes effect; the new request
     * replaces the view's current image.
     */
    fun applyRotation() {
        loadMedia()
    }

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun clearCache() {
        cache.clear()
    }


    /**
     * The cache signature comes from media, so Glide treats a changed signature as a different
     * entry. Example: rotation 90 adds Rotate(90) and caches the rotated RESOURCE, while rotation
     * 0 keeps AUTOMATIC with no transform.
     */
    fun loadMedia() {
        val options = RequestOptions()
            .signature(media.signature())
            .dontAnimate()
            .priority(Priority.IMMEDIATE)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .dontTransform()
        // A nonzero rotation adds a transformation after dontTransform and switches caching to
        // RESOURCE, the transformed result. 0 means no transformation.
        if (rotationDegrees != 0) {
            options.transform(Rotate(rotationDegrees))
            options.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        }
        (binding.resource as GestureImageView).controller.settings.setAnimationsDuration(animationDuration)
        (binding.resource as GestureImageView).controller.settings.setDoubleTapZoom(maxZoom)
        (binding.resource as GestureImageView).controller.settings.setMaxZoom(10f)
        // Glide's into on a view cancels any earlier request on that view, so repeated calls from
        // applyRotation do not stack.
        Glide.with(requireContext())
            .asBitmap()
            .load(media.path)
            .apply(options)
            .listener(
                ImageLoadListener(this, 2)
            )
            .into(binding.resource as GestureImageView)
    }

    /**
     * If the activity, window manager or display is null, metrics keep their zero defaults. The
     * fields then stay zero, and the next call measures again.
     */
    fun updateScreenSize() {
        if (this.viewWidth == 0 || this.viewHeight == 0) {
            val metrics = DisplayMetrics()
            val activity = getActivity()
            if (activity != null) {
                val windowManager = activity.windowManager
                if (windowManager != null) {
                    val defaultDisplay = windowManager.defaultDisplay
                    if (defaultDisplay != null) {
                        // getRealMetrics reports the full display size, including areas taken by
                        // system bars.
                        defaultDisplay.getRealMetrics(metrics)
                    }
                }
            }
            this.viewWidth = metrics.widthPixels
            this.viewHeight = metrics.heightPixels
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Before ready, onCreateView has not run yet, and it measures the screen itself.
        if (!this.ready) {
            return
        }
        // Zeroing both fields forces updateScreenSize to measure again, for example after a
        // rotation swaps width and height.
        this.viewWidth = 0
        this.viewHeight = 0
        this.updateScreenSize()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GroupBinding.inflateMediaView(
            inflater,
            group
        )

        (binding.resource as GestureImageView).setOnClickListener(
            FullscreenToggleListener(this, 0)
        )
        (binding.delegate as GestureFrameLayout).setOnClickListener(
            FullscreenToggleListener(this, 1)
        )

        // requireArguments throws if the fragment has no arguments, and the cast fails if "media"
        // does not hold a MediaItem.
        media = this.requireArguments().getSerializable("media") as MediaItem

        updateScreenSize()


        if (media.type == 4) {
            try {
                val path = media.path
                val uri: Uri
                val gifDrawable: pl.droidsonroids.gif.InputSource
                if (StringUtils.startsWith(
                        path,
                        "content://",
                        false
                    ) || StringUtils.startsWith(path, "file://", false)
                ) {
                    val resolver = this.requireContext().contentResolver
                    uri = Uri.parse(path)
                    gifDrawable = pl.droidsonroids.gif.InputSource.UriSource(resolver, uri)
                } else {
                    gifDrawable = pl.droidsonroids.gif.InputSource.FileSource(path)
                }
                (binding.resource as GestureImageView).visibility = View.GONE
                (binding.delegate as GestureFrameLayout).visibility = View.VISIBLE
                // The source is handed, with this fragment, to MediaActionLambda mode 8 to run off
                // the main thread.
                MediaUtils.runOffMainThread(MediaActionLambda(8, this, gifDrawable))
            } catch (_: Exception) {
                this.loadMedia()
            } catch (_: OutOfMemoryError) {
                this.loadMedia()
            }
        } else if (media.type == 8) {
            // Without a context nothing is loaded for this type.
            if (getContext() != null) {
                val glideBuilder =
                    Glide.with(requireContext())
                        .`as`(PictureDrawable::class.java)
                val arg = HardwareLayerListener()
                val b = glideBuilder.listener(arg)
                val arg2 = media.path
                val b2 = b.load(arg2)
                val imageView = binding.resource as GestureImageView
                b2.into(imageView)
            }
        } else if (media.type == 16) {
            val path2 = media.path
            val source = FileSource(path2)
            val decoderDrawable: ImageDrawable = ImageDecoderDrawable(source, 1)

            // An intrinsic width of 0 is treated as a failed decode, and the bitmap loader is used
            // instead.
            if (decoderDrawable.intrinsicWidth == 0) {
                this.loadMedia()
            } else {
                val valueOf: Int? = 0
                decoderDrawable.decoder.loopCount = valueOf
                (binding.resource as GestureImageView).setImageDrawable(decoderDrawable)
            }
        } else if (media.type == 8) {
            if (getContext() != null) {
                val binding = binding
                val path3 = media.path
                val source2 = FileSource(path3)
                val decoderDrawable2 = ImageDecoderDrawable(source2, 0)

                (binding.resource as GestureImageView).setImageDrawable(decoderDrawable2)
            }
        } else {
            this.loadMedia()
        }
        // ready is set only after a loader has been chosen for the item.
        this.ready = true
        return binding.database as RelativeLayout
    }

    /**
     * Glide.with rejects a destroyed activity, so the clear is skipped in that case. Any exception
     * from the clear is swallowed so that clearCache still runs.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val a = activity
        if (a != null && !a.isDestroyed) {
            try {
                if (context != null) {
                    Glide.with(requireContext())
                        .clear(binding.resource as GestureImageView)
                }
            } catch (_: Exception) {
            }
        }
        this.clearCache()
    }
}
