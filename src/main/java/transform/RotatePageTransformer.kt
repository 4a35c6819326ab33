/*
 * Serves as both a ViewPager page animation and a stack-trace trimmer, with mode driving each. In
 * transformPage it selects the rotation corner, and in trimStackTrace it is the maximum trace
 * length. resolveFlag separately maps a few mode values to numbers.
 */
package transform

import android.view.View
import androidx.viewpager.widget.ViewPager
import stacktrace.StackTraceTrimmer

class RotatePageTransformer(val mode: Int = 1024) : ViewPager.PageTransformer, StackTraceTrimmer {
    // Maps the mode to its numeric flag value; unknown modes give 0.
    fun resolveFlag(): Int {
        return when (mode) {
            2 -> 10
            5 -> 11
            29 -> 12
            42 -> 16
            22 -> 1073741824
            23 -> 15
            else -> 0
        }
    }

    override fun trimStackTrace(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?> {
        val chunkSize = mode
        // Traces no longer than mode come back unchanged. Longer ones keep the first ceil(mode/2)
        // and the last floor(mode/2) entries, so mode 5 on 10 frames keeps indexes 0-2 and 8-9.
        return if (stackTrace.size <= chunkSize) {
            stackTrace
        } else {
            val highChunkSize = chunkSize - chunkSize / 2
            val result = arrayOfNulls<StackTraceElement>(chunkSize)
            System.arraycopy(stackTrace, 0, result, 0, highChunkSize)
            System.arraycopy(stackTrace, stackTrace.size - chunkSize / 2, result, highChunkSize, chunkSize / 2)
            return result
        }
    }

    override fun transformPage(page: View, position: Float) {
        val width: Float = page.width.toFloat()
        val height: Float = page.height.toFloat()

        if (position < -1f) { // [-Infinity,-1) It is off the left of screen
            page.rotation = 0f
            page.alpha = 0f
        } else if (position <= 1f) { // [-1,1]
            // Only mode 0 pivots on the top-left corner. Every other mode, including the default
            // 1024, swings around the bottom-right corner, so at position 0.5 the page is tilted
            // 45 degrees.
            if (mode == 0) {
                page.pivotX = 0f
                page.pivotY = 0f
                page.rotation = -90 * position
            } else {
                page.pivotX = width
                page.pivotY = height
                page.rotation = 90 * position
            }
            // Cancels the pager's horizontal slide, so pages rotate in place instead of moving
            // sideways.
            page.translationX = -position * width
            page.alpha = 1f
        } else { // (1,+Infinity]
            // This page is to the right of the screen.
            page.rotation = 0f
            page.alpha = 0f
        }
    }
}
