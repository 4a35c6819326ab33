/*
 * Builds the splash activity over a media store opened on a folder, follows the intent it starts
 * into the album activity, and reads each row's visible texts and thumbnail type. The second test
 * taps the Camera row and builds the media grid from the intent that tap starts. exampleFolder
 * writes the default data, and thumb finds a row's first ImageView depth first.
 */
package com.BelmeNex

import android.Manifest
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.gallery.MediaGridAdapter2
import com.BelmeNex.activity.Activity_G_Album
import com.BelmeNex.activity.Activity_G_AlbumMedia
import com.BelmeNex.activity.Activity_G_Splash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The program's start as a user sees it: the splash opens the album list, which shows one row per
 * folder of the media store. With -Dgallery.folder=DIR it runs on that folder and prints what the
 * album screen shows; without it, on a small example folder it makes.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /** The database instance is static and would outlive this test's data folder. */
    @After
    fun closeDatabase() = closeDatabaseAfterAppWork()

    @Test
    fun splashOpensTheAlbumListOfTheMediaFolders() {
        val app = RuntimeEnvironment.getApplication()
        // An unset or empty property selects the generated example folder. Any other value is used
        // as the root, and then the rows are printed but their counts are not asserted.
        val given = System.getProperty("gallery.folder")
        val root = if (given.isNullOrEmpty()) exampleFolder(File(app.cacheDir, "example")) else File(given)
        openMediaStore(root, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION)

        val splash = Robolectric.buildActivity(Activity_G_Splash::class.java).setup().get()
        // Flushing the main looper lets the splash's pending work run, so the started intent is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(Activity_G_Album::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // The album activity is built from the splash's own intent, so any extras it carries reach
        // the album activity.
        val album = Robolectric.buildActivity(Activity_G_Album::class.java, next).setup().get()
        val list = album.binding.recyclerview as RecyclerView
        val rows = ArrayList<String>()
        waitForRows(list)
        // Each row's thumbnail is loaded by Glide off the main thread and set when it is done.
        waitFor { (0 until list.childCount).all { thumb(list.getChildAt(it))?.drawable != null } }
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            // Each line joins the row's texts with " | " and ends with the thumbnail drawable's
            // class name, or "none" if the row has no ImageView or no drawable.
            rows.add(texts(row).joinToString(" | ") + " | thumbnail " + (thumb(row)?.drawable?.javaClass?.simpleName ?: "none"))
        }
        println("Album screen (" + root + "):")
        rows.forEach { println("  " + it) }
        if (given.isNullOrEmpty()) {
            // The example folder gives two albums: Camera with a.png, b.png and clip.mp4 (3 items)
            // and Screenshots with c.png (1).
            assertEquals(2, rows.size)
            assertTrue(rows.any { it.contains("Camera") && it.contains("3") })
            assertTrue(rows.none { it.endsWith("thumbnail none") })
            assertTrue(rows.any { it.contains("Screenshots") && it.contains("1") })
        }
    }

    @Test
    fun tappingAnAlbumOpensItsMediaGrid() {
        val app = RuntimeEnvironment.getApplication()
        openMediaStore(exampleFolder(File(app.cacheDir, "example")))
        val album = Robolectric.buildActivity(Activity_G_Album::class.java).setup().get()
        val albums = album.binding.recyclerview as RecyclerView
        waitForRows(albums)
        clickable((0 until albums.childCount).map { albums.getChildAt(it) }.first { texts(it).contains("Camera") })!!.performClick()

        val next = shadowOf(album).nextStartedActivity
        assertEquals(Activity_G_AlbumMedia::class.java.name, next.component!!.className)
        val media = Robolectric.buildActivity(Activity_G_AlbumMedia::class.java, next).setup().get()
        val grid = media.binding.recyclerView as RecyclerView
        waitForRows(grid)
        // Header entries are dropped, and the three Camera files are compared as a set, so their
        // order in the grid does not matter.
        val shown = (grid.adapter as MediaGridAdapter2).mediaList.filter { !it.isHeader }.map { it.name }
        assertEquals(setOf("a.png", "b.png", "clip.mp4"), shown.toSet())
    }


    /**
     * Depth first, it returns the view itself if it is an ImageView, otherwise the first ImageView
     * found among its children, or null if there is none.
     */
    private fun thumb(view: View): ImageView? = when (view) {
        is ImageView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { thumb(view.getChildAt(it)) }
        else -> null
    }

    private fun exampleFolder(root: File): File {
        val camera = File(root, "Camera").apply { mkdirs() }
        val screenshots = File(root, "Screenshots").apply { mkdirs() }
        for (file in listOf(File(camera, "a.png"), File(camera, "b.png"), File(screenshots, "c.png"))) {
            file.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Writes sixteen zero bytes under an .mp4 name, which is not a playable video; the tests
        // still expect it to be counted and listed in the Camera album.
        File(camera, "clip.mp4").writeBytes(ByteArray(16))
        return root
    }
}
