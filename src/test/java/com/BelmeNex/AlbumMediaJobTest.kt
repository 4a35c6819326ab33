package com.BelmeNex

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.album.MediaItem
import app.gallery.MediaGridAdapter2
import com.BelmeNex.activity.ActivityCopyMove
import com.BelmeNex.activity.Activity_G_Album
import com.BelmeNex.activity.Activity_G_AlbumMedia
import com.BelmeNex.activity.Activity_G_Preivew
import gallery.util.AppHelpers
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * The album grid's selection jobs as a user does them: copy and move through the selection bar
 * and the folder screen, tapping while selecting, and tags kept when the album is opened again.
 */
@RunWith(RobolectricTestRunner::class)
class AlbumMediaJobTest {

    private val root = File(Environment.getExternalStorageDirectory(), "example")
    private val camera = File(root, "Camera")
    private val trips = File(root, "Trips")

    /** The database instance is static and would outlive this test's data folder. */
    @After
    fun closeDatabase() = closeDatabaseAfterAppWork()

    @Test
    fun copyKeepsTheSourceAndTheTargetsOwnFile() {
        picture(File(camera, "a.png"), 4); picture(File(camera, "b.png"), 4); picture(File(trips, "a.png"), 2)
        val existing = File(trips, "a.png").readBytes()
        ShadowStatFs.registerStats(trips, 1000, 1000, 1000)
        val grid = openAlbum("Camera")
        selectAndChoose(grid, "Copy to")
        // "a.png" already stands in Trips: keep both.
        val conflict = ShadowDialog.getLatestDialog() as AlertDialog
        radio(conflict.window!!.decorView, "Keep both")!!.performClick()
        conflict.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { (trips.list()?.size ?: 0) == 3 }

        assertEquals(setOf("a.png", "b.png"), camera.list()!!.toSet())
        assertEquals(setOf("a.png", "a(1).png", "b.png"), trips.list()!!.toSet())
        assertArrayEquals(existing, File(trips, "a.png").readBytes())
    }

    @Test
    fun moveTakesTheFilesOutOfTheSource() {
        picture(File(camera, "a.png"), 4); picture(File(camera, "b.png"), 4); picture(File(trips, "c.png"), 2)
        val grid = openAlbum("Camera")
        // Only the long-pressed picture goes.
        val moved = selectAndChoose(grid, "Move to", all = false)
        val kept = setOf("a.png", "b.png") - moved
        waitFor { camera.list()!!.toSet() == kept }

        assertEquals(kept, camera.list()!!.toSet())
        assertEquals(setOf("c.png") + moved, trips.list()!!.toSet())
        // Back on the album list, with the same media store: each album shows where the files went.
        assertPictures("Camera", kept)
        assertPictures("Trips", setOf("c.png") + moved)
    }

