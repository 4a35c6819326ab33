/*
 * Shows a grid of media thumbnails, each with a checkbox and a highlight overlay, and loads the
 * images through Glide. Check state comes from the shared ActivitySsPreview.selectedIds set, which
 * the constructor clears, and the overlay is shown only for the row at selectedPosition. A full
 * bind reloads the image and attaches click listeners, while a bind with payloads only refreshes
 * the checkbox and overlay. Recycled rows have their Glide request cleared. The constructor must
 * run on a thread with a Looper, since it posts a delayed HighlightRunnable.
 */
package app.gallery.tasks

import android.app.Activity
import android.graphics.drawable.PictureDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.album.MediaItem
import app.gallery.media.SelectionListener
import app.groups.GroupBinding
import app.image.listener.HardwareLayerListener
import app.media.util.MediaUtils
import app.tasks.HighlightRunnable
import com.BelmeNex.customView.SquareImageView
import com.BelmeNex.ss.ActivitySsPreview
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

class MediaPreviewAdapter(
    dataMediaArrayList: ArrayList<MediaItem>,
    val activity: Activity?,
    val listener: SelectionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var mediaList: ArrayList<MediaItem> = ArrayList()
    val selectedPaths = ArrayList<Any>()
    var adapterId = mediaList.hashCode()
    /**
     * Looper.myLooper() is null on a thread without a looper, so the !! throws unless the adapter
     * is created on a looper thread, normally the main one.
     */
    val handler = Handler(Looper.myLooper()!!)
    val delayMillis = 2000L
    /**
     * -1 matches no adapter position, so no overlay is shown until a real position is stored.
     */
    var selectedPosition = -1

    init {
        mediaList = dataMediaArrayList
        // Clears the selection shared through ActivitySsPreview before any row binds, so every
        // checkbox starts unchecked.
        ActivitySsPreview.selectedIds.clear()
        // The runnable receives this adapter and the value 8, and runs once on the handler's
        // looper 2000 ms after construction.
        handler.postDelayed(HighlightRunnable(this, 8), delayMillis)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.setIsRecyclable(true)
        val itemHolder = holder as ItemViewHolder
        val media = mediaList[position]
        itemHolder.binding.checkBox.isChecked = ActivitySsPreview.selectedIds.contains(media.id)
        selectedPaths.add(media.path)
        if (selectedPosition == position) {
            itemHolder.binding.transparentView.setVisibility(View.VISIBLE)
        } else {
            itemHolder.binding.transparentView.setVisibility(View.GONE)
        }

        // Requires a non-null activity; Glide is given its application context, so requests are
        // not tied to the activity lifecycle, which is why onViewRecycled clears them by hand.
        val context = activity!!
        val view: SquareImageView
        val thumbnail = itemHolder.binding.mediaThumbnail
        view = thumbnail
        val path = media.path
        media.signature()
        val typeCode = MediaUtils.getImageTypeCode(path)
        val loadConfig = DiskCacheStrategy.RESOURCE
        val priority = Priority.LOW
        // There are three load paths keyed on the type code: code 4 loads as a Bitmap with no
        // cross-fade, code 8 as a PictureDrawable, and any other code as a regular drawable with a
        // cross-fade.
        if (typeCode != 4) {
            if (typeCode != 8) {
                // ObjectKey(path) makes the cache key depend only on the path; the disk cache
                // stores the decoded resource, and the request runs at low priority.
                val options = RequestOptions().signature(ObjectKey(path)).skipMemoryCache(false).priority(priority)
                    .diskCacheStrategy(loadConfig)
                options.centerCrop()
                Glide.with(context.applicationContext).load(path).apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(view)
            } else {
                // Vector images are rendered as PictureDrawable
                val options = RequestOptions().signature(ObjectKey(path))
                options.centerCrop()
                Glide.with(context.applicationContext).`as`(PictureDrawable::class.java).listener(HardwareLayerListener())
                    .load(path).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(view)
            }
        } else {
            val options = RequestOptions().signature(ObjectKey(path))
                .skipMemoryCache(false)
                .priority(priority)
                .diskCacheStrategy(loadConfig)
            options.centerCrop()
            Glide.with(context.applicationContext).asBitmap().load(path)
                .apply(options)
                .into(view)
        }

        // Both listeners are rebuilt on each full bind and capture this item and the position it
        // was bound at.
        itemHolder.binding.checkBox.setOnClickListener(MediaClickListener(media, this, position, 0))
        itemHolder.binding.mediaThumbnail.setOnClickListener(ItemClickListener(this, position, 0))
        // Stores the holder on its own root view, so code that has only the view can get back to
        // the holder.
        holder.itemView.setTag(holder)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {

        // With no payloads, the default implementation forwards to the full bind above; with
        // payloads, only the checkbox and overlay change, so the thumbnail is not reloaded.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val itemHolder = holder as ItemViewHolder
            val media = mediaList[position]
            itemHolder.binding.checkBox.setChecked(ActivitySsPreview.selectedIds.contains(media.id))
            if (selectedPosition == position) {
                itemHolder.binding.transparentView.setVisibility(View.VISIBLE)
            } else {
                itemHolder.binding.transparentView.setVisibility(View.GONE)
            }
        }
    }

    override fun getItemCount(): Int {
        // Evaluates to mediaList.size, and an empty list gives 0.
        return if (mediaList.size > 0) mediaList.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The binding is created first and then assigned to the holder, because ItemViewHolder
        // takes only the root view.
        val itemView = GroupBinding.inflateSelectableView(activity!!.layoutInflater, parent)


        val itemHolder = ItemViewHolder(itemView.root)
        itemHolder.binding = itemView
        return itemHolder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Skipped once the activity is destroyed; otherwise the Glide load on the thumbnail is
        // cleared, so the recycled view does not keep the old image.
        if (!activity!!.isDestroyed) {
            val itemHolder = holder as ItemViewHolder
            selectedPaths.remove(itemHolder.binding.mediaThumbnail.getTag())
            val targetImageView = itemHolder.binding.mediaThumbnail
            Glide.with(activity!!.applicationContext).clear(targetImageView)
        }
    }


}
