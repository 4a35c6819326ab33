/*
 * Saves the choices of a filter dialog or a grouping dialog to Gallery_Preference when the user
 * confirms. The views come through a Ref holder, cast to FilterViews for type 0 and to GroupViews
 * otherwise. The callback runs only when the new value differs from the stored one, so confirming
 * an unchanged dialog does nothing.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface

import kotlin.jvm.internal.Ref

import app.binding.FilterViews
import app.binding.GroupViews

import functions.Action

class FilterGroupClickListener(
    private val view: Ref.ObjectRef<Any?>,
    private val activity: Activity,
    private val callback: Action,
    private val type: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        when(type) {
            0 -> {
                val b = view.element as FilterViews
                // Each checked media kind adds its own bit. Images and GIFs give 1 + 4 = 5, and
                // all four kinds give 15.
                var tempFilterType = 0
                if (b.filterImages.isChecked) tempFilterType += 1
                if (b.filterVideos.isChecked) tempFilterType += 2
                if (b.filterGifs.isChecked) tempFilterType += 4
                if (b.filterRaws.isChecked) tempFilterType += 8
                // nothing checked means every type is shown
                if (tempFilterType == 0) tempFilterType = 15

                // The stored value defaults to 15. With nothing saved yet, picking every kind
                // counts as no change and skips both the write and the callback.
                if (activity.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE)
                        .getInt("Filter_Type", 15) != tempFilterType) {
                    activity.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE)
                        .edit()
                        .putInt("Filter_Type", tempFilterType)
                        .apply()

                    callback()
                }

            }
            else -> {
                val c = view.element as GroupViews

                var tempGroupBy = 0
                // Only the first checked grouping in this order counts, giving 1, 2, 4, 8, 16 or
                // 64, and 0 if none is checked.
                if (c.groupByDate.isChecked) tempGroupBy = 1
                else if (c.groupByMonth.isChecked) tempGroupBy = 2
                else if (c.groupByYear.isChecked) tempGroupBy = 4
                else if (c.groupByFolder.isChecked) tempGroupBy = 8
                else if (c.groupByDevice.isChecked) tempGroupBy = 16
                else if (c.groupByFormat.isChecked) tempGroupBy = 64

                // The bucket box is a separate flag added on top, so month plus bucket gives 2 +
                // 256 = 258, the default read below.
                if (c.groupByBucket.isChecked) tempGroupBy += 0x100

                if (activity.applicationContext.getSharedPreferences(
                        "Gallery_Preference",
                        Context.MODE_PRIVATE
                    )
                        .getInt("Group_Type", 258) != tempGroupBy
                ) {

                    activity.applicationContext.getSharedPreferences(
                        "Gallery_Preference",
                        Context.MODE_PRIVATE
                    )
                        .edit()
                        .putInt("Group_Type", tempGroupBy)
                        .apply()

                    callback()

                }
            }
        }
    }
}
