/*
 * Shows TagModel rows in one of two layouts, fixed by the constructor used. The no-argument
 * constructor gives removable rows of a name and an icon. The three-argument constructor gives
 * rows of a name and a checkbox whose state comes from checkedTags. viewType picks the branch in
 * every adapter method, so one adapter never mixes the two layouts. The no-argument form leaves
 * activity and tagList null, and both must be set before the RecyclerView asks for a count or a
 * view, since those methods use !! on them.
 */
package app.gallery

import com.BelmeNex.R
import android.app.Activity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.gallery.tasks.ItemClickListener
import app.gallery.tasks.MediaClickListener
import app.tags.SlideShowBinding
import app.tags.TagModel
import kotlin.jvm.internal.Ref

class TagAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 0: removable tag rows, 1: checkable tag rows
    private var viewType: Int = 0
    var activity: Activity? = null
    var tagList: ArrayList<TagModel>? = null
    var listener: Any? = null
    /**
     * Keyed by tag id; a row shows as checked exactly when its tag's id is a key, whatever the
     * value.
     */
    var checkedTags: HashMap<Int?, Any?>? = null

    constructor(
        activity: Activity,
        tagList: ArrayList<TagModel>,
        hashMap: HashMap<Int?, Any?>?
    ) : this() {
        this.viewType = 1
        this.activity = activity
        this.tagList = tagList
        this.checkedTags = hashMap
    }


    /**
     * The JVM name differs because the tagList property already generates a setter named
     * setTagList with this signature; notifyDataSetChanged then redraws every row.
     */
    @JvmName("replaceTagList")
    fun setTagList(arrayList: ArrayList<TagModel>) {
        this.tagList = arrayList
        notifyDataSetChanged()
    }

    /**
     * Both types count tagList, which throws NullPointerException if the list was never set.
     */
    override fun getItemCount(): Int {
        when (viewType) {
            0 -> return tagList!!.size
            else -> return tagList!!.size
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        when (viewType) {
            0 -> {
                val tagViewHolder = viewHolder as TagViewHolder
                val tagModel: TagModel = this.tagList!![i]
                val slideShowBinding = tagViewHolder.binding
                (slideShowBinding.content as TextView).text = tagModel.tag
                (slideShowBinding.indicator as ImageView).setOnClickListener(
                    ItemClickListener(
                        this,
                        i,
                        2
                    )
                )
            }

            else -> {
                val checkableViewHolder = viewHolder as CheckableTagViewHolder
                // The row's tag is placed in a Ref that is handed to the checkbox listener
                // together with the index.
                val tagRef = Ref.ObjectRef<TagModel>()
                tagRef.element = this.tagList!![i]
                val slideShowBinding2 = checkableViewHolder.binding
                (slideShowBinding2.content as TextView).text = this.tagList!![i].tag
                val contains = checkedTags!!.containsKey(tagRef.element.id)
                val checkBox = slideShowBinding2.indicator as CheckBox
                // setChecked does not fire click listeners, so restoring the state here does not
                // reach the listener left from the holder's previous bind.
                checkBox.setChecked(contains)
                checkBox.setOnClickListener(MediaClickListener(this, tagRef, i, 1))
                (slideShowBinding2.content as TextView).setOnClickListener(
                    ClickBlocker(
                        1
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        // Each branch inflates its layout and looks up two children in order, recording the id
        // being looked up so the NullPointerException names the first one missing. item_tag needs
        // tag_icon, then tag_name; item_tag_check needs tag_check, then tag_name.
        when (viewType) {
            0 -> {
                val view = activity!!.layoutInflater.inflate(R.layout.item_tag, viewGroup, false)
                var missingId = R.id.tag_icon
                val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.tag_icon)
                if (imageView != null) {
                    missingId = R.id.tag_name
                    val textView = ViewBindings.findChildViewById<TextView>(view, R.id.tag_name)
                    if (textView != null) {
                        val layout = view as LinearLayout
                        val slideShowBinding = SlideShowBinding(layout, imageView, textView, 28)
                        val tagViewHolder = TagViewHolder(layout)
                        tagViewHolder.binding = slideShowBinding
                        return tagViewHolder
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                val view = activity!!.layoutInflater.inflate(R.layout.item_tag_check, viewGroup, false)
                var missingId = R.id.tag_check
                val checkBox = ViewBindings.findChildViewById<CheckBox>(view, R.id.tag_check)
                if (checkBox != null) {
                    missingId = R.id.tag_name
                    val textView = ViewBindings.findChildViewById<TextView>(view, R.id.tag_name)
                    if (textView != null) {
                        val layout = view as LinearLayout
                        val slideShowBinding2 = SlideShowBinding(layout, checkBox, textView, 29)
                        val checkableViewHolder = CheckableTagViewHolder(layout)
                        checkableViewHolder.binding = slideShowBinding2
                        return checkableViewHolder
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }
}
