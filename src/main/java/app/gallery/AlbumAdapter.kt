/*
 * Binds a list of albums into a RecyclerView. Each row shows the album name, an item count that
 * can be followed by the formatted total size, and a rounded thumbnail loaded through Glide. Both
 * albums and activity are lateinit and must be assigned before the adapter is attached, because
 * getItemCount and every bind read them. The thumbnail request takes one of three Glide shapes,
 * chosen by MediaUtils.getImageTypeCode, and the "Center_Crop_Thumb" preference picks center crop
 * or fit center. When a row is recycled, its Glide load is cleared unless the activity is
 * destroyed or finishing.
 */
package app.gallery

import com.BelmeNex.R
import android.app.Activity
import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.album.Album
import app.core.ObjectWrapper2
import app.image.listener.HardwareLayerListener
import app.media.util.MediaUtils
import app.util.CollectionUtils
import com.BelmeNex.customView.SquareImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.gms.internal.ads.k6_2

class AlbumAdapter : RecyclerView.Adapter<RecyclerViewHolder>() {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so it must be
     * set before the RecyclerView first calls getItemCount.
     */
    lateinit var albums: ArrayList<Album>
    /**
     * Supplies the layout inflater, resources, application context for Glide and preferences, and
     * the destroyed and finishing state that onViewRecycled checks.
     */
    lateinit var activity: Activity
    var listener: ObjectWrapper2? = null


    /**
     * The preference is read again on every call, so changing Center_Crop_Thumb takes effect on
     * the next bind without rebuilding the adapter. The ObjectKey signature keys cache entries by
     * the path string alone.
     */
    private fun setImage(imageView: SquareImageView, albumFile: String) {
        val context = activity
        val sharedPreference = context.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE)
        val centerCrop = sharedPreference.getBoolean("Center_Crop_Thumb", true)
        // Only codes 4 and 8 get their own requests; any other code, including an unrecognised
        // one, uses the default drawable request.
        when (MediaUtils.getImageTypeCode(albumFile)) {
            4 -> {
                // RESOURCE keeps only the decoded, transformed result on disk, not the source
                // file, and LOW priority lets other pending requests run first.
                val requestOptions = RequestOptions().signature(ObjectKey(albumFile))
                    .skipMemoryCache(false)
                    .priority(Priority.LOW)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                // Loads as a bitmap, so unlike the other two branches no crossfade transition is
                // attached.
                val imageRequest = Glide.with(context.applicationContext)
                    .asBitmap()
                    .load(albumFile)
                    .apply(requestOptions)
                // corner radius of the thumbnail
                val p = context.resources.getDimension(R.dimen.album_thumb_padding).toInt()
                // The if/else is an expression, so into() runs on whichever transformed builder it
                // yields; RoundedCorners comes after the crop or fit, so the corners are rounded
                // on the final thumbnail.
                if (centerCrop) {
                    imageRequest.transform(CenterCrop(), RoundedCorners(p))
                } else {
                    imageRequest.transform(FitCenter(), RoundedCorners(p))
                }.into(imageView)
            }

            // This branch adds no RoundedCorners and sets no cache options or priority, so Glide's
            // defaults apply to these thumbnails.
            8 -> {
                // vector thumbnail rendered as PictureDrawable
                val requestOptions = RequestOptions().signature(ObjectKey(albumFile))
                if (centerCrop) {
                    requestOptions.centerCrop()
                } else {
                    requestOptions.fitCenter()
                }

                Glide.with(context.applicationContext)
                    .`as`(PictureDrawable::class.java)
                    .listener(HardwareLayerListener())
                    .load(albumFile)
                    .apply(requestOptions)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView)
            }

            else -> {
                var requestOptions = RequestOptions()

                requestOptions = requestOptions.signature(ObjectKey(albumFile))
                    .skipMemoryCache(false)
                    .priority(Priority.LOW)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

                var requestBuilder = Glide.with(context.applicationContext)
                    .load(albumFile)
                    .apply(requestOptions)
                    .transition(DrawableTransitionOptions.withCrossFade())
                // corner radius of the thumbnail
                val p = context.resources.getDimension(R.dimen.album_thumb_padding).toInt()
                // transform returns the builder that into() must be called on, so the result is
                // assigned back before loading.
                requestBuilder = if (centerCrop) {
                    requestBuilder.transform(CenterCrop(), RoundedCorners(p))
                } else {
                    requestBuilder.transform(FitCenter(), RoundedCorners(p))
                }

                requestBuilder.into(imageView)
            }
        }
    }

    /**
     * The binding is stored on the holder so that onBindViewHolder and onViewRecycled can reach
     * the row's views; the cast fails with ClassCastException if the inflated root is not a
     * LinearLayout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val binding = k6_2.d(activity.layoutInflater, parent)
        val holder = RecyclerViewHolder(binding.d as LinearLayout)
        holder.binding = binding
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.setIsRecyclable(true)
        // A position past the end of the list gives null, and the row is left as it was last
        // bound.
        val album = CollectionUtils.getOrNull(position, albums) ?: return
        val binding = holder.binding!!
        (binding.h as TextView).text = album.name
        // Example: a count of 12 gives "12 items"; if Album_Size_Show is true, this becomes "12
        // items (" + formatted size + ")".
        var oneSubTitle = StringBuilder()
            .append(album.count)
            .append(" items")
            .toString()

        val context = activity
        val sharedPreferences = context.applicationContext
            .getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE)
        // Defaults to false when the key was never written, so the size is hidden unless it was
        // turned on.
        val sizeShow = sharedPreferences.getBoolean("Album_Size_Show", false)
        oneSubTitle = if (sizeShow) {
            StringBuilder()
                .append(oneSubTitle)
                .append(" (")
                .append(MediaUtils.formatFileSize(album.size))
                .append(')')
                .toString()
        } else {
            oneSubTitle
        }
        (binding.e as TextView).text = oneSubTitle
        val imageView = binding.f as SquareImageView
        val albumFile = album.thumb
        this.setImage(imageView, albumFile)
        (binding.g as LinearLayout).setOnClickListener(CopyMoveAlbumClickListener(1, this, album))
    }

    /**
     * Clearing cancels any pending load and releases the thumbnail, so a reused view cannot
     * receive a late image for a previous album; it is skipped once the activity is destroyed or
     * finishing.
     */
    override fun onViewRecycled(holder: RecyclerViewHolder) {
        super.onViewRecycled(holder)
        if (activity.isDestroyed) {
            return
        }
        val binding = holder.binding!!
        val imageView = binding.f as SquareImageView
        if (activity.isFinishing) {
            return
        }
        Glide.with(activity.applicationContext).clear(imageView)
    }

    override fun getItemCount(): Int {
        return albums.size
    }

    var listHash: Int = 0
}
