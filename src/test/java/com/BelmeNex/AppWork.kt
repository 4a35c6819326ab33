package com.BelmeNex

import android.os.Looper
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
