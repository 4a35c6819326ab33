/*
 * Adapter that shows SimilarMedia thumbnails in selectable cells. Each cell has a checkbox tied to
 * membership in the static BaseFileActivity.scannedPaths, and a highlight view shown only for
 * selectedPosition. A full bind picks a Glide request from MediaUtils.getImageTypeCode of the path
 * and attaches click listeners. A payload bind only refreshes the checkbox and the highlight.
 * setSelectedPosition triggers payload binds on every row. updateMediaList swaps in a copy of the
 * new list only when its hashCode differs from the last one seen. Building the adapter clears
 * scannedPaths, so every checkbox starts unchecked.
 */
package app.gallery.similar

import android.app.Activity
import android.graphics.drawable.PictureDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.gallery.action.BaseFileActivity
import app.gallery.media.SelectionListener
import app.gallery.media.SimilarMedia
import app.gallery.tasks.ItemClickListener
import app.gallery.tasks.MediaClickListener
import app.groups.GroupBinding
import app.image.listener.HardwareLayerListener
import app.media.util.MediaUtils
import com.BelmeNex.customView.SquareImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

/**
 * activity may be passed as null, but the adapter force-unwraps it when it creates, binds and
 * recycles views.
 */
class SimilarMediaAdapter(
    media: ArrayList<SimilarMedia>,
    private val activity: Activity?,
    val listener: SelectionListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as the caller's own list instance; updateMediaList later replaces it with a copy.
     */
    var mediaList: ArrayList<SimilarMedia> = ArrayList()
    private val loadedPaths = ArrayList<String>()
    /**
     * ArrayList.hashCode combines element hashes in order, so the same elements in the same order
     * give the same value.
     */
    private var listHash = media.hashCode()
    /**
     * myLooper()!! means the adapter must be constructed on a thread that has a Looper, or it
     * throws.
     */
    private val handler = Handler(Looper.myLooper()!!)
    private val delayMillis: Long = 2000
    /**
     * -1 means no row is highlighted.
     */
    private var selectedPosition = -1

    init {
        this.mediaList = media
        BaseFileActivity.scannedPaths.clear()
        handler.postDelayed({ }, delayMillis)
    }

    override fun getItemCount(): Int {
        return if (mediaList.size > 0) mediaList.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val bind = GroupBinding.inflateSelectableView(
            activity!!.layoutInflater,
            parent,
        )

        // The inflated root must be a RelativeLayout, or the cast throws.
        val holder = MediaViewHolder(bind.database as RelativeLayout)
        holder.binding = bind
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MediaViewHolder).setIsRecyclable(true)
        mediaList[position].let { media ->
            (holder.binding.delegate as CheckBox).isChecked = BaseFileActivity.scannedPaths.contains(media.mediaId)
            loadedPaths.add(media.path)
            if (selectedPosition == position) {
                (holder.binding.cache as View).visibility = View.VISIBLE
            } else {
                (holder.binding.cache as View).visibility = View.GONE
            }

            val thumb = holder.binding.resource as SquareImageView
            val path = media.path
            media.toKey()
            // Every branch uses the path itself as the signature, so cached thumbnails are keyed
            // only by path. Code 4 loads a plain bitmap with no crossfade, code 8 loads a
            // PictureDrawable, and all other codes load a default drawable. Codes 8 and the rest
            // crossfade in.
            when (MediaUtils.getImageTypeCode(path)) {
                4 -> {
                    val options = RequestOptions()
                        .signature(ObjectKey(path))
                        .skipMemoryCache(false)
                        .priority(Priority.LOW)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    options.centerCrop()
                    // Requests use the application context, so they are not tied to the activity
                    // lifecycle; onViewRecycled clears them.
                    Glide.with(activity!!.applicationContext).asBitmap().load(path)
                        .apply(options)
                        .into(thumb)
                }

                8 -> {
                    val options = RequestOptions().signature(ObjectKey(path))
                    options.centerCrop()
                    Glide.with(activity!!.applicationContext).`as`(PictureDrawable::class.java)
                        .listener(HardwareLayerListener())
                        .load(path)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(thumb)
                }

                else -> {
                    val options = RequestOptions()
                        .signature(ObjectKey(path))
                        .skipMemoryCache(false)
                        .priority(Priority.LOW)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    options.centerCrop()
                    Glide.with(activity!!.applicationContext).load(path)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(thumb)
                }
            }

            (holder.binding.delegate as CheckBox).setOnClickListener(
                MediaClickListener(media, this, position, 2)
            )

            (holder.binding.resource as View).setOnClickListener(
                ItemClickListener(this, position, 4)
            )

            // Lets code that holds only the item view get back its holder.
            holder.itemView.tag = holder
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // activity!! here throws if the adapter was built with a null activity.
        if (activity!!.isDestroyed.not()) {
            loadedPaths.remove(((holder as MediaViewHolder).binding.resource as View).tag)
            Glide.with(activity.applicationContext).clear(holder.binding.resource as View)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, the base class calls the full two-argument bind. Any payload, such as
        // the true sent by setSelectedPosition, only refreshes the checkbox and the highlight, and
        // keeps the loaded thumbnail.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            mediaList[position].let { media: SimilarMedia ->
                ((holder as MediaViewHolder).binding.delegate as CheckBox).isChecked =
                    BaseFileActivity.scannedPaths.contains(media.mediaId)

                if (selectedPosition == position) {
                    (holder.binding.cache as View).visibility = View.VISIBLE
                } else {
                    (holder.binding.cache as View).visibility = View.GONE
                }
            }
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // The old highlighted row is not tracked, so every row is notified. For example, moving
        // from 1 to 3 rebinds all rows: row 1 hides its highlight view and row 3 shows it.
        notifyItemRangeChanged(0, itemCount, true)
    }

    fun updateMediaList(list: ArrayList<SimilarMedia>) {
        // clone makes a shallow copy, so later changes to the caller's list do not reach the
        // adapter, but the SimilarMedia objects are shared.
        val newList = list.clone() as ArrayList<SimilarMedia>

        // A list with the same elements in the same order hashes the same and is ignored, with no
        // notify.
        if (newList.hashCode() != listHash) {
            listHash = newList.hashCode()
            mediaList = newList
            handler.postDelayed({ }, delayMillis)
            // A full rebind of every row, which reloads all thumbnails.
            notifyDataSetChanged()
        }
    }

}
