package com.BelmeNex

import android.graphics.Bitmap
import android.os.Looper
import app.gallery.MediaAdapter
import com.BelmeNex.activity.ActivityCleaner
import com.BelmeNex.ss.ActivitySsPhotos
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The cleaner's screenshots card opens a list of exactly the device's screenshots and their total size. */
@RunWith(RobolectricTestRunner::class)
class CleanerJobTest {

    /** The database instance is static and would outlive this test's data folder. */
    @After
    fun closeDatabase() = closeDatabaseAfterAppWork()

    // The app finds screenshots by "%Screenshots%" anywhere in the path, and Robolectric's data dir
    // holds the test's name: so the name must not contain that word.
    @Test
    fun cleanerCardListsOnlyTheShotsFolderWithItsTotalSize() {
        val app = RuntimeEnvironment.getApplication()
        val root = File(app.cacheDir, "example")
        val shots = listOf(File(root, "Screenshots/s1.png"), File(root, "Screenshots/s2.png"))
        for (file in shots + File(root, "Camera/a.png")) {
            file.parentFile!!.mkdirs()
            file.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        openMediaStore(root)

        val cleaner = Robolectric.buildActivity(ActivityCleaner::class.java).setup().get()
        // The card ignores a click within a second of the last one (lastTime starts at 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        cleaner.binding.fourthItemLayout.performClick()
        val next = shadowOf(cleaner).nextStartedActivity
        assertEquals(ActivitySsPhotos::class.java.name, next.component!!.className)

        val photos = Robolectric.buildActivity(ActivitySsPhotos::class.java, next).setup().get()
        val list = photos.binding.recyclerView
        waitForRows(list)
        val shown = (list.adapter as MediaAdapter).mediaList.filter { !it.isHeader }.map { it.name }
        assertEquals(setOf("s1.png", "s2.png"), shown.toSet())
        assertEquals(2, shown.size)
        assertEquals("All Items : " + shots.sumOf { it.length() } + " B", photos.binding.allItemsText.text.toString())
    }
}
