package com.BelmeNex

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.BelmeNex.dataBase.AppDatabase
import org.robolectric.Shadows.shadowOf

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
