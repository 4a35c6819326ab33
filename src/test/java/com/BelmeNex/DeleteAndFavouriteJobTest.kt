/*
 * Exercises two flows that change media: selecting pictures in an album grid by long press and
 * deleting them, and adding the shown picture to favourites from the preview. Both end in a system
 * confirmation the activity starts as an intent-sender request; the test reads it from the shadow
 * activity and returns LocalMediaStore.answer(allow) as its result. exampleFolder writes three
 * PNGs, openAlbum opens the first album's grid with MANAGE_MEDIA granted, and rowOf and
 * shownPictures see only rows currently laid out. The GIF shadow from PreviewJobTest lets the
 * preview be built on the JVM.
 */
package com.BelmeNex

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.RecyclerView
import app.gallery.MediaGridAdapter2
import com.BelmeNex.activity.Activity_G_Album
import com.BelmeNex.activity.Activity_G_AlbumMedia
import com.BelmeNex.activity.Activity_G_Preivew
import com.BelmeNex.customView.CustomViewPager
import mediastore.LocalMediaStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Deleting pictures from an album's grid and marking one as a favourite in the preview, each
 * through the system's confirm request, which LocalMediaStore.answer plays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PreviewJobTest.NoGifNativeLibrary::class])
class DeleteAndFavouriteJobTest {

    /** The database instance is static and would outlive this test's data folder. */
    @After
    fun closeDatabase() = closeDatabaseAfterAppWork()

    /**
     * Two of three pictures selected and deleted: denied, nothing changes; allowed, both leave the
     * disk and the grid and the third stays. Deleting the last one leaves no date header and closes
     * the screen.
     */
    @Test
    fun deletingSelectedPicturesRemovesExactlyThem() {
        // exampleFolder writes the three pictures before openAlbum registers the folder.
        val camera = File(exampleFolder(), "Camera")
        val media = openAlbum()
        val grid = media.binding.recyclerView as RecyclerView
        val adapter = grid.adapter as MediaGridAdapter2

        select(grid, "a.png", "b.png")
        // With allow = false the answer is a refusal, so both files stay on disk and in the grid;
        // the second delete reuses adapter.actionMode without selecting again, so it relies on the
        // selection surviving the refusal.
        delete(media, adapter, allow = false)
        assertEquals(listOf("a.png", "b.png", "c.png"), camera.list()!!.sorted())
        assertEquals(listOf("a.png", "b.png", "c.png"), shownPictures(grid))

        delete(media, adapter, allow = true)
        assertEquals(listOf("c.png"), camera.list()!!.toList())
        assertEquals(listOf("c.png"), shownPictures(grid))

        // Only c.png is left; it is selected alone for the last delete.
        select(grid, "c.png")
        delete(media, adapter, allow = true)
        assertEquals(emptyList<String>(), camera.list()!!.toList())
        // The adapter's whole list is checked, not the laid-out rows, so a leftover header would
        // also fail here.
        assertEquals(0, adapter.mediaList.size)
        assertTrue(media.isFinishing)
    }

    /** Add to favourites in the preview, allowed: the app's database holds it as a favourite and the menu offers to remove it. */
    @Test
    fun addingToFavouritesInThePreviewMarksThePicture() {
        // Only the files are needed; openAlbum builds the same root path itself.
        exampleFolder()
        val media = openAlbum()
        val grid = media.binding.recyclerView as RecyclerView
        val row = rowOf(grid, "a.png")
        // thumb picks the cell's clickable image, the tap that starts the preview.
        thumb(row)!!.performClick()
        val preview = Robolectric.buildActivity(Activity_G_Preivew::class.java, shadowOf(media).nextStartedActivity).setup().get()
        val pager = preview.binding.viewPager as CustomViewPager
        // The pager's adapter is set only once the preview has its list, so getCurrentMedia is
        // read after this wait.
        waitFor(pager) { pager.adapter != null }
        assertEquals("a.png", preview.getCurrentMedia()!!.name)

        // The item comes from a fresh MenuBuilder filled by onCreateOptionsMenu and is passed
        // straight to onOptionsItemSelected; it must be visible before the picture is a favourite.
        preview.onOptionsItemSelected(menuOf(preview).findItem(R.id.action_add_favorite).also { assertTrue(it.isVisible) })
        val asked = shadowOf(preview).lastIntentSenderRequest
        // answer(true) as the result of the intent-sender request plays the system allowing the
        // change.
        shadowOf(preview).callOnActivityResult(asked.requestCode, LocalMediaStore.answer(true), null)
        val db = com.bumptech.glide.c_2.m(preview).openHelper.readableDatabase
        // The lambda reruns the query on each call, reading isfav of the row named a.png;
        // moveToFirst is assumed to find that row.
        val favourite = { db.query("SELECT isfav FROM media WHERE name = ?", arrayOf("a.png")).use { it.moveToFirst(); it.getInt(0) } }
        // Both the stored flag and the in-memory item must change, since the menu built next reads
        // the current media; with a null view waitFor only idles and sleeps, at most 100 times 50
        // ms.
        waitFor(null) { favourite() == 1 && preview.getCurrentMedia()!!.isFavorite }

        assertEquals(1, favourite())
        // A new menu is built after the change, so visibility reflects the favourite state now.
        val menu = menuOf(preview)
        assertTrue(menu.findItem(R.id.action_remove_favorite).isVisible)
        assertFalse(menu.findItem(R.id.action_add_favorite).isVisible)
    }

