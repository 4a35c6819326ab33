/*
 * Writes generated PNGs and a dummy video under the cache folder and walks the album list, the
 * cleaner and the service through scannedCleaner. It then reads the cleaner's three cards or one
 * of its group screens. Each group-screen test deletes one picture through deleteOneOf, which
 * checks a cell, confirms the app's dialog and feeds an allow result back for the system request.
 * assertEmptied then checks the emptied list, and the cleaner card is read again after a resume.
 * nearIdentical feeds the similar scan and copiedPicture the exact one.
 */
package com.BelmeNex

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.RecyclerView
import app.gallery.PickerListAdapter
import app.gallery.media.IndividualGroup
import app.gallery.media.SimilarMedia
import app.gallery.similar.SimilarGroupAdapter
import app.groups.ExactSimilarGroup
import app.media.util.MediaUtils
import com.BelmeNex.activity.ActivityCleaner
import com.BelmeNex.activity.Activity_G_Album
import com.BelmeNex.similar.ui.ActivitySimilarDisplay
import com.BelmeNex.similar.utility.RgbFetchService
import com.BelmeNex.similarExact.ui.ActivityDuplicatePhotos
import mediastore.LocalMediaStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The cleaner as a new user reaches it: the album list loads the pictures, its cleaner row opens
 * the cleaner, which starts the RGB/hash service (run here with the intent the cleaner started it
 * with; Robolectric only records it); the service's "done" broadcast starts the similar and exact
 * duplicate scans, whose counts fill the cleaner's cards and whose groups the two lists show.
 */
