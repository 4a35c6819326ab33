/*
 * Backs a media grid that mixes header rows, image cells and video cells, and tracks a multi-item
 * selection keyed by the hash code of each item's path. getItemViewType and onCreateViewHolder map
 * headers, videos and all other items to view types 0, 2 and 1. onBindViewHolder loads thumbnails
 * through Glide, shows check marks for selected hashes and attaches click listeners that receive
 * this adapter. setItemSelected changes selectedIds, refreshes the row, rewrites the selected /
 * total counter and ends the action mode once nothing is selected. onChange supplies the date for
 * the fast scroller's popup.
 */
package app.gallery

import android.app.Activity
import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.text.format.DateFormat
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.album.MediaItem
import app.header.DialogHolder
import app.gallery.SelectionActionCallback as ActionModeCallback
import app.image.listener.HardwareLayerListener
import app.media.util.MediaUtils
import app.selection.SelectionMode
import app.tags.SlideShowBinding
import com.BelmeNex.customView.SquareImageView
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.android.gms.internal.ads.k6_2
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import java.util.Date
import java.util.LinkedHashSet

class MediaGridAdapter2(val activity: Activity, var mediaList: ArrayList<MediaItem>,
                        val gridListener: SelectionMode?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    RecyclerViewFastScroller.OnPopupTextUpdate {

    companion object {

        // Adapter positions of the selected items, in ascending order.
        fun MediaGridAdapter2.sortedSelectedPositions(): ArrayList<Int> = selectedIds
            .mapNotNullTo(ArrayList()) { indexOfHash(it).takeIf { it != -1 } }
            .apply { sortWith(naturalOrder()) }

    }

    var selectionCount = 0
    // The list's hash code as last shown; the same slot as selectionCount.
    var listHash: Int
        get() = selectionCount
        set(value) { selectionCount = value }
    /**
     * Path hash codes of the selected items; as a set each item counts once, and insertion order
     * is the order getSelectedMedia returns.
     */
    var selectedIds = LinkedHashSet<Int>()
    /**
     * Current contextual action mode, null when none is open; finishSelection and
     * updateSelectionCounter act on it only when present.
     */
    var actionMode: ActionMode? = null
    var selectionEnabled = false
    var binding: ActionModeCallback? = ActionModeCallback(1, this)
    /**
     * Shows the selected / total text; when null, updateSelectionCounter still invalidates the
     * action mode.
     */
    var selectionCounter: TextView? = null

    fun finishSelection() {
        actionMode?.finish()
    }

    /**
     * Linear scan returning the first item whose path hash matches, or null when none does; items
     * with a null path never match.
     */
    fun findMediaByHash(hash: Int): MediaItem? {
        return mediaList.firstOrNull { it.path?.hashCode() == hash }
    }

    fun getMediaHash(position: Int): Int? {
        return mediaList.getOrNull(position)?.path?.hashCode()
    }

    /**
     * Same scan as findMediaByHash but returns the position, or -1 when not found, so each lookup
     * costs one pass over the list.
     */
    fun indexOfHash(hash: Int): Int {
        mediaList.forEachIndexed { index, mediaItem ->
            if (mediaItem.path?.hashCode() == hash) return index
        }

        return -1
    }

    /**
     * Headers are left out so the counter's total counts only media cells.
     */
    fun countVisibleItems(): Int {
        return mediaList.count { !it.isHeader }
    }

    /**
     * Hashes whose item has left mediaList are skipped, so the result can be shorter than
     * selectedIds.
     */
    fun getSelectedMedia(): ArrayList<MediaItem> {
        val result = ArrayList<MediaItem>()
        for (id in selectedIds) {
            findMediaByHash(id)?.let { result.add(it) }
        }
        return result
    }

    override fun getItemCount(): Int = mediaList.size

    /**
     * Headers give 0, items of type 2 give 2 and every other type gives 1; onCreateViewHolder must
     * use the same codes.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mediaList[position]
        return when {
            item.isHeader -> 0
            item.type != 2 -> 1
            else -> 2
        }
    }

    /**
     * Returns whether the item at position is a header, or null when position is out of range;
     * callers compare with true, so null acts as false.
     */
    fun isSelectedAt(position: Int): Boolean? {
        return mediaList.getOrNull(position)?.isHeader
    }

    fun loadThumbnail(context: Context, view: ImageView, path: String, signature: ObjectKey, centerCrop: Boolean) {
        // The type code picks the Glide pipeline: 8 loads a PictureDrawable through
        // HardwareLayerListener, 4 loads a bitmap with no cross-fade, and any other code loads a
        // plain drawable with cross-fade.
        val imageTypeCode = MediaUtils.getImageTypeCode(path)

        when (imageTypeCode) {
            8 -> {
                val options = RequestOptions()
                    .signature(signature)
                // centerCrop chooses between the two scale options. The item's signature is the
                // cache key.
                if (centerCrop) options.centerCrop() else options.dontTransform()

                Glide.with(context.applicationContext).`as`(PictureDrawable::class.java).listener(HardwareLayerListener()).load(path)
                    .apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(view)
            }
            4 -> {
                // Low priority with RESOURCE disk caching stores the decoded, transformed
                // thumbnail rather than the source file.
                val options = RequestOptions()
                    .signature(signature).skipMemoryCache(false).priority(Priority.LOW).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                if (centerCrop) options.centerCrop() else options.dontTransform()
                Glide.with(context.applicationContext).asBitmap().load(path).apply(options).into(view)
            }
            else -> {
                val options = RequestOptions()
                    .signature(signature).skipMemoryCache(false).priority(Priority.LOW).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                if (centerCrop) options.centerCrop() else options.dontTransform()
                Glide.with(activity.applicationContext).load(path).apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(view)
            }
        }
    }

    fun setItemSelected(position: Int, selected: Boolean) {
        // Headers are never added to the selection.
        if (selected && isSelectedAt(position) == true) {
            return
        }

        // Positions out of range and items with a null path stop here.
        val hash = getMediaHash(position) ?: return
        // Returns when the item is already in the requested state, so the row and counter are not
        // refreshed for nothing.
        if (selected && selectedIds.contains(hash)||(!selected && !selectedIds.contains(hash))) {
            return
        }

        if (selected) {
            selectedIds.add(hash)
        } else {
            selectedIds.remove(hash)
        }

        notifyItemChanged(position)

        updateSelectionCounter()
        // Removing the last selected item closes the action mode.
        if (selectedIds.isEmpty()) {
            finishSelection()
        }
    }

    fun updateSelectionCounter() {
        val total = countVisibleItems()
        // Capped at total so stale hashes never show more selected than exist; 12 ids over 10
        // media cells show 10 / 10.
        val selected = minOf(selectedIds.size, total)
        val counter = selectionCounter
        val next = "$selected / $total"
        // Only a changed text invalidates the action mode; with no counter view the comparison is
        // against null, so every call invalidates it.
        if (counter?.text != next) {
            counter?.text = next
            actionMode?.invalidate()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val media = mediaList.getOrNull(position) ?: return
        // Uses the same hash as selectedIds, so the check mark follows the selection state.
        val hashCode = media.path.hashCode()
        val isSelected = selectedIds.contains(hashCode)

        when (holder) {
            is VideoViewHolder -> with(holder.binding) {
                (e as ImageView).visibility = if (isSelected) View.VISIBLE else View.GONE
                (h as ImageView).visibility = View.VISIBLE
                val tvDuration = f as TextView
                tvDuration.visibility = View.VISIBLE
                tvDuration.text = MediaUtils.formatDuration(media.duration.toInt())
                val ivThumb = g as SquareImageView

                // The Center_Crop_Thumb preference, true when never set, is read on every bind, so
                // a change shows as rows rebind.
                loadThumbnail(activity, ivThumb, media.path, media.signature(), activity.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE).getBoolean("Center_Crop_Thumb", true))

                // Listeners capture the position and item as of this bind; the last argument is 0
                // for video cells and 1 for image cells.
                ivThumb.setOnClickListener(MediaClickListener2(this@MediaGridAdapter2, position, media, 0))
                ivThumb.setOnLongClickListener(MediaLongClickListener(this@MediaGridAdapter2, position, 0))
            }
            is ImageViewHolder -> with(holder.binding) {
                ivCheck.visibility = if (isSelected) View.VISIBLE else View.GONE

                loadThumbnail(activity, ivThumb, media.path, media.signature(), activity.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE).getBoolean("Center_Crop_Thumb", true))

                ivThumb.setOnClickListener(MediaClickListener2(this@MediaGridAdapter2, position, media, 1))
                ivThumb.setOnLongClickListener(MediaLongClickListener(this@MediaGridAdapter2, position, 1))
            }
            is HeaderViewHolder -> with(holder.binding) {
                title.text = media.name
            }
        }
    }

    /**
     * At a header position the next item's date is shown, or an empty string if that item is also
     * a header; a header at 0 followed by a photo at 1 shows the photo's date. dateTaken is read
     * as epoch milliseconds.
     */
    override fun onChange(position: Int): CharSequence {
        if (position == -1) {
            return ""
        }

        @Suppress("NAME_SHADOWING") var position = position
        if (isSelectedAt(position) == true) position++
        return if (mediaList[position].isHeader) {
            ""
        } else {
            DateFormat.format("dd MMMM yyyy", Date(mediaList[position].dateTaken)).toString()
        }
    }

    /**
     * Must match getItemViewType: 0 header, 2 video, anything else an image cell; each holder gets
     * its binding right after it is built.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> HeaderViewHolder(DialogHolder.inflate(activity.layoutInflater, parent))
            2 -> {
                val itemBinding = k6_2.e(activity.layoutInflater, parent)
                VideoViewHolder(itemBinding.d as RelativeLayout).also { it.binding = itemBinding }
            }
            else -> {
                val itemBinding = SlideShowBinding.inflate(activity.layoutInflater, parent)
                ImageViewHolder(itemBinding.root as RelativeLayout).also { it.binding = itemBinding }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        // Releases the image request still bound to a recycled thumbnail.
        if (!activity.isDestroyed && holder is ImageViewHolder) {
            Glide.with(activity.applicationContext).clear(holder.binding.ivThumb)
        } else if (!activity.isDestroyed && holder is VideoViewHolder) {
            Glide.with(activity.applicationContext).clear(holder.binding.g as SquareImageView)
        }
    }
}
