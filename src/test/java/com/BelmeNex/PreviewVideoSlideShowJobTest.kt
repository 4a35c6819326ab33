/*
 * Four tests build a Camera album of a.png, b.png, c.mp4 and d.png, one minute apart in
 * modification time, and drive the preview and slide show as a user would. openAlbum writes the
 * files and registers the video's metadata and playback info with Robolectric's media shadows;
 * openPreview taps a cell by file suffix and waits until the pager has a fragment for its current
 * page; settle idles the main looper around a forced 1080x1920 layout. The delete test flips the
 * MANAGE_MEDIA app op from errored to allowed to walk the settings round trip before the system's
 * confirm answer.
 */
package com.BelmeNex

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.gallery.MediaGridAdapter2
import app.gallery.MediaPagerAdapter
import app.gallery.action.MediaPreviewFragment
import app.gallery.action.VideoPreviewFragment
import com.BelmeNex.activity.Activity_G_Album
import com.BelmeNex.activity.Activity_G_AlbumMedia
import com.BelmeNex.activity.Activity_G_Preivew
import com.BelmeNex.customView.CustomViewPager
import com.BelmeNex.slideShow.Activity_G_SlideShow
import mediastore.LocalMediaStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/**
 * The preview, a video's playback and the slide show as a user drives them from an album's grid:
 * the title follows the page however it is reached, one tap on play plays, a delete asked before
 * the media-access settings screen goes on after it, and a slide show runs past a video to its end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PreviewJobTest.NoGifNativeLibrary::class])
class PreviewVideoSlideShowJobTest {

    /** The database instance is static and would outlive this test's data folder. */
    @After
    fun closeDatabase() = closeDatabaseAfterAppWork()

    @Test
    fun thePreviewTitleFollowsSwipesAndStripTaps() {
        // start is the page the first picture cell opened on; the swipe expects a page after it.
        val preview = openPreview(openAlbum(), ".png")
        val pager = preview.binding.viewPager as CustomViewPager
        val pages = (pager.adapter as MediaPagerAdapter).mediaList
        val start = pager.currentItem
        pager.beginFakeDrag()
        // A leftward drag of 70% of the width is more than half a page, so on release the pager
        // moves to the next page instead of snapping back.
        pager.fakeDragBy(-0.7f * pager.width)
        pager.endFakeDrag()
        // settle idles and lays the pager out so the drag completes before currentItem is read.
        settle(pager)
        assertEquals(start + 1, pager.currentItem)
        assertEquals(pages[start + 1].name, preview.supportActionBar!!.title.toString())

        val strip = preview.binding.recyclerView as RecyclerView
        settle(strip)
        // Picks the strip cell bound to the starting page's position; its width must equal
        // thumbnail_size.
        val cell = (0 until strip.childCount).map { strip.getChildAt(it) }.first { strip.getChildAdapterPosition(it) == start }
        assertEquals(preview.resources.getDimensionPixelSize(R.dimen.thumbnail_size), cell.width)
        // Tapping that thumbnail must move the pager back to start, and the title with it.
        thumb(cell)!!.performClick()
        settle(pager)
        assertEquals(start, pager.currentItem)
        assertEquals(pages[start].name, preview.supportActionBar!!.title.toString())

        shadowOf(preview).clickMenuItem(R.id.action_details)
        // Details are opened for a picture, so the duration row is hidden.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.duration_row)!!.visibility)
    }

    @Test
    fun aDeleteAskedBeforeTheMediaAccessSettingsGoesOnAfterThem() {
        val app = RuntimeEnvironment.getApplication()
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // MODE_ERRORED on the MANAGE_MEDIA op means the app lacks media-management access when the
        // delete is asked.
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_MEDIA, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ERRORED)
        val preview = openPreview(openAlbum(), ".png")
        shadowOf(preview).clickMenuItem(R.id.action_delete_media)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // generateSequence pulls started-for-result activities one by one until the settings
        // request; when the queue runs out the sequence ends and first throws.
        val settings = generateSequence { shadowOf(preview).nextStartedActivityForResult }
            .first { it.intent.action == Settings.ACTION_REQUEST_MANAGE_MEDIA }
        // receiveResult later delivers the result against this same pending request.
        assertEquals(303, settings.requestCode)

        // The op is allowed before the result arrives, so the resumed delete finds access granted.
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_MEDIA, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(preview).receiveResult(settings.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(ask.isShowing)
        // Back from settings, the app asks again with its own dialog, whose message must read
        // exactly this.
        assertEquals("Delete this item?", ask.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // Confirmed and allowed by the system: the file is gone and so is its page.
        val shownFile = File(preview.getCurrentMedia()!!.path)
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Settles only while no intent-sender request is recorded, up to 100 times, so layout
        // stops once the system confirm has been asked.
        for (i in 0 until 100) if (shadowOf(preview).lastIntentSenderRequest == null) settle(preview.binding.viewPager as View)
        val asked = shadowOf(preview).lastIntentSenderRequest
        // answer(true) plays the system allowing the delete.
        shadowOf(preview).callOnActivityResult(asked.requestCode, LocalMediaStore.answer(true), null)
        settle(preview.binding.viewPager as View)
        assertFalse(shownFile.exists())
        val pages = ((preview.binding.viewPager as CustomViewPager).adapter as MediaPagerAdapter).mediaList
        // Compared by path, so no page may still point at the deleted file.
        assertFalse(pages.any { it.path == shownFile.path })
    }

    @Test
    fun oneTapOnPlayPlaysTheVideo() {
        val preview = openPreview(openAlbum(), ".mp4")
        val pager = preview.binding.viewPager as CustomViewPager
        // openPreview waited until this entry was non-null for the current page.
        val page = (pager.adapter as MediaPagerAdapter).fragmentsByPosition[pager.currentItem] as VideoPreviewFragment
        assertEquals("00:00", page.binding.currentTime.text.toString())
        page.binding.playButton.performClick()
        // Three seconds of looper time let ShadowMediaPlayer, told the clip lasts 10000 ms, move
        // the position so the label leaves 00:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(page.playing)
        assertNotEquals("00:00", page.binding.currentTime.text.toString())
    }

    @Test
    fun aSlideShowRunsPastAVideoToItsLastPicture() {
        val media = openAlbum()
        // R.id.transform opens the slide-show interval dialog.
        shadowOf(media).clickMenuItem(R.id.transform)
        val dialog = ShadowDialog.getLatestDialog()
        // An interval too large for an int is refused in the dialog.
        dialog.findViewById<TextView>(R.id.interval_input)!!.text = "99999999999"
        dialog.findViewById<View>(R.id.ok_button)!!.performClick()
        assertTrue(dialog.isShowing)
        // An interval of 1 is accepted and OK starts the slide-show activity read on the next
        // line.
        dialog.findViewById<TextView>(R.id.interval_input)!!.text = "1"
        dialog.findViewById<View>(R.id.ok_button)!!.performClick()
        val show = Robolectric.buildActivity(Activity_G_SlideShow::class.java, shadowOf(media).nextStartedActivity).setup().get()
        val pager = show.binding.viewPager as CustomViewPager
        // Up to 100 settles until the show reports running.
        for (i in 0 until 100) {
            if (show.slideshowRunning) break
            settle(pager)
        }
        val slides = show.mediaList.map { it.name }
        // The video must sit strictly inside, neither first nor last, so the show has to get past
        // it.
        assertTrue(slides.indexOf("c.mp4") in 1 until slides.size - 1)
        // A tap on the picture shown leaves the slide show running.
        val page = (pager.adapter as MediaPagerAdapter).fragmentsByPosition[pager.currentItem] as MediaPreviewFragment
        // A tap on the shown picture's clickable image; the loop below checks the show keeps
        // running.
        thumb(page.requireView())!!.performClick()

        // Samples the current slide every 500 ms of looper time, stopping when the show ends or
        // after 30 samples, 15 seconds.
        val shown = ArrayList<String>()
        for (i in 0 until 30) {
            if (!show.slideshowRunning) break
            shown.add(slides[pager.currentItem])
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        // distinct keeps first-seen order, so every slide must have been seen in list order;
        // repeats from sampling faster than the interval are allowed.
        assertEquals(slides, shown.distinct())
        assertEquals(slides.last(), show.supportActionBar!!.title.toString())
        assertEquals("Slideshow ended.", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Opens the album grid of a folder with three pictures and a video between them by date and by
     * name; the video's length and size are registered with the media shadows.
     */
    private fun openAlbum(): Activity_G_AlbumMedia {
        val app = RuntimeEnvironment.getApplication()
        val camera = File(app.cacheDir, "example/Camera").apply { mkdirs() }
        // withIndex gives each file a time i minutes after a fixed base, so date order matches
        // name order and the video sits between pictures either way.
        for ((i, name) in listOf("a.png", "b.png", "c.mp4", "d.png").withIndex()) {
            val file = File(camera, name)
            if (name.endsWith(".png")) {
                file.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            } else {
                // Sixteen zero bytes; the video's length and size come from the shadows keyed by
                // this path.
                file.writeBytes(ByteArray(16))
                registerVideo(app, file)
            }
            // For example c.mp4, index 2, gets the base plus 120000 ms.
            file.setLastModified(1_600_000_000_000L + i * 60_000L)
        }
        openMediaStore(camera.parentFile!!)
        return openAlbumGrid(Robolectric.buildActivity(Activity_G_Album::class.java).setup().get())
    }

    private fun registerVideo(context: Context, file: File) {
        // MediaMetadataRetriever will report a 10000 ms duration and a 640x480 frame for this
        // path.
        ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
        ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640")
        ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480")
        // ShadowMediaPlayer gets the same 10000 ms length for the file's URI data source, with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.fromFile(file)), ShadowMediaPlayer.MediaInfo(10000, 0))
    }

    /** Taps the first grid cell whose file name ends with [suffix] and opens the preview it starts. */
    private fun openPreview(media: Activity_G_AlbumMedia, suffix: String): Activity_G_Preivew {
        val grid = media.binding.recyclerView as RecyclerView
        val shown = (grid.adapter as MediaGridAdapter2).mediaList
        // first throws if no laid-out cell matches the suffix.
        val cell = (0 until grid.childCount).map { grid.getChildAt(it) }.first { shown[grid.getChildAdapterPosition(it)].name.endsWith(suffix) }
        thumb(cell)!!.performClick()
        val preview = Robolectric.buildActivity(Activity_G_Preivew::class.java, shadowOf(media).nextStartedActivity).setup().get()
        val pager = preview.binding.viewPager as CustomViewPager
        // Up to 100 settles; breaks once the pager has an adapter and a fragment at its current
        // page, and returns the preview either way.
        for (i in 0 until 100) {
            settle(pager)
            if (pager.adapter != null && (pager.adapter as MediaPagerAdapter).fragmentsByPosition[pager.currentItem] != null) break
        }
        return preview
    }

    /**
     * Unlike waitFor this has no condition and idles both before and after the layout, then sleeps
     * 20 ms; callers loop it themselves.
     */
    private fun settle(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
