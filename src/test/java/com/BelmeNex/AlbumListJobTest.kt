/*
 * Runs the album list activity under Robolectric over folders of generated PNGs and reads back the
 * album names its list shows. openAlbums writes each folder's pictures with a chosen last-modified
 * time, opens a media store over them and builds the activity. sortBy drives the sort dialog
 * through its radio buttons. names lays the list out and reads each row's first text in adapter
 * order, and waitForNames repeats that until the expected order appears.
 */
package com.BelmeNex

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.BelmeNex.activity.Activity_G_Album
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The album list's own actions: sorting the albums, changing the view type, and a list of many albums. */
@RunWith(RobolectricTestRunner::class)
class AlbumListJobTest {

    /** The database instance is static and would outlive this test's data folder. */
    @After
    fun closeDatabase() = closeDatabaseAfterAppWork()

    @Test
    fun sortingTwoAlbumsByNameAscendingThenDescending() {
        // Zulu is the newer and smaller album, so neither the default date order nor a size order gives name order.
        val album = openAlbums(mapOf("Alpha" to 2, "Zulu" to 1), newest = "Zulu")
        val list = album.binding.recyclerview as RecyclerView
        assertEquals(listOf("Zulu", "Alpha"), names(list, 2))

        sortBy(album, "Name", "Ascending")
        assertEquals(listOf("Alpha", "Zulu"), waitForNames(list, listOf("Alpha", "Zulu")))
        sortBy(album, "Name", "Descending")
        assertEquals(listOf("Zulu", "Alpha"), waitForNames(list, listOf("Zulu", "Alpha")))
    }

    @Test
    fun changingTheViewTypeKeepsTheAlbums() {
        val album = openAlbums(mapOf("Alpha" to 2, "Zulu" to 1), newest = "Zulu")
        val list = album.binding.recyclerview as RecyclerView
        assertEquals(listOf("Zulu", "Alpha"), names(list, 2))

        shadowOf(album).clickMenuItem(R.id.action_view_type)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<RadioButton>(R.id.view_type_list)!!.performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertEquals(listOf("Zulu", "Alpha"), names(list, 2))
        assertEquals(View.GONE, (album.binding.emptyText as TextView).visibility)
    }

    @Test
    fun eightFoldersShowEightAlbums() {
        val folders = (1..8).associate { "Folder$it" to 1 }
        val album = openAlbums(folders, newest = "Folder1")
        // Every folder but Folder1 has the same last-modified time, so their order is not fixed
        // and the names are compared as a set.
        assertEquals(folders.keys, names(album.binding.recyclerview as RecyclerView, 8).toSet())
    }

    /**
     * Each picture is a 4×3 PNG. The folder named [newest] gets a later last-modified time than
     * every other folder, which decides the default date order.
     */
    private fun openAlbums(folders: Map<String, Int>, newest: String): Activity_G_Album {
        val app = RuntimeEnvironment.getApplication()
        val root = File(app.cacheDir, "example")
        for ((name, count) in folders) {
            val folder = File(root, name).apply { mkdirs() }
            for (i in 1..count) {
                val file = File(folder, "p$i.png")
                file.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
                file.setLastModified(if (name == newest) 1_700_000_000_000L else 1_600_000_000_000L)
            }
        }
        openMediaStore(root)
        return Robolectric.buildActivity(Activity_G_Album::class.java).setup().get()
    }

    /** Chooses [key] and [order] in the album sort dialog and confirms it. */
    private fun sortBy(album: Activity_G_Album, key: String, order: String) {
        shadowOf(album).clickMenuItem(R.id.action_group) // titled "Sort"
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Buttons are matched by label across the whole dialog tree; first throws
        // NoSuchElementException if no visible button has that text.
        radios(dialog.window!!.decorView).first { it.text == key }.performClick()
        radios(dialog.window!!.decorView).first { it.text == order }.performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Searches depth first and keeps only visible radio buttons, so a label that exists only on a
     * hidden button cannot be chosen.
     */
    private fun radios(view: View): List<RadioButton> = when (view) {
        is RadioButton -> if (view.visibility == View.VISIBLE) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { radios(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits until the list shows [expected] or the reload is given up on, and returns what it shows. */
    private fun waitForNames(list: RecyclerView, expected: List<String>): List<String> {
        // Makes up to 100 further reads 50 ms apart, about 5 s. On timeout it returns the last
        // rows shown, so the caller's assertion reports the actual order.
        var shown = names(list, expected.size)
        for (i in 0 until 100) {
            if (shown == expected) break
            Thread.sleep(50)
            shown = names(list, expected.size)
        }
        return shown
    }

    /** The album names the list shows, in order, once it shows [count] rows. */
    private fun names(list: RecyclerView, count: Int): List<String> {
        for (i in 0 until 100) {
            // Each try flushes the main looper, then measures and lays the list out by hand at a
            // fixed 1080×8000 size so that child views exist to read.
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 8000)
            if (list.childCount >= count) break
            Thread.sleep(50)
        }
        // Child views need not sit in adapter order, so they are sorted by adapter position. Each
        // row gives its first text as the album name. If fewer than [count] rows appear after 100
        // tries, it returns whatever rows are there.
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) }
            .map { texts(it).first() }
    }
}
