package com.applovin.exoplayer2.d

import com.BelmeNex.activity.ActivityCleaner

/** Shows on the cleaner screen how many stored media items were found (kind 3) and their total size. */
class z_2(private val cleaner: ActivityCleaner, private val count: Int, private val sizeText: String, private val kind: Int) : Runnable {
    override fun run() {
        cleaner.binding.mediaCountText.text = "$count items can be cleaned"
        cleaner.binding.mediaSizeText.text = sizeText
    }
}
