/*
 * Handles the positive button of three dialogs, chosen by type, and casts the two untyped
 * arguments per branch. Type 0 maps the checked radio button to a date pattern and saves it. Type
 * 1 saves the album view type, clears saved column counts and refreshes the album screen. The last
 * branch checks a typed folder name and then tries several ways to create the folder under a
 * parent path, reporting each failure with a toast.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText

import app.album.AlbumDao2
import app.dialogs.ConflictConfirmCallback
import app.gallery.action.BaseFileActivity
import app.util.AppUtils

import com.BelmeNex.R
import com.BelmeNex.activity.Activity_G_Album
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.material.textfield.TextInputEditText

import kotlin.jvm.internal.Ref

import dialogs.DialogViews

import app.binding.DateFormatViews

import storage.DocumentFileHelper
import app.storage.FileActions

import java.io.File

// type 0 stores the date format, 1 the album view type, any other creates a new folder
class MultiActionClickListener(
    private val type: Int,
    private val first: Any,
    private val second: Any
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        when(type) {
            0 -> {
                // Type 0 expects an Activity and a Ref.ObjectRef whose element holds
                // DateFormatViews. Other arguments throw ClassCastException.
                val g = first as Activity
                val b = second as Ref.ObjectRef<*>
                val c = b.element as DateFormatViews
                // An unmatched id, including -1 when nothing is checked, falls back to MM/dd/yyyy.
                val s = when(c.formatGroup.checkedRadioButtonId) {
                    c.dayMonthYearSlash.id -> "dd/MM/yyyy"
                    c.dayMonthYearDash.id -> "dd-MM-yyyy"
                    c.monthDayYearDash.id -> "MM-dd-yyyy"
                    c.dayMonthYearDot.id -> "dd.MM.yyyy"
                    c.monthNameDayYear.id -> "MMMM d yyyy"
                    c.yearMonthDayDash.id -> "yyyy-MM-dd"
                    c.dayMonthNameYear.id -> "d MMMM yyyy"
                    else -> "MM/dd/yyyy"
                }

                // The key is spelled Date_Formate, and any reader of the format has to use that
                // same spelling.
                g.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE).edit()
                .putString("Date_Formate", s)
                .apply()
            }
            // Type 1 expects first to be DialogViews and second to be the Activity_G_Album that
            // receives the refresh calls.
            1 -> {
                val v = Activity_G_Album.DEFAULT_VALUE
                val a = first as DialogViews
                val g = second as Activity_G_Album
                // If the checked id matches none of the five buttons, no view type is written, but
                // the column counts below are still removed.
                when((a.viewTypeGroup as RadioGroup).checkedRadioButtonId) {
                    (a.viewTypeFirst as RadioButton).id -> g.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE).edit().putInt("Album_view_type", 1).apply()
                    (a.viewTypeSecond as RadioButton).id -> g.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE).edit().putInt("Album_view_type", 2).apply()
                    (a.viewTypeThird as RadioButton).id -> g.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE).edit().putInt("Album_view_type", 3).apply()
                    (a.viewTypeFourth as RadioButton).id -> g.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE).edit().putInt("Album_view_type", 4).apply()
                    (a.viewTypeFifth as RadioButton).id -> g.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE).edit().putInt("Album_view_type", 5).apply()
                }
                // A chosen view type brings its own column count, so saved column counts are dropped.
                g.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE).edit().remove("Album_Span_Port").remove("Album_Span_Land").apply()

                // The span count is recomputed only after the saved columns are removed. Then the
                // adapter and album list are refreshed, the menu is rebuilt and the dialog is
                // closed.
                g.updateSpanCount()
                g.notifyAdapter()
                g.showAlbums(g.albumList)
                g.invalidateOptionsMenu()

                di?.dismiss()
            }
            else -> {
                val a = second as AlbumDao2
                // The folder_name field is looked up in the first argument, a View, and the !!
                // throws if it is absent.
                val r: AppCompatEditText = (first as View).findViewById<TextInputEditText>(R.id.folder_name)!!

                // Surrounding spaces are dropped, so "  Trips " becomes "Trips". Each rejection
                // below shows a toast and returns before touching the file system.
                val name = r.text.toString().trim()
                val g = a.primary as BaseFileActivity

                if (name.isEmpty()) {
                    val string = g.getString(R.string.empty_name)
                    AppUtils.showToast(g, 0, string)
                    return
                }

                // A name containing any one of these characters, such as a/b, is rejected.
                val invalidCharacters = charArrayOf('/', '\n', '\r', '\t', '\u0000', '`', '?', '*', '\\', '<', '>', '|', '"', ':')

                for (c in invalidCharacters) {
                    if (name.contains(c)) {
                        val string = g.getString(R.string.invalid_name)
                        AppUtils.showToast(g, 0, string)
                        return
                    }
                }

                // The secondary value holds the parent directory path. An existing file or folder
                // with this name counts as taken.
                val b = a.secondary as String
                val folder = File(b, name)
                if (folder.exists()) {
                    val string = g.getString(R.string.name_taken)
                    AppUtils.showToast(g, 0, string)
                    return
                } else {
                    val path = "$b/$name"
                    val dialog = a.quaternary as AlertDialog
                    try {
                        // Creation is tried in this order: the restricted-path route, then a
                        // permission request, then a plain mkdirs, then the d_2.m() branch. If
                        // isRestrictedPath is true but createFolder fails, the later routes are
                        // still tried.
                        if (FileActions.isRestrictedPath(g, path) && FileActions.createFolder(g, path)) {
                            a.confirmFolder(dialog, path)
                        } else if (DocumentFileHelper.requiresPermission(g, path)) {
                            val o1 = path
                            val o2 = a
                            // The permission result is passed on to a ConflictConfirmCallback
                            // built from the AlbumDao2, the path and the dialog, not handled in
                            // this method.
                            g.checkPathPermission(path) { ConflictConfirmCallback(o2, o1, dialog)(it as Boolean) }
                        } else if (File(path).mkdirs()) {
                            a.confirmFolder(dialog, path)
                        } else if (d_2.m()) {
                            val s = e_2.A(path).trimEnd('/')
                            // Trailing slashes are removed before the comparison. An empty result,
                            // or the internal storage path in any letter case, leads to a
                            // persisted-permission check, and anything else leads to an error
                            // toast.
                            if (s.isEmpty() || s.equals(AppUtils.getInternalStoragePath(g), ignoreCase = true)) {
                                val o1 = path
                                val o2 = a
                                g.checkPersistedPermission(path, ConflictConfirmCallback(o2, dialog, o1))
                            } else {
                                val string = g.getString(R.string.errorpathuripattern, e_2.w(path))
                                AppUtils.showToast(g, 0, string)
                            }
                        } else {
                            val string = g.getString(R.string.errorpathuripattern, e_2.w(path))
                            AppUtils.showToast(g, 0, string)
                        }
                    } catch (e: Exception) {
                        // Any exception from these file operations is reported through
                        // AppUtils.showException instead of escaping the click handler.
                        AppUtils.showException(g, e)
                    }

                }

            }
        }
    }
}
