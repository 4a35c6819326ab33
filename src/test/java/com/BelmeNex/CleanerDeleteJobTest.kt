package com.BelmeNex

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.gallery.MediaAdapter
import com.BelmeNex.activity.ActivityCleaner
import com.BelmeNex.ss.ActivityLargeVideos
import com.BelmeNex.ss.ActivitySsPhotos
import mediastore.LocalMediaStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The cleaner's screenshots and large-videos screens: each lists its media, and ticking one and
 * choosing Delete asks the media store, which on "Allow" deletes it; the list then shows the rest.
 */
@RunWith(RobolectricTestRunner::class)
class CleanerDeleteJobTest {

    /** The database instance is static and would outlive this test's data folder. */
    @After
    fun closeDatabase() = closeDatabaseAfterAppWork()

    // As in CleanerJobTest, the test's name must not contain the word the app looks for in paths.
    @Test
    fun shotsListThenDeleteOfOne() {
        val root = folder("Screenshots/s1.png", "Screenshots/s2.png", "Camera/a.png")
        val controller = open(ActivitySsPhotos::class.java) { it.binding.fourthItemLayout }
        val photos = controller.get()
        val list = photos.binding.recyclerView
        assertEquals(listOf("s1.png", "s2.png"), shown(list).sorted())

        deleteAfterAllow(controller, list, photos.binding.toolbar, "s1.png")
        assertEquals(listOf("s2.png"), shown(list))
        assertFalse(File(root, "Screenshots/s1.png").exists())
        assertEquals("All Items : " + File(root, "Screenshots/s2.png").length() + " B", photos.binding.allItemsText.text.toString())
    }

    @Test
    fun largeVideosListThenDeleteOfOne() {
        val root = folder("Camera/a.mp4", "Camera/b.mp4", "Camera/c.png")
        val controller = open(ActivityLargeVideos::class.java) { it.binding.thirdItemLayout }
        val videos = controller.get()
        val list = videos.binding.recyclerView
        assertEquals(listOf("a.mp4", "b.mp4"), shown(list).sorted())

        deleteAfterAllow(controller, list, videos.binding.toolbar, "a.mp4")
        assertEquals(listOf("b.mp4"), shown(list))
        assertFalse(File(root, "Camera/a.mp4").exists())
    }

    private fun folder(vararg paths: String): File {
        val app = RuntimeEnvironment.getApplication()
        val root = File(app.cacheDir, "example")
        for (path in paths) {
            val file = File(root, path).apply { parentFile!!.mkdirs() }
            if (path.endsWith(".png")) {
                file.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            } else {
                file.writeBytes(ByteArray(16))
            }
        }
        openMediaStore(root)
        return root
    }

    /** Opens the cleaner, taps the card and waits for the screen's list. */
    private fun <T : Activity> open(screen: Class<T>, card: (ActivityCleaner) -> View): ActivityController<T> {
        val cleaner = Robolectric.buildActivity(ActivityCleaner::class.java).setup().get()
        // The screenshots card ignores a click within a second of the last one (lastTime starts at 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        card(cleaner).performClick()
        val next = shadowOf(cleaner).nextStartedActivity
        assertEquals(screen.name, next.component!!.className)
        val controller = Robolectric.buildActivity(screen, next).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor(list) { list.childCount > 0 }
        return controller
    }

    /**
     * Ticks the named item, chooses Delete in the menu, confirms and answers "Allow" in the system's
     * dialog, which covered the screen meanwhile (paused, then resumed with the result).
     */
    private fun deleteAfterAllow(controller: ActivityController<out Activity>, list: RecyclerView, toolbar: Toolbar, name: String) {
        val adapter = list.adapter as MediaAdapter
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { adapter.mediaList[list.getChildAdapterPosition(it)].name == name }
        checkBox(row)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        toolbar.menu.performIdentifierAction(R.id.action_delete, 0)
        // The app asks first ("Delete the selected items?"), then hands the request to the system.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(controller.get()).lastIntentSenderRequest
        controller.pause()
        shadowOf(controller.get()).callOnActivityResult(asked.requestCode, LocalMediaStore.answer(true), null)
        controller.resume()
        waitFor(list) { shown(list).size == 1 }
    }

    private fun shown(list: RecyclerView): List<String> = (list.adapter as MediaAdapter).mediaList.filter { !it.isHeader }.map { it.name }

    private fun checkBox(view: View): CheckBox? = view as? CheckBox ?:
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { checkBox(group.getChildAt(it)) } }
}