    /**
     * Each 4x3 bitmap is compressed to PNG, so every file holds real image bytes.
     */
    private fun exampleFolder(): File {
        val root = File(RuntimeEnvironment.getApplication().cacheDir, "example")
        val camera = File(root, "Camera").apply { mkdirs() }
        for (name in listOf("a.png", "b.png", "c.png")) {
            // a.png, b.png and c.png are written in the Camera folder.
            File(camera, name).outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        return root
    }

    private fun openAlbum(): Activity_G_AlbumMedia {
        val app = RuntimeEnvironment.getApplication()
        // MANAGE_MEDIA is granted on top of the read permissions that openMediaStore grants in
        // every case.
        openMediaStore(File(app.cacheDir, "example"), Manifest.permission.MANAGE_MEDIA)
        val media = openAlbumGrid(Robolectric.buildActivity(Activity_G_Album::class.java).setup().get())
        val grid = media.binding.recyclerView as RecyclerView
        // More than three children means all three picture cells and at least one more row, the
        // date header, are laid out.
        waitFor(grid) { grid.childCount > 3 }
        return media
    }

    /** Long-presses each named picture's cell, as a user selects in the grid. */
    private fun select(grid: RecyclerView, vararg names: String) {
        for (name in names) {
            // longClickable descends to the cell's first long-clickable view; idling after each
            // press lets the selection update before the next one.
            longClickable(rowOf(grid, name))!!.performLongClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Chooses the selection bar's item titled Delete, confirms the app's dialog and gives the system's answer. */
    private fun delete(media: Activity_G_AlbumMedia, adapter: MediaGridAdapter2, allow: Boolean) {
        val menu = adapter.actionMode!!.menu
        // single fails the test when no item, or more than one, is titled Delete.
        val item = (0 until menu.size()).map { menu.getItem(it) }.single { it.title == "Delete" }
        // The click goes straight to the action-mode callback held in adapter.binding, not through
        // a menu view.
        adapter.binding!!.onActionItemClicked(adapter.actionMode!!, item)
        // The confirm dialog may appear only after work on other threads, so the looper is idled
        // until it shows.
        waitFor(null) { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // lastIntentSenderRequest is the confirmation the app started after the positive button;
        // its request code routes the answer back.
        val asked = shadowOf(media).lastIntentSenderRequest
        shadowOf(media).callOnActivityResult(asked.requestCode, LocalMediaStore.answer(allow), null)
        // done is always false, so this idles and lays the grid out all 40 times, about two
        // seconds, letting the deletion and refresh finish.
        waitFor(media.binding.recyclerView as RecyclerView, 40) { false }
    }

    private fun menuOf(activity: Activity): MenuBuilder = MenuBuilder(activity).also { activity.onCreateOptionsMenu(it) }

    private fun rowOf(grid: RecyclerView, name: String): View {
        val shown = (grid.adapter as MediaGridAdapter2).mediaList
        // first throws when no laid-out row shows the name.
        return (0 until grid.childCount).map { grid.getChildAt(it) }.first { shown[grid.getChildAdapterPosition(it)].name == name }
    }

    private fun shownPictures(grid: RecyclerView): List<String> {
        val shown = (grid.adapter as MediaGridAdapter2).mediaList
        // Headers are dropped and names sorted, so comparisons ignore grid order.
        return (0 until grid.childCount).map { shown[grid.getChildAdapterPosition(grid.getChildAt(it))] }.filter { !it.isHeader }.map { it.name }.sorted()
    }
}
