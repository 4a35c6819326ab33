package app.tags

import android.app.Activity
import android.media.MediaCodec
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.album.RecordInsertionAdapter
import app.dialog.DialogKeyListener
import app.dialog.DismissOrCallbackClickListener
import app.gallery.media.GroupConverter
import codec.CodecAdapter
import com.BelmeNex.R
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

/**
 * One class in several roles, chosen by constructor: the Tag table's DAO (kind 0), the view
 * bindings whose root comes first (kinds 25 to 29, 26 also from inflate, and 30 for the add-tag
 * dialog), the permission message dialog (kind 31), the drawable-to-bytes transcoder of the image
 * loader (kind 13) and the adapter of a started media codec (kind 32).
 */
class SlideShowBinding private constructor(@JvmField val kind: Int) : ViewBinding, CodecAdapter {
    // DAO role
    @JvmField var database: RoomDatabase? = null
    @JvmField var converter: GroupConverter? = null
    @JvmField var insertAdapter: RecordInsertionAdapter? = null

    // Binding roles
    @JvmField var rootView: View? = null
    @JvmField var indicator: Any? = null
    @JvmField var content: Any? = null
    @JvmField var btnCancel: Any? = null
    @JvmField var btnPositive: Any? = null
    @JvmField var etSetTag: Any? = null
    @JvmField var tagNameLayout: Any? = null

    // Dialog role
    @JvmField var dialog: AlertDialog? = null
    @JvmField var resultCallback: Any? = null
    @JvmField var cancelCallback: Any? = null

    // Transcoder role: bitmaps go through the bitmap transcoder, GIFs through the GIF one
    @JvmField var bitmapPool: BitmapPool? = null
    @JvmField var bitmapTranscoder: Any? = null
    @JvmField var gifTranscoder: Any? = null

    // Codec adapter role
    @JvmField var codec: MediaCodec? = null

    constructor(bitmapPool: BitmapPool, bitmapTranscoder: Any, gifTranscoder: Any, kind: Int) : this(kind) {
        this.bitmapPool = bitmapPool
        this.bitmapTranscoder = bitmapTranscoder
        this.gifTranscoder = gifTranscoder
    }

    constructor(codec: MediaCodec) : this(32) {
        this.codec = codec
    }

    constructor(db: RoomDatabase) : this(0) {
        database = db
        converter = GroupConverter()
        insertAdapter = RecordInsertionAdapter(this, db, 1)
    }

    /** The root and two child views; the ads row (25) keeps its banner container as content. */
    constructor(root: View, indicator: Any?, content: Any?, kind: Int) : this(kind) {
        this.rootView = root
        this.indicator = indicator
        this.content = content
    }

    constructor(root: View, btnCancel: Any?, btnPositive: Any?, etSetTag: Any?, tagNameLayout: Any?) : this(30) {
        this.rootView = root
        this.btnCancel = btnCancel
        this.btnPositive = btnPositive
        this.etSetTag = etSetTag
        this.tagNameLayout = tagNameLayout
    }

    /**
     * Shows a message dialog: the positive button closes it and reports true to resultCallback,
     * the negative button and the back key run cancelCallback. cancelable lets a touch outside
     * close it.
     */
    constructor(activity: Activity, message: String, title: String, cancelable: Boolean, resultCallback: Any?, cancelCallback: Any?) : this(31) {
        this.resultCallback = resultCallback
        this.cancelCallback = cancelCallback
        val view = activity.layoutInflater.inflate(R.layout.dialog_message, null)
        view.findViewById<TextView>(R.id.message)!!.text = message
        val alertDialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
            .setView(view)
            .setTitle(title)
            .setPositiveButton(R.string.ok, DismissOrCallbackClickListener(0, this))
            .setNegativeButton(R.string.cancel, DismissOrCallbackClickListener(1, this))
            .create()
        alertDialog.setCanceledOnTouchOutside(cancelable)
        alertDialog.setOnKeyListener(DialogKeyListener(this, 0))
        dialog = alertDialog
        alertDialog.show()
    }

    companion object {
        /**
         * The media thumbnail row (kind 26): the selection indicator and the thumbnail, checked in
         * that order; the first one missing is named in the exception.
         */
        @JvmStatic
        fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?): SlideShowBinding {
            val view = layoutInflater.inflate(R.layout.item_media_grid, parent, false)
            var missingId = R.id.video_indicator
            val indicator = ViewBindings.findChildViewById<View>(view, R.id.video_indicator)
            if (indicator != null) {
                missingId = R.id.thumbnail
                val thumb = ViewBindings.findChildViewById<View>(view, R.id.thumbnail)
                if (thumb != null) {
                    return SlideShowBinding(view as RelativeLayout, indicator, thumb, 26)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    // The media thumbnail row's selection indicator and thumbnail.
    val ivCheck: View
        get() = indicator as View
    val ivThumb: ImageView
        get() = content as ImageView

    // The ads row's banner container.
    val containerView: Any?
        get() = content

    // The slideshow screen (23): the top image and the pager.
    val imageView: Any?
        get() = indicator

    val viewPager: com.BelmeNex.customView.CustomViewPager
        get() = content as com.BelmeNex.customView.CustomViewPager

    override fun getRoot(): View {
        return rootView!!
    }

    /** Every Tag row; mediaList stays an empty list, as TagModel keeps it only on the object. */
    fun getAll(): ArrayList<TagModel> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM Tag", 0)
        val db = database!!
        db.assertNotSuspendingTransaction()
        val cursor = db.query(statement)
        try {
            val idIndex = cursor.getColumnIndexOrThrow("tag_id")
            val displayNameIndex = cursor.getColumnIndexOrThrow("display_name")
            val tagIndex = cursor.getColumnIndexOrThrow("tag")
            val result = ArrayList<TagModel>(cursor.count)
            while (cursor.moveToNext()) {
                val id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex)
                result.add(TagModel(id, cursor.getString(displayNameIndex), cursor.getString(tagIndex), ArrayList()))
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    fun getAllTags(): ArrayList<TagModel> = getAll()

    fun tagExists(tag: String): Boolean {
        val statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM Tag WHERE tag = ?)", 1)
        statement.bindString(1, tag)
        val db = database!!
        db.assertNotSuspendingTransaction()
        val cursor = db.query(statement)
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0
        } finally {
            cursor.close()
            statement.release()
        }
    }

    fun insertTag(tag: TagModel) {
        val db = database!!
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            insertAdapter!!.insert(tag)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
