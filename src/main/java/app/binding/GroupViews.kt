/*
 * inflate looks up nine ids in the order of the constructor's parameters, then casts each found
 * view by its position in that list. The first missing id ends the lookup with a
 * NullPointerException that names it. A found view of the wrong class fails its cast with
 * ClassCastException instead.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import androidx.viewbinding.ViewBindings
import com.BelmeNex.R

/** Views of the group-by dialog (layout dialog_group). */
class GroupViews(
    @JvmField val root: ScrollView,
    @JvmField val groupByGroup: RadioGroup,
    @JvmField val groupByNone: RadioButton,
    @JvmField val groupByDate: RadioButton,
    @JvmField val groupByMonth: RadioButton,
    @JvmField val groupByYear: RadioButton,
    @JvmField val groupByFolder: RadioButton,
    @JvmField val groupByDevice: RadioButton,
    @JvmField val groupByFormat: RadioButton,
    @JvmField val groupByBucket: CheckBox
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): GroupViews {
            val view = inflater.inflate(R.layout.dialog_group, null, false)
            // This order is the contract with the constructor call below: views[0] must be the
            // RadioGroup and views[8] the CheckBox. Adding or moving an id means changing both
            // places.
            val ids = intArrayOf(R.id.group_by_group, R.id.group_by_none, R.id.group_by_date, R.id.group_by_month,
                R.id.group_by_year, R.id.group_by_folder, R.id.group_by_device, R.id.group_by_format, R.id.group_by_bucket)
            // map runs in order and the throw leaves it early, so once one id is missing, the
            // later ids are not looked up.
            val views = ids.map {
                ViewBindings.findChildViewById<android.view.View>(view, it)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(it))
            }
            return GroupViews(view as ScrollView, views[0] as RadioGroup, views[1] as RadioButton, views[2] as RadioButton,
                views[3] as RadioButton, views[4] as RadioButton, views[5] as RadioButton, views[6] as RadioButton,
                views[7] as RadioButton, views[8] as CheckBox)
        }
    }
}
