/*
 * RecyclerView adapter for a media grid with three row kinds. Items whose selected flag is set
 * render as header rows, other items of type 2 render through ImageHolder with a duration label,
 * and the rest render through ThumbHolder. User selection is kept apart from that flag, in
 * selectedHashes, as hash codes of item paths. setSelected updates that set, rebinds the row,
 * refreshes the "selected / selectable" text in countView and ends the action mode once the set is
 * empty. Thumbnails load through Glide in loadThumbnail and are cleared in onViewRecycled, and
 * activity, mediaList and selectedHashes are lateinit and must be assigned before use.
 */
package app.gallery

import android.app.Activity
import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.album.MediaItem
import app.header.DialogHolder
import app.image.listener.HardwareLayerListener
import app.media.util.MediaUtils
import app.selection.SelectionMode
import app.tags.SlideShowBinding
import com.BelmeNex.customView.SquareImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.gms.internal.ads.k6_2
import kotlin.math.min

class MediaAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var actionListener: SelectionMode? = null
    lateinit var mediaList: ArrayList<MediaItem>

    lateinit var activity: Activity
    var selecting: Boolean = false
    var listener: SelectionActionCallback? = null
    var countView: TextView? = null
    /**
     * Path hash codes of selected items, in insertion order; two items whose paths share a hash
     * code count as one selection.
     */
    lateinit var selectedHashes: LinkedHashSet<Int>
    var mediaListHash: Int = 0

    companion object {
        /**
         * Turns selectedHashes into ascending list indices, dropping hashes whose path is no
         * longer in mediaList. Example: hashes for items at indices 5 and 2, plus one for a
         * removed path, give [2, 5].
         */
        fun selectedPositions(adapter: MediaAdapter2): ArrayList<Int> {
            val list = ArrayList<Int>()
            for (hash in adapter.selectedHashes.toList()) {
                val pos = adapter.positionOfHash(hash)
                if (pos != -1) list.add(pos)
            }
            list.sortWith(naturalOrder())
            return list
        }

    }
    var actionMode: ActionMode? = null

    fun finishActionMode() {
        actionMode?.finish()
    }

    /**
     * Linear scan that returns the first item whose path hash matches; items with a null path
     * never match.
     */
    fun findMediaByHash(hash: Int): MediaItem? {
        for (item in mediaList) {
            if (item.path?.hashCode() == hash) return item
        }
        return null
    }

    /**
     * Null when position is out of range or the item's path is null, which makes setSelected
     * return without change.
     */
    fun hashAt(position: Int): Int? {
        return mediaList.getOrNull(position)?.path?.hashCode()
    }

    /**
     * Returns -1 when no path matches, and selectedPositions filters that out.
     */
    fun positionOfHash(hash: Int): Int {
        for ((idx, item) in mediaList.withIndex()) {
            if (item.path?.hashCode() == hash) return idx
        }
        return -1
    }

    /**
     * Counts items whose selected flag is false, so header rows are left out of the total shown in
     * countView.
     */
    fun countSelectable(): Int {
        return mediaList.filter { !it.selected }.size
    }

    /**
     * Follows the insertion order of selectedHashes and skips hashes that no longer resolve to an
     * item.
     */
    fun getSelectedItems(): ArrayList<MediaItem> {
        val list = ArrayList<MediaItem>()
        for (hash in selectedHashes) {
            findMediaByHash(hash)?.let { list.add(it) }
        }
        return list
    }

    /**
     * Reads the item's own selected flag, not selectedHashes, and gives null for an out-of-range
     * position.
     */
    fun isSelectedAt(position: Int): Boolean? {
        val item = mediaList.getOrNull(position)
        return item?.selected // null if out-of-range
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    /**
     * Row kind is 0 for items with the selected flag, 1 for any other item whose type is not 2,
     * and 2 otherwise. onCreateViewHolder builds HeaderHolder, ThumbHolder and ImageHolder from
     * these values.
     */
    override fun getItemViewType(position: Int): Int {
        val list = mediaList
        val mediaCount = list[position]

        if (mediaCount.selected) {
            return 0
        } else if (mediaCount.type != 2) {
            return 1
        }
        return 2
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val media = mediaList.getOrNull(position) ?: return
        // True when this item's path hash is in selectedHashes. It drives the visibility toggle
        // applied in both the ThumbHolder and ImageHolder branches.
        val isFavorite = selectedHashes.contains(media.path!!.hashCode())
        // Header rows show only the item's name and get no click listeners.
        if (holder is HeaderHolder) {
            val binding = holder.binding
            (binding.title as TextView).setText(media.name)
            return
        }

        val appContext: Context = activity
        if (holder !is ImageHolder) {
            if (holder !is ThumbHolder) {
                return
            }

            val binding = holder.binding
            if (isFavorite) {
                (binding.ivCheck as ImageView).visibility = View.VISIBLE
            } else {
                (binding.ivCheck as ImageView).visibility = View.GONE
            }

            val imageView = binding.ivThumb as SquareImageView

            val value = media.signature()
            // The crop preference is read again on every bind (mode 0 is Context.MODE_PRIVATE),
            // and center crop is the default when the key is absent.
            val value1 = appContext.applicationContext.getSharedPreferences("Gallery_Preference", 0)
                .getBoolean("Center_Crop_Thumb", true)
            loadThumbnail(activity, imageView, media.path!!, value, value1)

            // Listeners capture the bound position; the last argument is 1 here and 0 in the
            // ImageHolder branch below.
            val item = AlbumClickListener2(this, position, media, 1)
            val imageView1 = binding.ivThumb as SquareImageView
            imageView1.setOnClickListener(item)
            imageView1.setOnLongClickListener(AlbumLongClickListener(this, position, 1))
            return
        }
        val binding = holder.binding

        if (isFavorite) {
            (binding.e as ImageView).visibility = View.VISIBLE
        } else {
            (binding.e as ImageView).visibility = View.GONE
        }
        (binding.h as ImageView).visibility = View.VISIBLE
        val textView = binding.f as TextView

        textView.visibility = View.VISIBLE
        val formatDuration = MediaUtils.formatDuration(media.duration.toInt())
        textView.text = formatDuration

        val imageView = binding.g as SquareImageView

        val value = media.signature()
        val value1 = appContext.applicationContext.getSharedPreferences("Gallery_Preference", 0)
            .getBoolean("Center_Crop_Thumb", true)
        loadThumbnail(activity, imageView, media.path!!, value, value1)
        val item = AlbumClickListener2(this, position, media, 0)
        imageView.setOnClickListener(item)
        imageView.setOnLongClickListener(AlbumLongClickListener(this, position, 0))
    }

    override fun onCreateViewHolder(request: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val runBlocking =
            activity
        // Dispatches on the values from getItemViewType; any value other than 0 and 2 builds a
        // ThumbHolder.
        if (viewType == 0) {
            val binding = DialogHolder.inflate(runBlocking.layoutInflater, request)
            val viewHolder = HeaderHolder(binding)
            return viewHolder
        }
        if (viewType == 2) {
            val binding = k6_2.e(runBlocking.layoutInflater, request)
            val viewHolder1 = ImageHolder(binding.d as RelativeLayout)
            viewHolder1.binding = binding
            return viewHolder1
        }
        val binding2 = SlideShowBinding.inflate(runBlocking.layoutInflater, request)
        val viewHolder2 = ThumbHolder(binding2.root as RelativeLayout)
        viewHolder2.binding = binding2
        return viewHolder2
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val activity1 = activity
        // Skipped once the activity is destroyed. Otherwise Glide's clear cancels the pending load
        // on the recycled view, so the view cannot later show another item's thumbnail.
        if (!activity1.isDestroyed) {
            if (holder is ThumbHolder) {
                Glide.with(activity1.applicationContext).clear(holder.binding.ivThumb as SquareImageView)
            } else if (holder is ImageHolder) {
                Glide.with(activity1.applicationContext).clear(holder.binding.g as SquareImageView)
            }
        }
    }

    /**
     * Picks the request by MediaUtils.getImageTypeCode. Code 4 loads as a bitmap, code 8 as a
     * PictureDrawable through HardwareLayerListener, and anything else as a drawable with
     * crossfade. The cache key is the passed signature, so a changed file at the same path gets a
     * fresh thumbnail.
     */
    fun loadThumbnail(
        context: Context,
        view: ImageView,
        path: String,
        signature: ObjectKey,
        needCenterCrop: Boolean
    ) {
        // The default branch loads through this activity's application context, while the code-4
        // and code-8 branches use the passed context's.
        val activity1 = activity
        val image = MediaUtils.getImageTypeCode(path)
        // RESOURCE keeps the decoded, transformed thumbnail in the disk cache, and LOW priority is
        // applied in the code-4 and default branches.
        val always = DiskCacheStrategy.RESOURCE
        val medium = Priority.LOW
        if (image != 4) {
            if (image != 8) {
                val default = RequestOptions()
                val caller = default.signature(signature)
                val caller1 = caller.skipMemoryCache(false)
                val caller2 = caller1.priority(medium)
                val diskCacheStrategy = caller2.diskCacheStrategy(always)
                // Glide's RequestOptions setters change the instance they are called on and return
                // it, so the unused results of centerCrop and fitCenter still apply to the
                // request.
                if (needCenterCrop) {
                    diskCacheStrategy.centerCrop()
                } else {
                    diskCacheStrategy.fitCenter()
                }

                Glide.with(activity1.applicationContext)
                    .load(path).apply(diskCacheStrategy)
                    .transition(
                        DrawableTransitionOptions.withCrossFade()
                    )
                    .into(view)
            } else {
                // This branch sets only the signature and the scaling, so Glide's default priority
                // and disk cache strategy apply to it.
                val default = RequestOptions()
                val options = default.signature(signature)
                if (needCenterCrop) {
                    options.centerCrop()
                } else {
                    options.fitCenter()
                }

                Glide.with(context.applicationContext)
                    .`as`(
                        PictureDrawable::class.java
                    ).listener(HardwareLayerListener())
                    .load(path)
                    .apply(options)
                    .transition(
                        DrawableTransitionOptions.withCrossFade()
                    ).into(view)
            }
        } else {
            val default = RequestOptions()
            val caller = default.signature(signature)
            val caller1 = caller.skipMemoryCache(false)
            val caller2 = caller1.priority(medium)
            val diskCacheStrategy = caller2.diskCacheStrategy(always)
            if (needCenterCrop) {
                diskCacheStrategy.centerCrop()
            } else {
                diskCacheStrategy.fitCenter()
            }
            // asBitmap is used without the crossfade transition that the other two branches add.
            Glide.with(context.applicationContext)
                .asBitmap()
                .load(path)
                .apply(diskCacheStrategy)
                .into(view)
        }
    }

    /**
     * A request to select a header row (selected flag true) returns at once, while unselecting
     * goes on regardless of the flag.
     */
    fun setSelected(position: Int, selected: Boolean) {
        val current = isSelectedAt(position)
        if (selected && current == true) return
        val hash = hashAt(position) ?: return
        val set = selectedHashes
        // Notifies only when the set actually changes. Example: selecting an unselected item adds
        // its hash, rebinds the row and updates the count, while selecting it again leaves the set
        // as it is and does nothing.
        val shouldNotify = if (selected) {
            if (set.contains(hash)) false else {
                set.add(hash); true
            }
        } else {
            if (!set.contains(hash)) false else {
                set.remove(hash); true
            }

        }
        if (shouldNotify) {
            notifyItemChanged(position)
            updateCountText()
            // Removing the last hash ends the action mode.
            if (set.isEmpty()) finishActionMode()
        }
    }

    fun updateCountText(){
        val selectable = countSelectable()
        // Capped at the selectable count, so stale hashes cannot push the first number past the
        // second. Example: 12 hashes with 10 non-header items shows "10 / 10".
        val selectedCount = min(selectedHashes.size, selectable)
        val text = "$selectedCount / $selectable"
        // Both the write and the action mode invalidation are skipped when the text is unchanged.
        if (countView?.text != text) {
            countView?.text = text
            actionMode?.invalidate()  // refreshes the action mode menu
        }
    }
}
