/*
 * Checks the tags screen after a picture is tagged through the UI. openTagsScreen writes two PNGs,
 * tags a.png "Trip" from the Camera grid through addNewTag, and starts the tags screen from the
 * album list's help row. The first test reads that screen's grid, tag strip and toolbar menu. The
 * second test tags a picture there as "Beach" and waits for the strip to grow, using waitFor
 * wherever results arrive later.
 */
package com.BelmeNex

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.gallery.MediaAdapter2
import app.gallery.MediaGridAdapter2
import com.BelmeNex.activity.ActivityTagList
import com.BelmeNex.activity.Activity_G_Album
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The tags screen, opened from the album list after a picture was tagged in its album's grid: it
 * shows the tag's media with its options menu, and a tag made in its own selection bar joins the
 * strip at once.
 */
@RunWith(RobolectricTestRunner::class)
class TagListJobTest {

    /** The database instance is static and would outlive this test's data folder. */
    @After
    fun closeDatabase() = closeDatabaseAfterAppWork()

    @Test
    fun tagsScreenShowsTheTagsMediaAndItsMenu() {
        val tags = openTagsScreen()
        val grid = tags.binding.mediaRecycler as RecyclerView
        // Only a.png was tagged, so b.png must be absent; header rows are dropped before the names
        // are compared.
        assertEquals(listOf("a.png"), (grid.adapter as MediaAdapter2).mediaList.filter { !it.isHeader }.map { it.name })
        assertEquals(listOf("Trip"), stripTexts(tags))
        // The menu is filled after setup, which is why openTagsScreen waits for it before
        // returning.
        assertNotNull((tags.binding.toolbar as Toolbar).menu.findItem(R.id.action_sort))
    }

    @Test
    fun aTagAddedFromTheSelectionBarAppearsInTheStrip() {
        val tags = openTagsScreen()
        val grid = tags.binding.mediaRecycler as RecyclerView
        val adapter = grid.adapter as MediaAdapter2
        // Long-clicks the first non-header row, which starts selection mode as a user would.
        longClickable((0 until grid.childCount).map { grid.getChildAt(it) }
            .first { !adapter.mediaList[grid.getChildAdapterPosition(it)].isHeader })!!.performLongClick()
        // Runs posted main-thread work so actionMode exists before the selection bar item is used.
        shadowOf(Looper.getMainLooper()).idle()
        // Calls the selection bar's handler directly with a fake menu item instead of tapping the
        // bar.
        adapter.listener!!.onActionItemClicked(adapter.actionMode!!, RoboMenuItem(R.id.add_label_btn))
        addNewTag("Beach")
        // The strip already holds Trip, so waiting for more than one entry keeps the old strip
        // from being read.
        waitFor(tags.binding.tagRecycler as RecyclerView) { stripTexts(tags).size > 1 }
        // The new tag follows the existing one.
        assertEquals(listOf("Trip", "Beach"), stripTexts(tags))
    }

    /** Tags a.png "Trip" in the Camera album's grid, then opens the tags screen from the album list. */
    private fun openTagsScreen(): ActivityTagList {
        val app = RuntimeEnvironment.getApplication()
        val camera = File(app.cacheDir, "example/Camera").apply { mkdirs() }
        for (name in listOf("a.png", "b.png")) {
            File(camera, name).outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        openMediaStore(camera.parentFile!!)

        val album = Robolectric.buildActivity(Activity_G_Album::class.java).setup().get()
        val grid = openAlbumGrid(album).binding.recyclerView as RecyclerView
        val shown = (grid.adapter as MediaGridAdapter2).mediaList
        longClickable((0 until grid.childCount).map { grid.getChildAt(it) }
            .first { shown[grid.getChildAdapterPosition(it)].name == "a.png" })!!.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = grid.adapter as MediaGridAdapter2
        adapter.binding!!.onActionItemClicked(adapter.actionMode!!, RoboMenuItem(R.id.add_label_btn))
        addNewTag("Trip")

        (album.binding.helpRow as View).performClick()
        // Builds the tags screen from the intent that the help row click started.
        val tags = Robolectric.buildActivity(ActivityTagList::class.java, shadowOf(album).nextStartedActivity).setup().get()
        val tagGrid = tags.binding.mediaRecycler as RecyclerView
        // Both the grid rows and the toolbar menu arrive after setup, so the wait needs both.
        waitFor(tagGrid) { tagGrid.childCount > 0 && (tags.binding.toolbar as Toolbar).menu.size() > 0 }
        return tags
    }

    /** In the add-tag dialog: makes a new tag, ticks it and confirms. */
    private fun addNewTag(name: String) {
        // Captured before the create dialog opens, because getLatestDialog returns the newest
        // dialog from then on.
        val tagDialog = ShadowDialog.getLatestDialog()
        tagDialog.findViewById<View>(R.id.add_tag_image)!!.performClick()
        val addDialog = ShadowDialog.getLatestDialog()
        addDialog.findViewById<TextView>(R.id.etSetTag)!!.text = name
        addDialog.findViewById<View>(R.id.btnPositive)!!.performClick()
        val list = tagDialog.findViewById<RecyclerView>(R.id.tag_recycler)!!
        // Finds the row by its text rather than its position, since the list may already hold
        // other tags, such as Trip in the second test.
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(name) } }
        // The new tag shows in the list only after the dialog's list reloads.
        waitFor(list) { row() != null }
        clickable(row()!!)!!.performClick()
        tagDialog.findViewById<View>(R.id.ok_button)!!.performClick()
        // A closed dialog marks the tagging as done before the caller moves on.
        waitFor(null) { !tagDialog.isShowing }
    }

    private fun stripTexts(tags: ActivityTagList): List<String> {
        val strip = tags.binding.tagRecycler as RecyclerView
        // With a condition that is always true, this waits no longer than waitFor's first check.
        waitFor(strip) { true }
        // Joins the texts of every strip row into one list, giving one entry per tag.
        return (0 until strip.childCount).flatMap { texts(strip.getChildAt(it)) }
    }
}
