/*
 * Holds a root and six child views in the slots a to f, which mean different things on the album
 * media screen and in the tag dialog. Each named getter casts its slot on every read, so it only
 * works on the layout whose slot holds that type; toolbar, for one, throws ClassCastException on
 * the tag dialog, where f is the button row.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.BelmeNex.R

/**
 * A root view and six children. Activity_G_AlbumMedia builds it over its screen (bottom bar,
 * header, media list, fast scroller, empty text, toolbar); inflate() builds it over the tag
 * dialog (dialog_add_tag: cancel, save, tag list, add button, empty text, button row).
 */
class ConflictDialogBinding(
    @JvmField val root: View,
    @JvmField val a: View,
    @JvmField val b: View,
    @JvmField val c: View,
    @JvmField val d: View,
    @JvmField val e: View,
    @JvmField val f: View
) {
    /**
     * In both layouts c is the list and e the empty text, so each pair here names the same view.
     */
    val recyclerView: RecyclerView get() = c as RecyclerView
    val rvTags: RecyclerView get() = c as RecyclerView
    val emptyText: TextView get() = e as TextView
    val tvNoTags: TextView get() = e as TextView

    // The album media screen
    val linearLayout: LinearLayout get() = a as LinearLayout
    /**
     * linearLayout and adContainer both cast a to LinearLayout, so on this screen a must be a
     * LinearLayout.
     */
    val adContainer: LinearLayout get() = a as LinearLayout
    val headerText: TextView get() = b as TextView
    val mediaFastScroller: View get() = d
    val toolbar: Toolbar get() = f as Toolbar

    // The tag dialog
    val cancelView: LinearLayout get() = a as LinearLayout
    val confirmView: LinearLayout get() = b as LinearLayout
    val addView: ImageView get() = d as ImageView

    companion object {
        /** Inflates the tag dialog and finds its views. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ConflictDialogBinding {
            // Inflated with no parent and not attached, as a dialog's content.
            val view = inflater.inflate(R.layout.dialog_add_tag, null, false)
            // id is set before each lookup, so the message below names the first missing view,
            // checked in the order cancel, ok, add image, list, row, empty text.
            var id = R.id.cancel_button
            val cancel = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (cancel != null) {
                id = R.id.ok_button
                val ok = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (ok != null) {
                    id = R.id.add_tag_image
                    val add = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (add != null) {
                        id = R.id.tag_recycler
                        val list = ViewBindings.findChildViewById<RecyclerView>(view, id)
                        if (list != null) {
                            id = R.id.buttons_row
                            val row = ViewBindings.findChildViewById<LinearLayout>(view, id)
                            if (row != null) {
                                id = R.id.tag_empty_text
                                val empty = ViewBindings.findChildViewById<TextView>(view, id)
                                if (empty != null) {
                                    // The argument order puts the list in c, the add image in d
                                    // and the empty text in e, as the getters read them; the root
                                    // must be a CoordinatorLayout or the cast throws.
                                    return ConflictDialogBinding(view as CoordinatorLayout, cancel, ok, list, add, empty, row)
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
