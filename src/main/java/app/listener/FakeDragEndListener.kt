/*
 * Finishes the fake drag that moves the slideshow's CustomViewPager once the animator driving it
 * ends or is cancelled. If ending the drag throws, the slideshow is stopped.
 */
package app.listener

import android.animation.Animator
import com.BelmeNex.customView.CustomViewPager
import com.BelmeNex.slideShow.Activity_G_SlideShow

class FakeDragEndListener(val slideShow: Activity_G_SlideShow, val item:Int) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        if((slideShow.binding.viewPager as CustomViewPager).isFakeDragging){
            try {
                (slideShow.binding.viewPager as CustomViewPager).endFakeDrag()
            } catch (e: Exception) {
                slideShow.stopSlideshow()
            }
            // Landing on the target page index given as item triggers onSlideshowEnded; any other
            // page leaves the slideshow as it is.
            if((slideShow.binding.viewPager as CustomViewPager).currentItem == item){
                slideShow.onSlideshowEnded()
            }
        }
    }

    /**
     * A cancelled animation also ends the drag, but without the exception guard or the item check.
     */
    override fun onAnimationCancel(animation: Animator) {
        if((slideShow.binding.viewPager as CustomViewPager).isFakeDragging){
            (slideShow.binding.viewPager as CustomViewPager).endFakeDrag()
        }
    }

    override fun onAnimationStart(animation: Animator) {
    }


}
