/*
 * Binds a list of Album records to RecyclerView rows in one of five layouts, chosen for the whole
 * list by the integer Album_view_type in the Gallery_Preference shared preferences.
 * onCreateViewHolder inflates the layout for that type, looks up its child views by id and wraps
 * them in a holder with a binding object. onBindViewHolder fills the texts, loads up to four
 * thumbnails through loadThumbnail and attaches AlbumClickListener instances, and onViewRecycled
 * cancels those Glide loads again. The activity and albums fields must be assigned before the
 * RecyclerView queries the adapter, and constraintSet before any staggered row is bound.
 */
package app.gallery

import ads.AdManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.album.Album
import app.gallery.media.GroupHolder
import app.image.listener.HardwareLayerListener
import app.media.util.MediaUtils
import app.util.getCenterCropThumb
import binding.AlbumGridBinding
import com.BelmeNex.activity.Activity_G_AlbumMedia
import com.BelmeNex.customView.SquareCardView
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
import com.BelmeNex.R
import dialogs.DialogViews

/**
 * Adapter for Gallery Album
 */
class AlbumAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Activity which use this adapter
     */
    lateinit var activity: Activity

    @JvmField
    var spanCount: Int = 0

    /**
     * Constraint set
     */
    lateinit var constraintSet: ConstraintSet

    /**
     * Albums list
     */
    lateinit var albums: ArrayList<Album>

    /**
     * Cancels the pending image load of the given view
     */
    fun clearImage(iv: ImageView) {
        // The clear is skipped once the activity is finishing; requests go through the
        // application-context request manager, the same one loadThumbnail uses, so this clear
        // matches those loads.
        if (!activity.isFinishing) {
            Glide.with(activity.applicationContext).clear(iv)
        }
    }

    /**
     * Increments AdManager.displayCount, starts Activity_G_AlbumMedia with the album path under
     * the "path" extra and 4 under "data", then asks AdManager for an interstitial; the also block
     * runs right after startActivity returns, so the ad request follows the launch.
     */
    fun openAlbum(pathTwo: String) {
        AdManager.displayCount++
        activity.startActivity(Intent(
            activity, Activity_G_AlbumMedia::class.java
        ).putExtra("path", pathTwo).putExtra("data", 4)).also {
            AdManager.showInterstitial(activity, 1)
        }
    }

    /**
     * Loads one thumbnail path into imageView with Glide, picking a decoder by the code from
     * MediaUtils.getImageTypeCode; centerCrop picks CenterCrop or FitCenter scaling, and a nonzero
     * forListView raises the corner radius from 1 pixel to the album_thumb_padding dimension.
     */
    fun loadThumbnail(
        imageView: AppCompatImageView, thumb: String, centerCrop: Boolean, forListView: Int
    ) {
        when (MediaUtils.getImageTypeCode(thumb)) {
            // Code 4 goes through Glide's GIF decoder; the ObjectKey signature makes the path
            // string part of the cache key, and RESOURCE caching stores the decoded, transformed
            // result on disk.
            4 -> {
                val options = RequestOptions().signature(
                    ObjectKey(
                        thumb
                    )
                ).skipMemoryCache(false).priority(Priority.LOW)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                // getDimension returns pixels and toInt truncates: an album_thumb_padding of 6dp
                // on a 2.5 density screen is 15.0, so radius 15; forListView 0 gives 1.
                val radius = if (forListView != 0) {
                    activity.resources.getDimension(R.dimen.album_thumb_padding).toInt()
                } else 1
                // Scaling runs before RoundedCorners, so the corners are cut on the already
                // cropped or fitted bitmap.
                Glide.with(activity.applicationContext).asGif().load(thumb).apply(options)
                    .transform(if (centerCrop) CenterCrop() else FitCenter(), RoundedCorners(radius))
                    .into(imageView)
            }
            // Code 8 is decoded as a PictureDrawable with HardwareLayerListener on the request;
            // this branch sets no priority, disk strategy or corner rounding.
            8 -> {
                val options = RequestOptions()
                    .signature(ObjectKey(thumb))
                // Only chooses the scaling on the options object built above; no rounding
                // transform is added here.
                if (centerCrop) options.centerCrop() else options.fitCenter()
                Glide.with(activity.applicationContext).`as`(PictureDrawable::class.java)
                    .listener(HardwareLayerListener()).load(thumb).apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
            }
            else -> {
                // Every other code uses the default drawable load with a cross-fade, otherwise
                // matching the GIF branch in caching, priority and corner radius.
                val options = RequestOptions()
                    .signature(ObjectKey(thumb))
                    .skipMemoryCache(false).priority(Priority.LOW)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                val radius = if (forListView != 0) {
                    activity.resources.getDimension(R.dimen.album_thumb_padding).toInt()
                } else 1
                Glide.with(activity.applicationContext).load(thumb).apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(if (centerCrop) CenterCrop() else FitCenter(), RoundedCorners(radius))
                    .into(imageView)
            }
        }
    }

    /**
     * Appends the formatted album size only when the Album_Size_Show preference is true (default
     * false); countText "12 items" becomes "12 items (" + MediaUtils.formatFileSize(bytes) + ")".
     * The preference is read on every bind, so a change shows once rows are rebound.
     */
    fun setCountText(textView: TextView, countText: String, bytes: Long) {
        textView.text = if (activity.applicationContext.getSharedPreferences("Gallery_Preference", 0)
                .getBoolean("Album_Size_Show", false)
        ) {
            "$countText (${bytes.toLong().let { MediaUtils.formatFileSize(it) }})"
        } else {
            countText
        }
    }

    /**
     * Return items count
     */
    override fun getItemCount(): Int {
        // Reading the lateinit albums before it is assigned throws, so the list must be set before
        // the adapter is attached.
        return albums.size
    }

    /**
     * Every position gets the same type, read from preferences on each call; the default 1 has no
     * branch of its own in onCreateViewHolder and so builds a grid holder.
     */
    override fun getItemViewType(position: Int): Int {
        return activity.applicationContext.getSharedPreferences("Gallery_Preference", 0)
            .getInt("Album_view_type", 1)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.setIsRecyclable(true)
        // A position outside albums leaves the holder as it was instead of throwing.
        val album = albums.getOrNull(position) ?: return
        // Dispatches on the holder class that onCreateViewHolder chose from the view type; each
        // branch reads a differently shaped binding.
        when (holder) {
            is AlbumGridHolder -> {
                holder.binding.apply {
                    name.isSelected = true
                    count.isSelected = true
                    name.text = album.name
                    setCountText(count, "${album.count} items", album.size)
                    // Grid rows pass forListView 0, so corners use radius 1, and take scaling from
                    // activity.getCenterCropThumb().
                    loadThumbnail(imageView1, album.thumb, activity.getCenterCropThumb(), 0)
                    // An empty extra thumbnail hides its slot with INVISIBLE rather than GONE, so
                    // the cell keeps its size; the else branches set VISIBLE again because a
                    // holder may be reused for an album with more thumbnails.
                    if (album.thumb2.isEmpty()) imageView2.visibility = View.INVISIBLE else {
                        imageView2.visibility = View.VISIBLE
                        loadThumbnail(
                            imageView2, album.thumb2, activity.getCenterCropThumb(), 0
                        )
                    }
                    if (album.thumb3.isEmpty()) imageView3.visibility = View.INVISIBLE else {
                        imageView3.visibility = View.VISIBLE
                        loadThumbnail(imageView3, album.thumb3, activity.getCenterCropThumb(), 0)
                    }
                    // The fourth slot also hides squareCard, the fourth_image_card wrapper found
                    // at creation, so no empty frame is left showing.
                    if (album.thumb4.isEmpty()) {
                        imageView4.visibility = View.INVISIBLE
                        squareCard.visibility = View.INVISIBLE
                    } else {
                        imageView4.visibility = View.VISIBLE
                        squareCard.visibility = View.VISIBLE
                        loadThumbnail(imageView4, album.thumb4, activity.getCenterCropThumb(), 0)
                    }
                    // The whole card opens the album; the third AlbumClickListener argument
                    // differs per layout and per image slot.
                    cardView.setOnClickListener(
                        AlbumClickListener(this@AlbumAdapter2, album, 2)
                    )
                }
            }
            is AlbumPairHolder -> {
                // Pair rows put the count in parentheses, use the album_thumb_padding radius, and
                // at most three thumbnails.
                holder.binding.apply {
                    name.text = album.name
                    setCountText(
                        count, "(${album.count} items)", album.size
                    )
                    loadThumbnail(imageView1, album.thumb, activity.getCenterCropThumb(), 1)
                    if (album.thumb2.isEmpty()) imageView2.visibility = View.INVISIBLE else {
                        imageView2.visibility = View.VISIBLE
                        loadThumbnail(
                            imageView2, album.thumb2, activity.getCenterCropThumb(), 1
                        )
                    }
                    // In this layout squareCard is third_image_card, so it is hidden and shown
                    // together with the third image.
                    if (album.thumb3.isEmpty()) {
                        imageView3.visibility = View.INVISIBLE
                        squareCard.visibility = View.INVISIBLE
                    } else {
                        imageView3.visibility = View.VISIBLE
                        squareCard.visibility = View.VISIBLE
                        loadThumbnail(imageView3, album.thumb3, activity.getCenterCropThumb(), 1)
                    }
                    // Each of the three images gets its own listener, told apart by the values 4,
                    // 5 and 6.
                    imageView1.setOnClickListener(
                        AlbumClickListener(this@AlbumAdapter2, album, 4)
                    )
                    imageView2.setOnClickListener(
                        AlbumClickListener(this@AlbumAdapter2, album, 5)
                    )
                    imageView3.setOnClickListener(
                        AlbumClickListener(this@AlbumAdapter2, album, 6)
                    )
                }
            }
            is AlbumSingleHolder -> {
                holder.binding.apply {
                    (helper as TextView).isSelected = true
                    (handler as TextView).isSelected = true
                    (helper as TextView).text = album.name
                    setCountText(handler as TextView, "${album.count} items", album.size)
                    // Single rows read Center_Crop_Thumb from preferences directly, defaulting to
                    // true, and load only the first thumbnail.
                    loadThumbnail(state as SquareImageView, album.thumb,
                        activity.applicationContext.getSharedPreferences("Gallery_Preference", 0)
                            .getBoolean("Center_Crop_Thumb", true), 1)
                    (state as SquareImageView).setOnClickListener(
                        AlbumClickListener(this@AlbumAdapter2, album, 3)
                    )
                }
            }
            is AlbumListHolder -> {
                holder.binding.apply {
                    (h as TextView).isSelected = true
                    val name = h as TextView
                    name.text = album.name
                    val count = e as TextView
                    setCountText(count, "${album.count} items", album.size)
                    val image = f as SquareImageView
                    // List rows read the same Center_Crop_Thumb preference and attach the click
                    // listener to the outer LinearLayout rather than to the image.
                    loadThumbnail(image,
                        album.thumb,
                        activity.applicationContext.getSharedPreferences("Gallery_Preference", 0)
                            .getBoolean("Center_Crop_Thumb", true), 1)
                    (g as LinearLayout).setOnClickListener(
                        AlbumClickListener(this@AlbumAdapter2, album, 0)
                    )
                }
            }
            is MediaItemHolder -> {
                // Staggered rows size the image cell to the media's own aspect ratio before
                // loading, so rows differ in height.
                holder.binding.apply {
                    val name = h as TextView
                    name.isSelected = true
                    val count = e as TextView
                    count.isSelected = true
                    name.text = album.name
                    setCountText(count, "${album.count} items", album.size)
                    // type 2 reads from the video table, and 1, 4, 8 and 16 read from the
                    // images table. Any other value uses the generic files table, and mediaId
                    // is appended as the row id.
                    val contentUri = when (album.type) {
                        2 -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        1, 4, 8, 16 -> MediaStore
                            .Images.Media.EXTERNAL_CONTENT_URI
                        else -> MediaStore.Files.getContentUri("external")
                    }
                    // For example a type 2 album with mediaId 42 yields the external video content
                    // uri followed by "/42".
                    val uri = Uri.withAppendedPath(contentUri, album.mediaId.toString())
                    // Any failure, including a null stream from openInputStream that makes it!!
                    // throw, yields Pair(1, 1), so the ratio becomes "1:1".
                    val size = try {
                        val parcelFileDescriptor = activity.contentResolver.openInputStream(uri)
                        // use closes the stream after ExifInterface has read the header, whether
                        // or not parsing succeeds.
                        val exif = parcelFileDescriptor.use { ExifInterface(it!!) }
                        // A missing width or length tag reads as 0, which the ratio step below
                        // treats as unknown.
                        var width =
                            exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
                        var height =
                            exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)
                        val orientation =
                            exif.getAttributeInt(
                                ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_UNDEFINED
                            )
                        // Transpose, transverse and the 90 and 270 degree rotations show the image
                        // turned a quarter turn, so the sides swap: a 4000 by 3000 EXIF image with
                        // ORIENTATION_ROTATE_90 yields Pair(3000, 4000).
                        if (orientation == ExifInterface.ORIENTATION_TRANSPOSE || orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_TRANSVERSE || orientation == ExifInterface.ORIENTATION_ROTATE_270
                        ) {
                            val temp = height
                            height = width
                            width = temp
                        }
                        Pair(
                            width, height
                        )
                    } catch (_: Exception) {
                        Pair(1, 1)
                    }
                    // Uses the EXIF size when both sides are nonzero, giving "3000:4000" in the
                    // example above; otherwise formats album.width and album.height the same way.
                    val ratio = if (size.first != 0 && size.second != 0) {
                        String.format(
                            "%d:%d", size.first, size.second
                        )
                    } else {
                        String.format(
                            "%d:%d", album.width, album.height
                        )
                    }
                    val item = g as ConstraintLayout
                    // The shared constraintSet is cloned from this row's layout on each bind,
                    // replacing whatever an earlier row left in it, then the ratio is set on the
                    // image and applyTo writes it back.
                    constraintSet.clone(item)
                    val imageView1 = f as AppCompatImageView
                    constraintSet.setDimensionRatio(imageView1.id, ratio)
                    constraintSet.applyTo(item)
                    // Staggered images always use fit-center with the album_thumb_padding radius,
                    // so the whole picture fills the cell sized by the ratio.
                    loadThumbnail(imageView1, album.thumb, false, 1)
                    imageView1.setOnClickListener(
                        AlbumClickListener(this@AlbumAdapter2, album, 1)
                    )
                }
            }
        }
    }

    /**
     * Every branch inflates with attachToRoot false and checks each required child in turn;
     * viewType 2 builds pair rows, 3 single, 4 list, 5 staggered, and any other value the grid.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 2) {
            val rootView =
                activity.layoutInflater.inflate(R.layout.album_item_pair, parent, false)
            // i always holds the id of the latest lookup, so when a check fails the exception
            // below names exactly the view that was not found.
            var i = R.id.third_image_card
            val smallImageLayout = ViewBindings.findChildViewById<SquareCardView>(rootView, i)
            if (smallImageLayout != null) {
                i = R.id.count_text
                val count = ViewBindings.findChildViewById<TextView>(rootView, i)
                if (count != null) {
                    i = R.id.image_view_1
                    val imageView1 = ViewBindings.findChildViewById<SquareImageView>(rootView, i)
                    if (imageView1 != null) {
                        i = R.id.image_view_2
                        val imageView2 = ViewBindings.findChildViewById<SquareImageView>(rootView, i)
                        if (imageView2 != null) {
                            i = R.id.image_view_3
                            val imageView3 = ViewBindings.findChildViewById<SquareImageView>(rootView, i)
                            if (imageView3 != null) {
                                i = R.id.name_text
                                val name = ViewBindings.findChildViewById<TextView>(rootView, i)
                                if (name != null) {
                                    val layout = rootView as LinearLayout
                                    val binding = DialogViews(
                                        layout, smallImageLayout, count, imageView1,
                                        imageView2, imageView3, name, 5
                                    )
                                    holder = AlbumPairHolder(layout).apply {
                                        this.binding = binding
                                    }
                                    return holder
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the id into its package:type/name form for the message.
            val missingId = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        if (viewType == 3) {
            val rootView =
                activity.layoutInflater.inflate(R.layout.album_item_single, parent, false)
            var i = R.id.count_text
            val count = ViewBindings.findChildViewById<TextView>(rootView, i)
            if (count != null) {
                i = R.id.image_view_1
                val imageView1 = ViewBindings.findChildViewById<SquareImageView>(rootView, i)
                if (imageView1 != null) {
                    i = R.id.name_text
                    val name = ViewBindings.findChildViewById<TextView>(rootView, i)
                    if (name != null) {
                        val layout = rootView as LinearLayout
                        val binding = GroupHolder(
                            layout, count, imageView1, name, 7
                        )
                        holder = AlbumSingleHolder(
                            layout
                        ).apply {
                            this.binding = binding
                        }
                        return holder
                    }
                }
            }
            val missingId = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        if (viewType == 4) {
            // The list layout gets its binding from k6_2.d and has no missing-view check in this
            // method.
            val binding: k6_2 =
                k6_2.d(activity.layoutInflater, parent)
            holder = AlbumListHolder(
                binding.d as LinearLayout
            ).apply { this.binding = binding }
            return holder
        }
        if (viewType == 5) {
            val rootView =
                activity.layoutInflater.inflate(R.layout.album_item_staggered, parent, false)
            var i = R.id.count_text
            val count = ViewBindings.findChildViewById<TextView>(rootView, i)
            if (count != null) {
                i = R.id.image_view_1
                val imageView1 = ViewBindings.findChildViewById<AppCompatImageView>(rootView, i)
                if (imageView1 != null) {
                    i = R.id.item
                    val layout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, i)
                    if (layout != null) {
                        i = R.id.name_text
                        val name = ViewBindings.findChildViewById<TextView>(rootView, i)
                        if (name != null) {
                            val root = rootView as LinearLayout
                            // Staggered rows use the same k6_2 binding class as list rows, which
                            // is why both holder kinds read the same fields in bind and recycle.
                            val binding: k6_2 =
                                k6_2(
                                    root, count, imageView1,
                                    layout, name, 13
                                )
                            holder = MediaItemHolder(
                                root
                            ).apply {
                                this.binding = binding
                            }
                            return holder
                        }
                    }
                }
            }
            val missingId = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // Reached for every view type not matched above, including the preference default 1.
        val rootView =
            activity.layoutInflater.inflate(R.layout.album_item_grid, parent, false)
        var i = R.id.album_card
        val cardView = ViewBindings.findChildViewById<CardView>(rootView, i)
        if (cardView != null) {
            i = R.id.fourth_image_card
            val smallImageLayout = ViewBindings.findChildViewById<SquareCardView>(rootView, i)
            if (smallImageLayout != null) {
                i = R.id.count_text
                val count = ViewBindings.findChildViewById<TextView>(rootView, i)
                if (count != null) {
                    i = R.id.image_view_1
                    val imageView1 = ViewBindings.findChildViewById<SquareImageView>(rootView, i)
                    if (imageView1 != null) {
                        i = R.id.image_view_2
                        val imageView2 = ViewBindings.findChildViewById<SquareImageView>(rootView, i)
                        if (imageView2 != null) {
                            i = R.id.image_view_3
                            val imageView3 = ViewBindings.findChildViewById<SquareImageView>(rootView, i)
                            if (imageView3 != null) {
                                i = R.id.image_view_4
                                val imageView4 =
                                    ViewBindings.findChildViewById<SquareImageView>(rootView, i)
                                if (imageView4 != null) {
                                    i = R.id.name_text
                                    val name = ViewBindings.findChildViewById<TextView>(rootView, i)
                                    if (name != null) {
                                        val layout = rootView as LinearLayout
                                        // Unlike the other layouts, the grid binding is created
                                        // empty and filled field by field before it is handed to
                                        // the holder.
                                        val binding = AlbumGridBinding()
                                        binding.root = layout
                                        binding.cardView = cardView
                                        binding.squareCard = smallImageLayout
                                        binding.count = count
                                        binding.imageView1 = imageView1
                                        binding.imageView2 = imageView2
                                        binding.imageView3 = imageView3
                                        binding.imageView4 = imageView4
                                        binding.name = name
                                        holder = AlbumGridHolder(layout).apply {
                                            this.binding = binding
                                        }
                                        return holder
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val missingId = rootView.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    /**
     * Clears each image view the holder's layout loads into, so Glide cancels pending requests and
     * a reused view does not show the previous album's thumbnails.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Once the activity is destroyed, recycling skips clearing entirely; clearImage separately
        // skips while it is finishing.
        if (activity.isDestroyed) return
        when (holder) {
            is AlbumGridHolder -> {
                holder.binding.apply {
                    clearImage(imageView1)
                    clearImage(imageView2)
                    clearImage(imageView3)
                    clearImage(imageView4)
                }
            }
            is AlbumPairHolder -> {
                holder.binding.apply {
                    clearImage(imageView1)
                    clearImage(imageView2)
                    clearImage(imageView3)
                }
            }
            is AlbumSingleHolder -> {
                holder.binding.apply {
                    // The single layout has one thumbnail, so only that view is cleared; list and
                    // staggered rows below likewise clear one image each.
                    clearImage(state as SquareImageView)
                }
            }
            is AlbumListHolder -> {
                holder.binding.apply {
                    clearImage(f as SquareImageView)
                }
            }
            is MediaItemHolder -> {
                holder.binding.apply {
                    clearImage(f as AppCompatImageView)
                }
            }
        }
    }
}