@RunWith(RobolectricTestRunner::class)
class CleanerGroupsJobTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * All test files sit under the app's cache folder, which scannedCleaner opens as the media
     * store and whose files it counts.
     */
    private val root = File(app.cacheDir, "example")

    /** The database instance is static and would outlive this test's data folder. */
    @After
    fun closeDatabase() = closeDatabaseAfterAppWork()

    @Test
    fun eachCardShowsItsOwnScansCount() {
        val similar = nearIdentical()
        val copies = copiedPicture()
        // Writes 5000 zero bytes named .mp4; the third card shows only its title and this file's
        // formatted size.
        val clip = File(root, "Movies/clip.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(5000)) }
        // Waits until the third card shows both its texts, with text that is just "…" filtered out
        // by texts, and until the first two cards read 3 and 2.
        val cleaner = scannedCleaner { texts(it.binding.thirdItemLayout).size == 2 && texts(it.binding.firstItemLayout).getOrNull(1)?.startsWith("3 ") == true && texts(it.binding.secondItemLayout).getOrNull(1)?.startsWith("2 ") == true }

        // The card reads 3 and its size is the summed length of the three similar pictures; the
        // blue b.png adds nothing to that size.
        assertEquals(listOf("Similar photos", "3 sets of photo can be cleaned", MediaUtils.formatFileSize(similar.sumOf { it.length() })),
            texts(cleaner.get().binding.firstItemLayout))
        assertEquals(listOf("Duplicate photos", "2 sets of photo can be cleaned", MediaUtils.formatFileSize(copies.sumOf { it.length() })),
            texts(cleaner.get().binding.secondItemLayout))
        assertEquals(listOf("Large videos", MediaUtils.formatFileSize(clip.length())), texts(cleaner.get().binding.thirdItemLayout))
    }

    @Test
    fun similarPhotosAreListedAsOneGroupAndTheSelectedOneDeleted() {
        val similar = nearIdentical()
        val cleaner = scannedCleaner { texts(it.binding.firstItemLayout).getOrNull(1)?.startsWith("3 ") == true }
        cleaner.get().binding.firstItemLayout.performClick()
        cleaner.pause()
        // The screen is built from the intent the card click started, after the cleaner is paused
        // as it would be when covered.
        val screen = Robolectric.buildActivity(ActivitySimilarDisplay::class.java, shadowOf(cleaner.get()).nextStartedActivity).setup().get()
        val list = screen.binding.recyclerView
        waitFor(list, 400) { list.childCount > 0 && screen.binding.totalText.text.startsWith("All Items : ") }

        // Each adapter item is cast to IndividualGroup; the list must hold exactly one group with
        // the three names.
        val groups = (list.adapter as SimilarGroupAdapter).items.map { group -> (group as IndividualGroup).mediaGroupList.map { it.name }.toSet() }
        assertEquals(listOf(similar.map { it.name }.toSet()), groups)
        assertEquals("3 Similar", texts(list.getChildAt(0)).first())
        assertEquals("All Items : " + MediaUtils.formatFileSize(similar.sumOf { it.length() }), screen.binding.totalText.text.toString())

        val deleted = deleteOneOf(screen, list)
        // Only the deleted file is gone. filter keeps list order, so the remaining files compare
        // directly.
        assertEquals(similar.filter { it.path != deleted }, similar.filter { it.exists() })
        assertEmptied(screen, list)
        cleaner.resume()
        // After the resume, the card reads 0 with a size of "0 B".
        waitFor(null, 400) { texts(cleaner.get().binding.firstItemLayout)[1].startsWith("0 ") }
        assertEquals(listOf("Similar photos", "0 sets of photo can be cleaned", "0 B"), texts(cleaner.get().binding.firstItemLayout))
    }

    @Test
    fun duplicatePhotosAreListedAsOneGroupAndACopyDeleted() {
        val copies = copiedPicture()
        // Writes a blue picture with different bytes from the green copies, so it must not join
        // their group.
        picture(File(root, "Camera/other.png"), 40, Color.rgb(40, 40, 200))
        val cleaner = scannedCleaner { texts(it.binding.secondItemLayout).getOrNull(1)?.startsWith("2 ") == true }
        cleaner.get().binding.secondItemLayout.performClick()
        cleaner.pause()
        val screen = Robolectric.buildActivity(ActivityDuplicatePhotos::class.java, shadowOf(cleaner.get()).nextStartedActivity).setup().get()
        val list = screen.binding.recyclerView
        waitFor(list, 400) { list.childCount > 0 && screen.binding.totalText.text.startsWith("All Items : ") }

        // Groups are compared by path, not name, because both copies are called c.png in different
        // folders.
        val groups = (list.adapter as SimilarGroupAdapter).items.map { group -> (group as ExactSimilarGroup).mediaGroupList!!.map { it.path }.toSet() }
        assertEquals(listOf(copies.map { it.path }.toSet()), groups)
        assertEquals("2 Exact Similar", texts(list.getChildAt(0)).first())
        assertEquals("All Items : " + MediaUtils.formatFileSize(copies.sumOf { it.length() }), screen.binding.totalText.text.toString())

        val deleted = deleteOneOf(screen, list)
        assertEquals(copies.filter { it.path != deleted }, copies.filter { it.exists() })
        assertEmptied(screen, list)
        cleaner.resume()
        waitFor(null, 400) { texts(cleaner.get().binding.secondItemLayout)[1].startsWith("0 ") }
        assertEquals(listOf("Duplicate photos", "0 sets of photo can be cleaned", "0 B"), texts(cleaner.get().binding.secondItemLayout))
    }

    /** Checks the last picture of the first group, deletes it and allows the system's request; its path. */
    private fun deleteOneOf(screen: Activity, list: RecyclerView): String {
        val grid = inner(list.getChildAt(0))!!
        // Waits until the inner grid has a laid-out cell for every item, so the last child is the
        // last item.
        waitFor(list, 400) { grid.childCount == (grid.adapter as PickerListAdapter).items.size }
        val cell = grid.getChildAt(grid.childCount - 1)
        // The checked cell's item, read by its adapter position, gives the path that is returned
        // once the file is deleted.
        val picture = (grid.adapter as PickerListAdapter).items[grid.getChildAdapterPosition(cell)] as SimilarMedia
        checkBox(cell)!!.performClick()
        // The menu item comes from a fresh menu that the screen fills itself, and it is passed
        // straight to onOptionsItemSelected.
        screen.onOptionsItemSelected(menuOf(screen).findItem(R.id.action_delete))
        // The app asks first ("Delete the selected items?"), then makes the system's delete request.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The last IntentSender request is the system delete request. Its request code is answered
        // directly, with LocalMediaStore.answer(true) as the result code.
        val asked = shadowOf(screen).lastIntentSenderRequest
        shadowOf(screen).callOnActivityResult(asked.requestCode, LocalMediaStore.answer(true), null)
        return picture.path
    }

    /** With its only group gone the list shows "Nothing found", a zero total and no menu. */
    private fun assertEmptied(screen: Activity, list: RecyclerView) {
        val empty = screen.findViewById<TextView>(R.id.empty_text)!!
        waitFor(list, 400) { empty.visibility == View.VISIBLE }
        assertEquals(0, list.childCount)
        assertEquals("Nothing found", empty.text.toString())
        assertEquals(0, menuOf(screen).size())
    }

    /**
     * A new MenuBuilder filled by onCreateOptionsMenu shows what the screen would put in its menu
     * now; a size of 0 means no items.
     */
    private fun menuOf(activity: Activity): MenuBuilder = MenuBuilder(activity).also { activity.onCreateOptionsMenu(it) }

    /**
     * Searches depth first for the first nested RecyclerView, here the grid inside a group row;
     * returns null if there is none.
     */
    private fun inner(view: View): RecyclerView? = if (view is RecyclerView) view else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { inner(group.getChildAt(it)) } }

    private fun checkBox(view: View): CheckBox? = if (view is CheckBox) view else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { checkBox(group.getChildAt(it)) } }

    /** Three pictures a few shades apart (different bytes, same look) and one of another colour. */
    private fun nearIdentical(): List<File> {
        picture(File(root, "Camera/b.png"), 768, Color.rgb(40, 40, 200))
        // The red channels are 199, 202 and 205 (196 + 3 × 1, 2, 3) on the same 768-pixel side, so
        // the files differ but look alike.
        return (1..3).map { picture(File(root, "Camera/a$it.png"), 768, Color.rgb(196 + 3 * it, 40, 40)) }
    }

    /** One small picture copied byte for byte into two other folders. */
    private fun copiedPicture(): List<File> {
        val first = picture(File(root, "Trip/c.png"), 40, Color.rgb(40, 160, 40))
        // copyTo writes a byte-for-byte copy, so Trip/c.png and Backup/c.png share contents and
        // name.
        return listOf(first, first.copyTo(File(root, "Backup/c.png")))
    }

    private fun picture(file: File, side: Int, color: Int): File {
        file.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Album list → its cleaner row → the cleaner, with the service it starts run to its end. */
    private fun scannedCleaner(scanned: (ActivityCleaner) -> Boolean): ActivityController<ActivityCleaner> {
        openMediaStore(root)
        val album = Robolectric.buildActivity(Activity_G_Album::class.java).setup().get()
        // Counts every file under root, the clip included, before the album list has stored them.
        val files = root.walk().count { it.isFile }
        val db = com.bumptech.glide.c_2.m(app).openHelper.readableDatabase
        // Polls the Media table until it holds one row per file, so the album list has stored
        // everything before the cleaner opens.
        waitFor(null, 400) { db.query("SELECT COUNT(*) FROM Media").use { it.moveToFirst(); it.getInt(0) } == files }
        (album.binding.sizeRow as View).performClick()
        val cleaner = Robolectric.buildActivity(ActivityCleaner::class.java, shadowOf(album).nextStartedActivity).setup()
        // Robolectric only records started services, so the service is built from the recorded
        // intent and its create and startCommand are run here by hand.
        val service = shadowOf(cleaner.get()).nextStartedService
        assertEquals(RgbFetchService::class.java.name, service.component!!.className)
        Robolectric.buildService(RgbFetchService::class.java, service).create().startCommand(0, 1)
        waitFor(null, 400) { scanned(cleaner.get()) }
        return cleaner
    }

    /**
     * Collects visible, non-empty texts depth first and skips text that is just "…", so cards can
     * be compared whether or not their values have arrived.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE && view.text.isNotEmpty() && view.text.toString() != "…") listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
