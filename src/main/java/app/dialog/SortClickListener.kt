/*
 * Builds a sort code from a sort dialog's views and saves it under the album key or the media key
 * of Gallery_Preference. The callback runs only when the code changed.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface

import kotlin.jvm.internal.Ref

import app.binding.SortViews

import functions.Action

class SortClickListener(
    private val view: Ref.ObjectRef<Any?>,
    private val isAlbum: Boolean,
    private val activity: Activity,
    private val callback: Action
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        val c = view.element as SortViews
        var tempSortType = 0
        // Only the first checked field in this order counts: modified 1, name 4, size 16, date 2,
        // resolution 8, or 0 if none is checked.
        if (c.sortByModified.isChecked) tempSortType += 1
        else if (c.sortByName.isChecked) tempSortType += 4
        else if (c.sortBySize.isChecked) tempSortType += 16
        else if (c.sortByDate.isChecked) tempSortType += 2
        else if (c.sortByResolution.isChecked) tempSortType += 8

        // Descending adds 32 on top, so name descending gives 4 + 32 = 36, and the default of 34
        // is date descending.
        if (c.sortDescending.isChecked) tempSortType += 0x20

        // isAlbum only picks the key. Both sides compare with a default of 34, so saving date
        // descending when nothing is stored skips the write and the callback.
        if (isAlbum) {
            if (activity.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE)
                    .getInt("Album_Sort_Type", 34) != tempSortType) {

                activity.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE)
                    .edit()
                    .putInt("Album_Sort_Type", tempSortType)
                    .apply()

                callback()

            }
        } else {
            if (activity.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE)
                    .getInt("Media_Sort_Type", 34) != tempSortType) {

                activity.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE)
                    .edit()
                    .putInt("Media_Sort_Type", tempSortType)
                    .apply()

                callback()

            }
        }
    }
}
