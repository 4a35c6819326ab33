/*
 * Binds a mixed list of section headers and media items into a RecyclerView. Selection state lives
 * in the shared BaseFileActivity.visitedPaths collection, keyed by media id, and constructing an
 * adapter clears it, so each new adapter starts with nothing selected. Item rows show a checkbox,
 * a type icon, size text and a center-cropped Glide thumbnail. Their clicks go to
 * MediaClickListener, which either toggles selection or asks mediaClickListener to open a preview.
 * A toggle calls notifyItemChanged with a payload, which routes to the three-argument
 * onBindViewHolder and refreshes only the checkbox instead of reloading the thumbnail.
 */
package app.gallery

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.album.MediaItem
import app.core.ObjectWrapper2
import app.gallery.action.BaseFileActivity
import app.media.util.MediaUtils
import app.header.DialogHolder
import app.util.CollectionUtils
import com.BelmeNex.customView.SquareImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.internal.ads.k6_2
import com.BelmeNex.R

class MediaAdapter(
    private val activity: Activity, val mediaClickListener: ObjectWrapper2, var mediaList: ArrayList<MediaItem>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    init {
        BaseFileActivity.visitedPaths.clear()
    }
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full rebind, which super forwards to the two-argument
        // onBindViewHolder; with a payload only the checkbox of an item row is refreshed, and
        // header rows are left untouched.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (holder is ImageHolder) {
                val binding = holder.binding!!
                // Indexes directly, unlike the full bind, so position must be in range here.
                val media = mediaList[position]
                val scannedFiles = BaseFileActivity.scannedPaths
                val isSelected = CollectionUtils.contains(BaseFileActivity.visitedPaths, media.id)
                (binding.g as AppCompatCheckBox).isChecked = isSelected
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An out-of-range position returns without binding anything.
        val media = CollectionUtils.getOrNull(position, mediaList) ?: return
        val isSelected = CollectionUtils.contains(BaseFileActivity.visitedPaths, media.id)
        if (holder is HeaderViewHolder) {
            holder.binding.title.text = media.name
        } else {
            if (holder is ImageHolder) {
                val binding = holder.binding!!
                (binding.g as AppCompatCheckBox).isChecked = isSelected
                // Only type 2 shows the type icon; every other type hides it with GONE, so it
                // takes no layout space.
                if (media.type == 2) {
                    (binding.h as ImageView).visibility = View.VISIBLE
                } else {
                    (binding.h as ImageView).visibility = View.GONE
                }
                (binding.e as TextView).visibility = View.VISIBLE
                (binding.e as TextView).text = MediaUtils.formatFileSize(media.size)

                val imageView = binding.f as SquareImageView
                // The signature comes from media.signature(), so cached thumbnails are reused only
                // while that key stays the same; ALL keeps both the source and the transformed
                // image on disk.
                val requestOptions =
                    RequestOptions().signature(media.signature()).skipMemoryCache(false).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                val requestBuilder =
                    Glide.with(imageView.context).load(media.path).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade())
                requestBuilder.into(imageView)

                (binding.g as AppCompatCheckBox).setOnClickListener(MediaClickListener(media, this, position))
                imageView.setOnClickListener(MediaClickListener(this, position, media))
            }
        }
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    override fun getItemViewType(position: Int): Int {
        val media = mediaList[position]
        // Headers and media share one list, so each row's view type follows the isHeader flag of
        // its item.
        return if (media.isHeader) TYPE_HEADER else TYPE_DATA
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = if (viewType == TYPE_HEADER) {
            val itemBinding = DialogHolder.inflate(activity.layoutInflater, parent)
            HeaderViewHolder(itemBinding)

        } else {
            // The item binding is built by hand. Each successful lookup moves missingId on to the
            // next view, so the exception names the first view that is absent.
            val view = activity.layoutInflater.inflate(R.layout.item_media, parent, false)
            // id of the child view that is looked up next, reported if missing
            var missingId = R.id.duration_text
            val sizeView = ViewBindings.findChildViewById<TextView>(view, R.id.duration_text)
            if (sizeView != null) {
                missingId = R.id.imageView
                val imageView = ViewBindings.findChildViewById<SquareImageView>(view, R.id.imageView)
                if (imageView != null) {
                    missingId = R.id.media_check
                    val checkBox = ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.media_check)
                    if (checkBox != null) {
                        missingId = R.id.type_icon
                        val typeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.type_icon)
                        if (typeIcon != null) {
                            val root = view as RelativeLayout
                            // The bind code reads e as the size TextView, f as the thumbnail, g as
                            // the checkbox and h as the type icon.
                            val binding = k6_2(root, sizeView, imageView, checkBox, typeIcon, 18)
                            val albumViewHolder = ImageHolder(root)
                            albumViewHolder.binding = binding
                            return albumViewHolder
                        }
                    }
                }
            }
            // Reached only when one of the four lookups returned null, with missingId holding that
            // view's id.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        return holder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only item rows hold a Glide thumbnail, so header rows need no clearing.
        if (!activity.isDestroyed && holder is ImageHolder) {
            val binding = holder.binding
            val imageView = binding!!.f as SquareImageView
            Glide.with(activity.applicationContext).clear(imageView)
        }

    }

    /**
     * Computed once from the list passed to the constructor; reassigning mediaList does not
     * recompute it here.
     */
    var listHash: Int = mediaList.hashCode()

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_DATA = 1
    }
}
