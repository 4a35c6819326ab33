/*
 * inflate finds nine views by id and casts each by its index. The id list and the constructor call
 * must keep the same order: indices 0 and 6 are the two RadioGroups and the rest are RadioButtons.
 * A missing id throws NullPointerException with its resource name before any cast is tried.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import androidx.viewbinding.ViewBindings
import com.BelmeNex.R

/** Views of the sort dialog (layout dialog_sort). */
class SortViews(
    @JvmField val root: ScrollView,
    @JvmField val sortGroup: RadioGroup,
    @JvmField val sortByName: RadioButton,
    @JvmField val sortBySize: RadioButton,
    @JvmField val sortByDate: RadioButton,
    @JvmField val sortByModified: RadioButton,
    @JvmField val sortByResolution: RadioButton,
    @JvmField val orderGroup: RadioGroup,
    @JvmField val sortAscending: RadioButton,
    @JvmField val sortDescending: RadioButton
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SortViews {
            val view = inflater.inflate(R.layout.dialog_sort, null, false)
            val ids = intArrayOf(R.id.sort_group, R.id.sort_by_name, R.id.sort_by_size, R.id.sort_by_date,
                R.id.sort_by_modified, R.id.sort_by_resolution, R.id.order_group, R.id.sort_ascending, R.id.sort_descending)
            val views = ids.map {
                // Looking each view up as a plain View leaves the class check to the casts below,
                // where a mismatch throws ClassCastException.
                ViewBindings.findChildViewById<View>(view, it)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(it))
            }
            // The root cast takes for granted that the top view of dialog_sort is a ScrollView.
            return SortViews(view as ScrollView, views[0] as RadioGroup, views[1] as RadioButton, views[2] as RadioButton,
                views[3] as RadioButton, views[4] as RadioButton, views[5] as RadioButton, views[6] as RadioGroup,
                views[7] as RadioButton, views[8] as RadioButton)
        }
    }
}
