/*
 * Runnable that, depending on mode, either advances the slideshow activity to its next slide or
 * sets the action bar title to the current media file's name.
 */
package app.listener

import app.media.util.MediaUtils
import com.BelmeNex.slideShow.Activity_G_SlideShow

class SlideShowTask(val activity: Activity_G_SlideShow, val mode: Int) : Runnable {

    override fun run() {
        // Mode 0 advances the slideshow, any other mode refreshes the title
        when (mode) {
            0 -> {
                if (activity.slideshowRunning && !activity.isDestroyed) {
                    activity.advanceSlide()
                }
            }
            else -> {
                // Only the upper bound is checked. A currentPage equal to or past the list size
                // leaves the title unchanged.
                if (activity.currentPage < activity.mediaList.size) {
                    activity.supportActionBar?.title =
                        MediaUtils.getFileName(activity.mediaList[activity.currentPage].path)
                }
            }
        }
    }
}
