package com.BelmeNex

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import app.gallery.MediaGridAdapter2
import app.gallery.MediaPagerAdapter
import com.BelmeNex.activity.Activity_G_Album
import com.BelmeNex.activity.Activity_G_Preivew
import com.BelmeNex.customView.CustomViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/** Tapping a photo in an album's grid opens the full-screen preview on that photo. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PreviewJobTest.NoGifNativeLibrary::class])
class PreviewJobTest {

    /** The database instance is static and would outlive this test's data folder. */
    @After
    fun closeDatabase() = closeDatabaseAfterAppWork()

    /** The GIF library ships its native code for Android ABIs only; on the JVM its loading is skipped. */
    @Implements(className = "pl.droidsonroids.gif.GifInfoHandle")
    class NoGifNativeLibrary {
        companion object {
            @JvmStatic @Implementation fun __staticInitializer__() {}
        }
    }

    @Test
    fun tappingAPhotoOpensThePreviewOnIt() {
        val app = RuntimeEnvironment.getApplication()
        openMediaStore(exampleFolder(File(app.cacheDir, "example")))
        val media = openAlbumGrid(Robolectric.buildActivity(Activity_G_Album::class.java).setup().get(), "Camera")
        val grid = media.binding.recyclerView as RecyclerView
        // The last photo of the grid, so the preview cannot land on it by starting at page 0.
        val shown = (grid.adapter as MediaGridAdapter2).mediaList
        val row = (0 until grid.childCount).map { grid.getChildAt(it) }.last { shown[grid.getChildAdapterPosition(it)].name.endsWith(".png") }
        val tapped = shown[grid.getChildAdapterPosition(row)].name
        thumb(row)!!.performClick()

        val next = shadowOf(media).nextStartedActivity
        assertEquals(Activity_G_Preivew::class.java.name, next.component!!.className)
        val preview = Robolectric.buildActivity(Activity_G_Preivew::class.java, next).setup().get()
        val pager = preview.binding.viewPager as CustomViewPager
        waitFor(pager) { pager.adapter != null }
        val pages = (pager.adapter as MediaPagerAdapter).mediaList
        assertEquals(setOf("a.png", "b.png", "clip.mp4"), pages.filter { !it.isPlaceholder }.map { it.name }.toSet())
        assertTrue(pager.currentItem > 0)
        assertEquals(tapped, pages[pager.currentItem].name)
        assertEquals(tapped, preview.supportActionBar!!.title.toString())
    }


    private fun exampleFolder(root: File): File {
        val camera = File(root, "Camera").apply { mkdirs() }
        for (file in listOf(File(camera, "a.png"), File(camera, "b.png"))) {
            file.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        File(camera, "clip.mp4").writeBytes(ByteArray(16))
        return root
    }
}
