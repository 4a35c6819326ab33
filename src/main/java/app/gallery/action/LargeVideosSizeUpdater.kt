package app.gallery.action

import com.BelmeNex.activity.ActivityCleaner

/** Shows on the cleaner screen the total size of the large videos found (kind 3). */
class LargeVideosSizeUpdater(private val cleaner: ActivityCleaner, private val count: Int, private val sizeText: String, private val kind: Int) : Runnable {
    override fun run() {
        cleaner.binding.largeVideosSizeText.text = sizeText
    }
}
