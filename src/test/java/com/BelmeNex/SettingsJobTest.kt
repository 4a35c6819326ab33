/*
 * Runs the album list and settings screens end to end under Robolectric. Two small PNGs go into a
 * Camera folder, the album list is read, and the settings screen is opened from the menu to flip
 * the album size switch. The list is read again after the album screen resumes, and the static
 * database is closed after the test.
 */
package com.BelmeNex

import android.content.Context
import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import app.media.util.MediaUtils
import com.BelmeNex.activity.Activity_G_Album
import com.BelmeNex.activity.Activity_G_Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The album list's settings: turning on the album size switch is saved and the album list then shows each album's size. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {

    /** The database instance is static and would outlive this test's data folder. */
    @After
    fun closeDatabase() = closeDatabaseAfterAppWork()

    @Test
    fun albumSizeSwitchIsSavedAndShownInTheAlbumList() {
        val app = RuntimeEnvironment.getApplication()
        val camera = File(app.cacheDir, "example/Camera").apply { mkdirs() }
        for (name in listOf("a.png", "b.png")) {
            File(camera, name).outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The store is opened on the Camera folder's parent, so Camera is expected to show as one
        // album with two items.
        openMediaStore(camera.parentFile!!)

        val albumController = Robolectric.buildActivity(Activity_G_Album::class.java).setup()
        val album = albumController.get()
        val list = album.binding.recyclerview as RecyclerView
        assertEquals(listOf("Camera", "2 items"), rowTexts(list))

        shadowOf(album).clickMenuItem(2131361863) // the menu's Settings item
        val next = shadowOf(album).nextStartedActivity
        assertEquals(Activity_G_Settings::class.java.name, next.component!!.className)
        // Stopping the album screen here lets the restart below take it through the same return
        // path a user coming back from settings would.
        albumController.pause().stop()
        // Builds the settings screen from the intent the album screen started.
        val settings = Robolectric.buildActivity(Activity_G_Settings::class.java, next).setup().get()
        assertFalse(settings.binding.albumSizeSwitch.isChecked)
        settings.binding.albumSizeSwitch.performClick()
        // The click alone stores the setting; nothing has been saved or closed yet.
        assertTrue(app.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE).getBoolean("Album_Size_Show", false))

        settings.onBackPressed()
        assertTrue(settings.isFinishing)
        albumController.restart().start().resume()
        // The expected size is computed from the files' byte lengths with the app's own formatter,
        // so the test does not depend on how many bytes the PNG encoder writes.
        val size = MediaUtils.formatFileSize(camera.listFiles()!!.sumOf { it.length() })
        assertEquals(listOf("Camera", "2 items ($size)"), rowTexts(list))
    }

    /**
     * The list holds one album, so row 0 is Camera, read only after the rows are laid out.
     */
    private fun rowTexts(list: RecyclerView): List<String> {
        waitForRows(list)
        return texts(list.getChildAt(0))
    }
}
