package com.BelmeNex

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gallery.MediaGridAdapter2
import com.BelmeNex.activity.Activity_G_Album
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Tagging a picture as a user does it: select it in its album's grid, choose "Add tag" in the
 * selection bar, create a tag in the add-tag dialog, select it and confirm; the app's database then links
 * the tag to the picture.
 */
@RunWith(RobolectricTestRunner::class)
class TagJobTest {

    /** The database instance is static and would outlive this test's data folder. */
    @After
    fun closeDatabase() = closeDatabaseAfterAppWork()

    @Test
    fun aNewTagIsAttachedToTheSelectedPicture() {
        val app = RuntimeEnvironment.getApplication()
        val root = File(app.cacheDir, "example")
        val camera = File(root, "Camera").apply { mkdirs() }
        File(camera, "a.png").outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        openMediaStore(root)

        val media = openAlbumGrid(Robolectric.buildActivity(Activity_G_Album::class.java).setup().get())
        val grid = media.binding.recyclerView as RecyclerView
        val row = (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { !(grid.adapter as MediaGridAdapter2).mediaList[grid.getChildAdapterPosition(it)].isHeader }
        longClickable(row)!!.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = grid.adapter as MediaGridAdapter2
        val picture = adapter.getSelectedMedia().single()
        adapter.binding!!.onActionItemClicked(adapter.actionMode!!, RoboMenuItem(R.id.add_label_btn))

        val tagDialog = ShadowDialog.getLatestDialog()
        tagDialog.findViewById<View>(R.id.add_tag_image)!!.performClick()
        val addDialog = ShadowDialog.getLatestDialog()
        addDialog.findViewById<TextView>(R.id.etSetTag)!!.text = " Trip "
        addDialog.findViewById<View>(R.id.btnPositive)!!.performClick()
        val tags = tagDialog.findViewById<RecyclerView>(R.id.tag_recycler)!!
        waitFor(tags) { tags.childCount > 0 }
        clickable(tags.getChildAt(0))!!.performClick()
        tagDialog.findViewById<View>(R.id.ok_button)!!.performClick()
        waitFor(null) { !tagDialog.isShowing }

        val linked = { com.bumptech.glide.c_2.m(app).openHelper.readableDatabase
            .query("SELECT Tag.tag, TagMedia.mediaid FROM Tag INNER JOIN TagMedia ON TagMedia.tag_id = Tag.tag_id").use {
                generateSequence { if (it.moveToNext()) it.getString(0) + " " + it.getLong(1) else null }.toList()
            } }
        assertEquals(listOf("Trip " + picture.id), linked())
        assertEquals(1, picture.tagged)

        // Back on the album list and into the album again; both rescan it off the main thread, and the tag stays.
        val again = openAlbumGrid(Robolectric.buildActivity(Activity_G_Album::class.java).setup().get()).binding.recyclerView
        waitFor(again) { false }
        assertEquals(listOf("Trip " + picture.id), linked())
    }
}
