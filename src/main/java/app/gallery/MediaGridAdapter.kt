/*
 * Feeds a RecyclerView strip of square media thumbnails, each with an indicator shown only at
 * selectedPosition. A full bind loads the image with Glide in one of three ways chosen by
 * MediaUtils.getImageTypeCode. It also attaches an ItemClickListener for the position and records
 * the item's path in selectedPaths. Recycling removes that path again and clears the Glide
 * request. A partial bind with payloads only refreshes the indicator, so a selection change need
 * not reload images. A PostedTask is posted to the constructing thread's Looper two seconds after
 * construction.
 */
package app.gallery

import app.media.util.PostedTask
import com.BelmeNex.R
import android.app.Activity
import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.album.MediaItem
import app.core.ObjectWrapper2
import app.gallery.tasks.ItemClickListener
import app.image.listener.HardwareLayerListener
import app.media.util.MediaUtils
import app.tags.SlideShowBinding
import com.BelmeNex.customView.SquareImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

class MediaGridAdapter(
    private val activity: Activity?,
    val callback: ObjectWrapper2,
    mediaList: ArrayList<MediaItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val handler: Handler
    private val delayMillis: Long = 2000
    var mediaList: ArrayList<MediaItem> = ArrayList()
    val selectedPaths = ArrayList<Any?>()
    // hash of the initial empty list, taken before the constructor list is assigned
    var listHash: Int = this.mediaList.hashCode()
        private set
    /**
     * Adapter position whose indicator is shown; -1 matches no position, so every indicator starts
     * hidden.
     */
    var selectedPosition: Int = -1

    init {
        // Looper.myLooper() is null on a thread without a Looper, and the !! then throws
        // NullPointerException, so the adapter must be built on a Looper thread.
        val myLooper = Looper.myLooper()!!
        handler = Handler(myLooper)
        this.mediaList = mediaList
        this.handler.postDelayed(PostedTask(this, 16), delayMillis)
    }

    override fun onBindViewHolder(recyclerViewHolder: RecyclerView.ViewHolder, i: Int) {
        recyclerViewHolder.setIsRecyclable(true)
        val viewHolder: MediaViewHolder = recyclerViewHolder as MediaViewHolder
        val media: MediaItem = this.mediaList[i]
        // An entry is added on every full bind, so a path bound twice without a recycle in between
        // appears twice; onViewRecycled removes one entry per recycle.
        selectedPaths.add(media.path)
        // Visibility 0 is View.VISIBLE and 8 is View.GONE.
        if (this.selectedPosition == i) {
            (viewHolder.binding.indicator as AppCompatImageView).visibility = 0
        } else {
            (viewHolder.binding.indicator as AppCompatImageView).visibility = 8
        }
        val context: Context = this.activity!!
        (viewHolder.binding.content as SquareImageView).let { squareImageView ->
            val signature: ObjectKey = media.signature()
            val path: String = media.path
            val imageTypeCode: Int = MediaUtils.getImageTypeCode(path)
            val priority = Priority.LOW
            // Type codes other than 4 and 8 take the default drawable path: cached at every disk
            // level, loaded at low priority, sized to 100 pixels and cross-faded in.
            if (imageTypeCode != 4) {
                if (imageTypeCode != 8) {
                    val options: RequestOptions = RequestOptions().signature(signature)
                        .skipMemoryCache(false)
                        .priority(priority)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                    options.centerCrop()
                    Glide.with(context.applicationContext)
                        .load(path)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .override(100)
                        .into(squareImageView)
                } else {
                    // vector images are rendered through a PictureDrawable
                    val options: RequestOptions = RequestOptions().signature(signature)
                    options.centerCrop()
                    Glide.with(context.applicationContext).`as`(PictureDrawable::class.java)
                        .listener(HardwareLayerListener())
                        .load(path)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(squareImageView)
                }
            } else {
                // Type code 4 is decoded as a plain Bitmap with no cross-fade, and only the
                // transformed result is cached on disk.
                val options: RequestOptions = RequestOptions().signature(signature)
                    .skipMemoryCache(false)
                    .priority(priority)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                options.centerCrop()
                Glide.with(context.applicationContext)
                    .asBitmap()
                    .load(path)
                    .apply(options)
                    .into(squareImageView)
            }
        }
        (viewHolder.binding.content as SquareImageView).setOnClickListener(ItemClickListener(this, i, 1))
        recyclerViewHolder.itemView.tag = recyclerViewHolder
    }

    override fun onBindViewHolder(
        recyclerViewHolder: RecyclerView.ViewHolder,
        i: Int,
        list: MutableList<Any?>
    ) {
        // With payloads present only the indicator is updated and the image stays as it is; an
        // empty payload list falls back to the base method, which runs the full bind above.
        if (list.isNotEmpty()) {
            val viewHolder: MediaViewHolder = recyclerViewHolder as MediaViewHolder
            val media: MediaItem = this.mediaList[i]
            if (this.selectedPosition == i) {
                (viewHolder.binding.indicator as AppCompatImageView).visibility = 0
            } else {
                (viewHolder.binding.indicator as AppCompatImageView).visibility = 8
            }
        } else {
            super.onBindViewHolder(recyclerViewHolder, i, list)
        }
    }

    override fun getItemCount(): Int {
        return if (mediaList.size > 0) {
            mediaList.size
        } else {
            0
        }
    }

    /**
     * Inflates item_media_grid and builds the binding from its video_indicator and thumbnail
     * children. If either is absent it throws NullPointerException naming the first one missing; a
     * layout with the indicator but no thumbnail reports R.id.thumbnail.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = activity!!.layoutInflater.inflate(R.layout.item_media_grid, viewGroup, false)
        // The grid's row layout fills its parent; in the strip each thumbnail is thumbnail_size wide.
        view.layoutParams.width = activity.resources.getDimensionPixelSize(R.dimen.thumbnail_size)
        // id of the first required child view that could not be found
        var missingId = R.id.video_indicator
        val indicator = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.video_indicator)
        if (indicator != null) {
            val layout = view as RelativeLayout
            val thumb = ViewBindings.findChildViewById<SquareImageView>(view, R.id.thumbnail)
            if (thumb != null) {
                val slideShowBinding = SlideShowBinding(layout, indicator, thumb, 26)
                val viewHolder = MediaViewHolder(layout)
                viewHolder.binding = slideShowBinding
                return viewHolder
            }
            missingId = R.id.thumbnail
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewRecycled(recyclerViewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(recyclerViewHolder)
        // Once the activity is destroyed, neither selectedPaths nor the Glide request is touched.
        if (!activity!!.isDestroyed) {
            val viewHolder: MediaViewHolder = recyclerViewHolder as MediaViewHolder
            // Removes the first entry equal to the bound item's path, if there is one.
            val position = viewHolder.adapterPosition
            // adapterPosition is -1 (RecyclerView.NO_POSITION) when the item is no longer in the
            // adapter, and the range check then skips the removal.
            if (position in this.mediaList.indices) {
                this.selectedPaths.remove(this.mediaList[position].path)
            }
            // Clearing cancels any pending load and frees the thumbnail before the view is reused
            // for another item.
            Glide.with(activity!!.applicationContext)
                .clear(viewHolder.binding.content as SquareImageView)
        }
    }
}