    @Test
    fun tappingWhileSelectingTogglesThePicture() {
        picture(File(camera, "a.png"), 4); picture(File(camera, "b.png"), 4)
        val grid = openAlbum("Camera")
        val adapter = grid.adapter as MediaGridAdapter2
        val (first, second) = pictureRows(grid).map { grid.getChildAdapterPosition(it) }
        longClickable(row(grid, first))!!.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        clickable(row(grid, second))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(adapter.mediaList[first], adapter.mediaList[second]), adapter.getSelectedMedia())
        clickable(row(grid, first))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(adapter.mediaList[second]), adapter.getSelectedMedia())
        val started = generateSequence { shadowOf(grid.context as Activity_G_AlbumMedia).nextStartedActivity }.toList()
        assertEquals(emptyList<String>(), started.mapNotNull { it.component?.className }.filter { it == Activity_G_Preivew::class.java.name })
    }

    /** Below API 30 the favourites grid reads the app's database; a resume shows what was stored there meanwhile. */
    @Test
    fun theFavouritesGridBelowApi30ShowsNewMediaOnResume() {
        picture(File(camera, "a.png"), 4)
        val app = RuntimeEnvironment.getApplication()
        openMediaStore(root)
        Robolectric.buildActivity(Activity_G_Album::class.java).setup()
        val dao = AppHelpers.getFolderDao(app)
        // The album list stores what the media store holds.
        waitFor { var stored = 0; thread { stored = dao.getAll().size }.join(); stored == 1 }
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        try {
            val grid = Robolectric.buildActivity(Activity_G_AlbumMedia::class.java, Intent(app, Activity_G_AlbumMedia::class.java)
                .putExtra("path", "").putExtra("data", 8).putExtra("title", "Favourite Media ").putExtra("isTitle", true)).setup()
            val list = grid.get().binding.recyclerView as RecyclerView
            val shown = { (list.adapter as? MediaGridAdapter2)?.mediaList?.filter { !it.isHeader }?.map { it.name }?.toSet() }
            waitFor(list) { shown() == setOf("a.png") }
            val added = File(camera, "b.png").also { picture(it, 4) }
            thread { dao.insertMedia(MediaItem(mediaId = 99, name = "b.png", path = added.path, parent = camera.path, type = 1)) }.join()
            grid.pause().stop().restart().start().resume()
            waitFor(list) { shown() == setOf("a.png", "b.png") }

            assertEquals(setOf("a.png", "b.png"), shown())
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    /** Opens the album list and, from it, the named album's grid. */
    private fun openAlbum(name: String): RecyclerView {
        openMediaStore(root, Manifest.permission.POST_NOTIFICATIONS)
        return openAlbumGrid(Robolectric.buildActivity(Activity_G_Album::class.java).setup().get(), name).binding.recyclerView as RecyclerView
    }

    /** Opens the named album from a new album list, over the same media store, and checks the names of the pictures its grid shows. */
    private fun assertPictures(album: String, names: Set<String>) {
        val grid = openAlbumGrid(Robolectric.buildActivity(Activity_G_Album::class.java).setup().get(), album).binding.recyclerView as RecyclerView
        val shown = { (grid.adapter as MediaGridAdapter2).mediaList.filter { !it.isHeader }.map { it.name }.toSet() }
        waitFor(grid) { shown() == names }
        assertEquals(names, shown())
    }

    /**
     * Long-presses a picture, selects all in the selection bar unless not [all], and chooses [title]; passes
     * the media access prompt, checks that the folder screen says [title] and picks Trips there. Returns the
     * names of the selected pictures.
     */
    private fun selectAndChoose(grid: RecyclerView, title: String, all: Boolean = true): Set<String> {
        val media = grid.context as Activity_G_AlbumMedia
        longClickable(pictureRows(grid).first())!!.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = grid.adapter as MediaGridAdapter2
        val menu = adapter.actionMode!!.menu
        val items = (0 until menu.size()).map { menu.getItem(it) }
        if (all) adapter.binding!!.onActionItemClicked(adapter.actionMode!!, items.first { it.title == "Select all" })
        val selected = adapter.getSelectedMedia().map { it.name }.toSet()
        adapter.binding!!.onActionItemClicked(adapter.actionMode!!, items.first { it.title == title })
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val copyMove = Robolectric.buildActivity(ActivityCopyMove::class.java, shadowOf(media).nextStartedActivity).setup().get()
        assertEquals(title, copyMove.supportActionBar!!.title.toString())
        val folders = copyMove.binding.f as RecyclerView
        waitFor(folders) { rows(folders).any { texts(it).contains("Trips") } }
        clickable(rows(folders).first { texts(it).contains("Trips") })!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return selected
    }

    private fun picture(file: File, width: Int) {
        file.parentFile!!.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(width, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun pictureRows(grid: RecyclerView): List<View> = rows(grid)
        .filter { !(grid.adapter as MediaGridAdapter2).mediaList[grid.getChildAdapterPosition(it)].isHeader }

    /** The grid's row now showing adapter position [position]. */
    private fun row(grid: RecyclerView, position: Int): View {
        waitFor(grid) { true }
        return rows(grid).first { grid.getChildAdapterPosition(it) == position }
    }

    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    private fun radio(view: View, label: String): View? = if (view is RadioButton && view.text == label) view else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { radio(group.getChildAt(it), label) } }
}
