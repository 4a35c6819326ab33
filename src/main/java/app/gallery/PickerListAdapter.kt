/*
 * RecyclerView adapter that works in one of two layouts, picked by its own viewType field rather
 * than by the per-row view type. Layout 0 lists TagModel entries as tag rows, and layout 1 shows
 * SimilarMedia entries as thumbnails with a check box and a size label. The secondary constructor
 * switches to layout 1, creates an empty items list and keeps the SelectionListener2 in listener.
 * The no-argument constructor leaves viewType at 0, so items and activity must be assigned before
 * use. Views are looked up by hand with ViewBindings in onCreateViewHolder, and a rebind that
 * carries payloads in layout 1 refreshes only the check box.
 */
package app.gallery

import android.app.Activity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.album.MediaImageBinding
import app.gallery.media.SelectionListener2
import app.gallery.media.SimilarMedia
import app.gallery.similar.MediaCheckClickListener
import app.gallery.similar.MediaHolder
import app.gallery.tasks.ItemClickListener
import app.media.util.MediaUtils
import app.state.ConflictDialogState
import app.tags.TagModel
import com.BelmeNex.R
import com.BelmeNex.customView.SquareImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

class PickerListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    var viewType = 0
    lateinit var items: ArrayList<Any>
    lateinit var activity: Activity
    /**
     * Index of the tag row drawn with the selected background; it is only read in layout 0.
     */
    var selectedPosition = 0
    var listener: Any? = null


    constructor() : super()

    constructor(
        activity: Activity,
        markedListener: SelectionListener2,
        selectedPosition: Int,
    ) : super() {
        viewType = 1
        this.activity = activity
        items = ArrayList<Any>()
        listener = markedListener
        this.selectedPosition = selectedPosition
    }

    /**
     * Both layouts cast items[position] to their own type, so items must hold only TagModel in
     * layout 0 and only SimilarMedia in layout 1.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val i1 = viewType
        val i = position
        when (i1) {
            0 -> {
                val holder1 = holder
                holder1.setIsRecyclable(true)
                val binding = (holder as FolderHolder).binding
                val tagModel = items[i] as TagModel
                val textView = binding.tagName as TextView
                textView.text = tagModel.tag
                // Only the row at selectedPosition gets tag_bg_selected, and every other row gets
                // tag_bg, which also resets recycled rows.
                if (selectedPosition == i) {
                    (binding.container as LinearLayout).background =
                        ResourcesCompat.getDrawable(activity.resources,
                            R.drawable.tag_bg_selected,
                            activity.theme)
                } else {
                    (binding.container as LinearLayout).background =
                        ResourcesCompat.getDrawable(activity.resources,
                            R.drawable.tag_bg,
                            activity.theme)
                }

                (binding.tagName as TextView).setOnClickListener(ItemClickListener(this, i, 3))
            }

            else -> {
                val holder1 = holder
                holder1.setIsRecyclable(true)
                val mediaHolder = holder as MediaHolder
                val similarMedia = items[i] as SimilarMedia
                val tertiary = mediaHolder.binding.tertiary as CheckBox
                // The check state is copied from isChecked on every bind, so a recycled row never
                // keeps another item's state.
                tertiary.setChecked(similarMedia.isChecked)
                (mediaHolder.binding.quaternary as TextView).text =
                    MediaUtils.formatFileSize(similarMedia.size)

                val imageView = mediaHolder.binding.secondary as SquareImageView
                val path = similarMedia.path
                similarMedia.toKey()

                // Keyed by ObjectKey(path), so the cached thumbnail is tied to the path, and it is
                // center-cropped with DiskCacheStrategy.ALL.
                val options = RequestOptions()
                val signature = options.signature(ObjectKey(path))
                val diskCacheStrategy = signature.skipMemoryCache(false)
                val signature4 = diskCacheStrategy.centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                Glide.with(imageView.context)
                    .load(path)
                    .apply(signature4)
                    .transition(
                        DrawableTransitionOptions.withCrossFade()
                    )
                    .into(imageView)

                // The check box and the thumbnail get MediaCheckClickListener through two
                // different constructor overloads, each capturing the bound position.
                val mediaCheckClickListener = MediaCheckClickListener(similarMedia, this, i)
                (mediaHolder.binding.tertiary as CheckBox).setOnClickListener(mediaCheckClickListener)
                val imageView2 = mediaHolder.binding.secondary as SquareImageView
                imageView2.setOnClickListener(
                    MediaCheckClickListener(this,
                        i,
                        similarMedia))
            }
        }
    }

    /**
     * In layout 1, a rebind with payloads only sets the check box from isChecked and leaves the
     * image and size label as they are. With no payloads, or in layout 0, the call falls through
     * to the full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (this.viewType != 1) {
            // RecyclerView's default payload overload calls the two-argument onBindViewHolder
            // above.
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val i = position
            val mediaHolder = holder as MediaHolder
            val similarMedia = items[i] as SimilarMedia
            val value = similarMedia.isChecked
            (mediaHolder.binding.tertiary as CheckBox).setChecked(value)
        }
    }

    /**
     * Both branches come to items.size, and an empty list gives 0.
     */
    override fun getItemCount(): Int {
        val i1 = viewType
        return when (i1) {
            0 -> items.size
            else -> {
                if (items.size > 0) {
                    items.size
                } else {
                    0
                }
            }
        }
    }

    /**
     * The viewType parameter is ignored because the layout comes from this.viewType, so every row
     * in one adapter gets the same holder kind.
     */
    override fun onCreateViewHolder(
        request: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder
    {
        if (this.viewType != 0) {
            val view = activity.layoutInflater.inflate(R.layout.item_picker_media, request, false)
            val root = view as RelativeLayout
            // id of the first child view that could not be found
            var missingId = R.id.media_image
            // missingId moves forward as each child is found, so the exception names the first
            // lookup that failed. Example: if media_image is present but media_check is not, the
            // message names media_check.
            val imageView = ViewBindings.findChildViewById<SquareImageView>(view, R.id.media_image)
            if (imageView != null) {
                missingId = R.id.media_check
                val checkBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.media_check)
                if (checkBox != null) {
                    missingId = R.id.item_size_text
                    val sizeText = ViewBindings.findChildViewById<TextView>(view, R.id.item_size_text)
                    if (sizeText != null) {
                        val binding = MediaImageBinding(root, imageView, checkBox, sizeText, 8)
                        val viewHolder = MediaHolder(root)
                        viewHolder.binding = binding
                        return viewHolder
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Layout 0 inflates item_picker_tag and needs both tag_row and tag_name inside it.
        val view = activity.layoutInflater.inflate(R.layout.item_picker_tag, request, false)
        // id of the first child view that could not be found
        var missingId = R.id.tag_row
        val container = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tag_row)
        if (container != null) {
            missingId = R.id.tag_name
            val tagName = ViewBindings.findChildViewById<TextView>(view, R.id.tag_name)
            if (tagName != null) {
                // The inflated root must itself be a LinearLayout for this cast to succeed.
                val root = view as LinearLayout
                val binding = ConflictDialogState(root, container, tagName, 0)
                val viewHolder1 = FolderHolder(root)
                viewHolder1.binding = binding
                return viewHolder1
            }
        }
        // Reached when tag_row or tag_name is absent, and the message names whichever lookup
        // failed first.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
