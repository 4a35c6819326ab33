/*
 * Holds a root and six children in the slots a to f, with kind naming the layout they were found
 * in. The kind 0 and kind 6 getters return plain Views for the caller to cast, while the kind 5
 * getters cast on every read and throw ClassCastException when a slot holds another type. Only the
 * slideshow dialog is built here, by inflate; the other kinds come straight from the constructor.
 */
package dialogs

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.BelmeNex.R
import com.BelmeNex.customView.SquareCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A root view and six children, shared by three layouts; kind tells which:
 * 0 the slideshow dialog (dialog_slideshow: cancel, start, interval, transition, loop, interval
 * layout), 5 the album row with three thumbnails (album_item_pair: card, count, three images,
 * name), 6 the album view-type dialog (dialog_view_type: the group and its five buttons).
 */
class DialogViews(
    @JvmField val root: View,
    @JvmField val a: View,
    @JvmField val b: View,
    @JvmField val c: View,
    @JvmField val d: View,
    @JvmField val e: View,
    @JvmField val f: View,
    @JvmField val kind: Int
) {
    // kind 0, the slideshow dialog
    val cancelButton: View get() = a
    /**
     * dismissButton is a second name for slot a, as saveButton is for b and spinner for d.
     */
    val dismissButton: View get() = a
    val confirmButton: View get() = b
    val saveButton: View get() = b
    val intervalInput: View get() = c
    val animationSpinner: View get() = d
    val spinner: View get() = d
    val loopSwitch: View get() = e
    val intervalLayout: View get() = f

    // kind 5, the album row
    val squareCard: SquareCardView get() = a as SquareCardView
    /**
     * For kind 5 the card sits in a, the count in b, the three thumbnails in c to e in order and
     * the name in f.
     */
    val count: TextView get() = b as TextView
    val imageView1: AppCompatImageView get() = c as AppCompatImageView
    val imageView2: AppCompatImageView get() = d as AppCompatImageView
    val imageView3: AppCompatImageView get() = e as AppCompatImageView
    val name: TextView get() = f as TextView

    // kind 6, the view-type dialog; the stored types 1..5 are big, medium, small, list, staggered
    val viewTypeGroup: View get() = a
    /**
     * The slots are not in type order: b holds the fifth button, c the fourth, d the first, e the
     * third and f the second, so code building kind 6 must pass them in that order.
     */
    val viewTypeFifth: View get() = b
    val viewTypeFourth: View get() = c
    val viewTypeFirst: View get() = d
    val viewTypeThird: View get() = e
    val viewTypeSecond: View get() = f

    companion object {
        /** Inflates the slideshow dialog and finds its views. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogViews {
            // Inflated with no parent, for use as a dialog's content.
            val view = inflater.inflate(R.layout.dialog_slideshow, null, false)
            // id is updated before each lookup, so the exception at the end names the first view
            // that is missing.
            var id = R.id.cancel_button
            val cancel = ViewBindings.findChildViewById<LinearLayout>(view, id)
            if (cancel != null) {
                id = R.id.ok_button
                val ok = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (ok != null) {
                    id = R.id.interval_input
                    val interval = ViewBindings.findChildViewById<TextInputEditText>(view, id)
                    if (interval != null) {
                        id = R.id.buttons_row
                        // buttons_row must be present but is not kept; it fills no slot.
                        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                            id = R.id.animation_spinner
                            val spinner = ViewBindings.findChildViewById<Spinner>(view, id)
                            if (spinner != null) {
                                id = R.id.loop_switch
                                val loop = ViewBindings.findChildViewById<SwitchCompat>(view, id)
                                if (loop != null) {
                                    id = R.id.interval_layout
                                    val layout = ViewBindings.findChildViewById<TextInputLayout>(view, id)
                                    if (layout != null) {
                                        // cancel, ok, interval, spinner, loop and layout fill a to
                                        // f, which the kind 0 getters read; the root must be a
                                        // CoordinatorLayout or the cast throws.
                                        return DialogViews(view as CoordinatorLayout, cancel, ok, interval, spinner, loop, layout, 0)
                                    }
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
