/*
 * Drives the settings screen's date-format dialog, then checks both the saved preference and the
 * date header an album's grid draws for a picture. One PNG is written under the cache folder with
 * a fixed modification time and served through openMediaStore. The test picks the dash
 * year-month-day option, confirms, and reads the preference back from SharedPreferences. It then
 * opens the album list, taps the first album and keeps only the visible grid rows that are header
 * items, whose texts must be exactly the formatted date.
 */
package com.BelmeNex

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.gallery.MediaGridAdapter2
import com.BelmeNex.activity.Activity_G_Album
import com.BelmeNex.activity.Activity_G_AlbumMedia
import com.BelmeNex.activity.Activity_G_Settings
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
import java.util.Calendar

/** Settings → date format: the chosen format is saved and an album's grid dates its groups with it. */
@RunWith(RobolectricTestRunner::class)
class DateFormatJobTest {

    /** The database instance is static and would outlive this test's data folder. */
    @After
    fun closeDatabase() = closeDatabaseAfterAppWork()

    @Test
    fun chosenDateFormatIsSavedAndShownInTheGrid() {
        val app = RuntimeEnvironment.getApplication()
        val camera = File(app.cacheDir, "example/Camera").apply { mkdirs() }
        val picture = File(camera, "a.png")
        picture.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The modification time is 5 March 2021 at noon, local time, so the yyyy-MM-dd header
        // expected at the end reads 2021-03-05.
        picture.setLastModified(Calendar.getInstance().apply { set(2021, Calendar.MARCH, 5, 12, 0, 0) }.timeInMillis)
        // The media store is opened on the parent folder, example, so Camera is a sub-folder
        // listed as an album.
        openMediaStore(camera.parentFile!!)

        val settings = Robolectric.buildActivity(Activity_G_Settings::class.java).setup().get()
        settings.binding.secondaryActionText.performClick() // "Date format"
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<View>(R.id.date_ymd_dash)!!.performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs whatever the clicks posted before the preference is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("yyyy-MM-dd", app.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE).getString("Date_Formate", null))

        val album = Robolectric.buildActivity(Activity_G_Album::class.java).setup().get()
        val albums = album.binding.recyclerview as RecyclerView
        waitForRows(albums)
        // Camera is the only album, so the first row is that album; clickable finds the row's
        // first view with a click listener.
        clickable(albums.getChildAt(0))!!.performClick()
        val media = Robolectric.buildActivity(Activity_G_AlbumMedia::class.java, shadowOf(album).nextStartedActivity).setup().get()
        val grid = media.binding.recyclerView as RecyclerView
        waitForRows(grid)
        // Each laid-out child is mapped back to its adapter position to test isHeader; flatMap
        // over texts then gathers every visible non-empty text, so any extra label in a header
        // would fail the equality.
        val headers = (0 until grid.childCount).map { grid.getChildAt(it) }
            .filter { (grid.adapter as MediaGridAdapter2).mediaList[grid.getChildAdapterPosition(it)].isHeader }
        assertEquals(listOf("2021-03-05"), headers.flatMap { texts(it) })
    }

}
