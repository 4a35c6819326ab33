/*
 * Turns each animator frame into a fakeDragBy call on the slideshow's pager, passing only the
 * change since the previous frame.
 */
package app.listener

import android.animation.ValueAnimator
import com.BelmeNex.customView.CustomViewPager
import com.BelmeNex.slideShow.Activity_G_SlideShow

class FakeDragUpdateListener(val slideShow: Activity_G_SlideShow) : ValueAnimator.AnimatorUpdateListener {
    val forward = true
    var lastValue = 0

    override fun onAnimationUpdate(animator: ValueAnimator) {
        if ((slideShow.binding.viewPager as CustomViewPager).isFakeDragging) {
            val value = animator.animatedValue as Int
            // Animated values are cumulative, so the delta is taken: frames 0, 40, 100 give drags
            // of -40 then -60 pixels, because forward is always true. lastValue starts at 0 and is
            // never reset.
            val offsetPixels = value - lastValue
            lastValue = value

            try {
                if (forward) {
                    (slideShow.binding.viewPager as CustomViewPager).fakeDragBy(-1f * offsetPixels)
                } else {
                    (slideShow.binding.viewPager as CustomViewPager).fakeDragBy(1f * offsetPixels)
                }
            } catch (e: Exception) {
                slideShow.stopSlideshow()
            }
        }
    }
}
