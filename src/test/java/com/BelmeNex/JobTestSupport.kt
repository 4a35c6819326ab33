package com.BelmeNex

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.BelmeNex.activity.Activity_G_Album
import com.BelmeNex.activity.Activity_G_AlbumMedia
import com.BelmeNex.dataBase.AppDatabase
import mediastore.LocalMediaStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Packages of the platform, the test runner and the libraries; a thread with a frame outside them is doing the app's work. */
private val libraryPackages = listOf("java.", "jdk.", "sun.", "kotlin.", "kotlinx.", "org.robolectric.", "org.junit.",
    "android.", "androidx.", "com.android.", "dalvik.", "libcore.", "com.google.", "com.bumptech.glide.load.",
    "com.bumptech.glide.util.", "com.bumptech.glide.request.", "org.jetbrains.", "pl.droidsonroids.", "org.apache.maven.")

/**
 * Waits (at most ten seconds) until no thread is running the app's own code, then closes the static database. The app
 * starts its work on threads of its own; one still running after a test would write into the next test's database.
 */
fun closeDatabaseAfterAppWork() {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline && Thread.getAllStackTraces().any { (thread, stack) ->
            thread !== Thread.currentThread() && stack.any { frame -> libraryPackages.none { frame.className.startsWith(it) } } }) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    AppDatabase.instance?.close()
    AppDatabase.instance = null
}

/** The view itself or its first descendant with a click listener. */
fun clickable(view: View): View? = if (view.hasOnClickListeners()) view else
    (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

/** The view itself or its first long-clickable descendant. */
fun longClickable(view: View): View? = if (view.isLongClickable) view else
    (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { longClickable(group.getChildAt(it)) } }

/** The first clickable image in the view: a grid cell's thumbnail. */
fun thumb(view: View): ImageView? = when (view) {
    is ImageView -> if (view.hasOnClickListeners()) view else null
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { thumb(view.getChildAt(it)) }
    else -> null
}

/** The texts the view shows, in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> if (view.visibility == View.VISIBLE && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Registers the media-store stand-in over [root] and grants the media permissions and the [extra] ones. */
fun openMediaStore(root: File, vararg extra: String) {
    LocalMediaStore.setFolders(root)
    Robolectric.setupContentProvider(LocalMediaStore::class.java, "media")
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, *extra)
}

/** Idles the main looper and lays [view] out on a 1080x1920 screen until [done], at most [tries] times 50 ms. */
fun waitFor(view: View? = null, tries: Int = 100, done: () -> Boolean) {
    for (i in 0 until tries) {
        shadowOf(Looper.getMainLooper()).idle()
        view?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view?.layout(0, 0, 1080, 1920)
        if (done()) return
        Thread.sleep(50)
    }
}

fun waitForRows(list: RecyclerView) = waitFor(list) { list.childCount > 0 }

/** In the album list, taps the row that shows [name] (the first row when null) and opens that album's grid. */
fun openAlbumGrid(album: Activity_G_Album, name: String? = null): Activity_G_AlbumMedia {
    val albums = album.binding.recyclerview as RecyclerView
    waitForRows(albums)
    val row = (0 until albums.childCount).map { albums.getChildAt(it) }.first { name == null || texts(it).contains(name) }
    clickable(row)!!.performClick()
    val media = Robolectric.buildActivity(Activity_G_AlbumMedia::class.java, shadowOf(album).nextStartedActivity).setup().get()
    waitForRows(media.binding.recyclerView as RecyclerView)
    return media
}
