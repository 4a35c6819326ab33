package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AlertDialog
import app.binding.FilterViews
import app.binding.GroupViews
import app.binding.SortViews
import app.dialog.FilterGroupClickListener
import app.dialog.SortClickListener
import functions.Action
import kotlin.jvm.internal.Ref
import storage.DocumentFileHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The image loader's app module base (L registers the app's components; it registers none by
 * default), with static helpers called from elsewhere by their one-letter names: path pieces, the
 * filter, group, sort and delete dialogs, and a few formatting helpers.
 */
open class e_2 {
    open fun L(context: Context, glide: b, registry: j_2) {
    }

    companion object {

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE)

    /** Parent folder of [path], e.g. "/a/b" for "/a/b/c.jpg"; empty when there is none. */
    @JvmStatic
    fun A(path: String): String {
        val trimmed = path.trimEnd('/')
        val index = trimmed.lastIndexOf('/')
        return if (index <= 0) "" else trimmed.substring(0, index)
    }

    /** Last part of [path], e.g. "c.jpg" for "/a/b/c.jpg". */
    @JvmStatic
    fun w(path: String): String {
        return path.trimEnd('/').substringAfterLast('/')
    }

    /** MIME type from the extension of [path]; unknown extensions give application/octet-stream. */
    @JvmStatic
    fun z(path: String): String {
        val extension = w(path).substringAfterLast('.', "").lowercase(Locale.ROOT)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/octet-stream"
    }

    /** Today's date written with [pattern], as the label of that date format. */
    @JvmStatic
    fun r(pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
    }

    /** Full path of the folder [firstParent] on the volume holding [path]. */
    @JvmStatic
    fun y(context: Context, firstParent: String, path: String): String {
        val relative = DocumentFileHelper.relativePath(context, path) ?: return path
        val root = path.trimEnd('/').removeSuffix(relative).trimEnd('/')
        return if (firstParent.isEmpty()) root else "$root/$firstParent"
    }

    /** A failed result carrying [exception], for resumeWith. */
    @JvmStatic
    fun <T> n(exception: Throwable): Result<T> {
        return Result.failure(exception)
    }

    /** Whether an HTTP [method] may carry a request body: all but GET and HEAD. */
    @JvmStatic
    fun J(method: String): Boolean {
        return method != "GET" && method != "HEAD"
    }

    /** Asks the user to rate the app and opens its store page on yes. */
    @JvmStatic
    fun h(activity: Activity) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage("Enjoying the app? Please rate it.")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
                } catch (e: Exception) {
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Asks to confirm deleting the selected items; [action] runs on yes. */
    @JvmStatic
    fun o(activity: Activity, action: Action) {
        confirmDelete(activity, "Delete the selected items?", action)
    }

    /** Asks to confirm deleting the shown item; [action] runs on yes. */
    @JvmStatic
    fun p(activity: Activity, action: Action) {
        confirmDelete(activity, "Delete this item?", action)
    }

    private fun confirmDelete(activity: Activity, message: String, action: Action) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> action() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The media type filter dialog; [action] runs when the saved filter changes. */
    @JvmStatic
    fun a(activity: Activity, action: Action) {
        val ref = Ref.ObjectRef<Any?>()
        val views = FilterViews.inflate(activity.layoutInflater)
        ref.element = views
        val filter = prefs(activity).getInt("Filter_Type", 15)
        views.filterImages.isChecked = filter and 1 != 0
        views.filterVideos.isChecked = filter and 2 != 0
        views.filterGifs.isChecked = filter and 4 != 0
        views.filterRaws.isChecked = filter and 8 != 0
        AlertDialog.Builder(activity)
            .setView(views.root)
            .setPositiveButton(android.R.string.ok, FilterGroupClickListener(ref, activity, action, 0))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The grouping dialog; [action] runs when the saved grouping changes. */
    @JvmStatic
    fun b(activity: Activity, action: Action) {
        val ref = Ref.ObjectRef<Any?>()
        val views = GroupViews.inflate(activity.layoutInflater)
        ref.element = views
        val group = prefs(activity).getInt("Group_Type", 258)
        when (group and 0xff) {
            1 -> views.groupByDate.isChecked = true
            2 -> views.groupByMonth.isChecked = true
            4 -> views.groupByYear.isChecked = true
            8 -> views.groupByFolder.isChecked = true
            16 -> views.groupByDevice.isChecked = true
            64 -> views.groupByFormat.isChecked = true
        }
        views.groupByBucket.isChecked = group and 0x100 != 0
        AlertDialog.Builder(activity)
            .setView(views.root)
            .setPositiveButton(android.R.string.ok, FilterGroupClickListener(ref, activity, action, 1))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The sort dialog, for albums when [isAlbum]; [action] runs when the saved order changes. */
    @JvmStatic
    fun c(activity: Activity, isAlbum: Boolean, action: Action) {
        val ref = Ref.ObjectRef<Any?>()
        val views = SortViews.inflate(activity.layoutInflater)
        ref.element = views
        val sort = prefs(activity).getInt(if (isAlbum) "Album_Sort_Type" else "Media_Sort_Type", 34)
        when {
            sort and 1 != 0 -> views.sortByModified.isChecked = true
            sort and 4 != 0 -> views.sortByName.isChecked = true
            sort and 16 != 0 -> views.sortBySize.isChecked = true
            sort and 2 != 0 -> views.sortByDate.isChecked = true
            sort and 8 != 0 -> views.sortByResolution.isChecked = true
        }
        views.sortDescending.isChecked = sort and 0x20 != 0
        views.sortAscending.isChecked = sort and 0x20 == 0
        // Item count (16) only orders albums.
        if (!isAlbum) views.sortBySize.visibility = View.GONE
        AlertDialog.Builder(activity)
            .setView(views.root)
            .setPositiveButton(android.R.string.ok, SortClickListener(ref, isAlbum, activity, action))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
}
