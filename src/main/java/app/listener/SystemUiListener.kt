/*
 * Reacts to system UI visibility changes for several media viewer activities, using type to choose
 * the concrete class the held AppCompatActivity is cast to. Each branch derives a hidden flag from
 * the LOW_PROFILE and FULLSCREEN bits and stores it on the activity. It then either reapplies
 * immersive fullscreen flags and hides the action bar, or shows the bar with layout-only flags.
 * The preview branches then fade the image view, toggle the recycler view and pass the flag to the
 * pager adapter. A type that does not match the activity's real class makes the cast throw
 * ClassCastException.
 */
package app.listener

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.gallery.similar.PreviewPagerAdapter
import app.gallery.tasks.MediaPagerAdapter
import com.BelmeNex.activity.Activity_G_Preivew
import com.BelmeNex.customView.CustomViewPager
import com.BelmeNex.similar.ui.ActivitySimilarPreview
import com.BelmeNex.similarExact.ui.ActivityExactSimilarPreview
import com.BelmeNex.slideShow.Activity_G_SlideShow
import com.BelmeNex.ss.ActivitySsPreview

/**
 * type should be one of the Type constants; any value outside 0 to 3 is handled by the
 * exact-similar branch.
 */
class SystemUiListener(val activity: AppCompatActivity, val type: Int) :
    View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visibility: Int) {
        when (type) {
            Type.SlideShow -> {
                activity as Activity_G_SlideShow
                // Equivalent to requiring both bits. LOW_PROFILE alone gives false, FULLSCREEN
                // alone gives false, and both together give true.
                activity.controlsHidden =
                    if ((visibility and View.SYSTEM_UI_FLAG_LOW_PROFILE) == 0) {
                        false
                    } else {
                        (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) != 0
                    }

                if (activity.controlsHidden) {
                    // Hiding is delegated to the activity's hideSystemUi here, whereas the other
                    // branches write the immersive flags inline.
                    activity.hideSystemUi()
                } else {
                    activity.supportActionBar?.show()
                    // Keeping the LAYOUT_ flags while dropping FULLSCREEN and HIDE_NAVIGATION
                    // brings the bars back but keeps content laid out behind them, so the page
                    // does not shift when they appear.
                    activity.window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }

                // Runs after the flags are written so the controls follow the controlsHidden value
                // just computed.
                activity.updateControlsVisibility()
            }
            Type.Preview -> {
                activity as ActivitySsPreview
                // Both bits must be set for the hidden state. For example, a visibility with only
                // LOW_PROFILE yields false and the UI is shown again.
                activity.hasPendingUpdate = (visibility and View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0 &&
                        (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) != 0

                if (activity.hasPendingUpdate) {
                    // Writing these flags can call this listener again. They include both
                    // LOW_PROFILE and FULLSCREEN, so if the system reports them back, the same
                    // hidden state is computed and the loop settles.
                    activity.window.decorView.systemUiVisibility = (
                            View.SYSTEM_UI_FLAG_IMMERSIVE
                                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_LOW_PROFILE)

                    activity.supportActionBar?.hide()
                } else {
                    activity.supportActionBar?.show()
                    // These flags carry neither LOW_PROFILE nor FULLSCREEN, so a callback echoing
                    // them computes the shown state again.
                    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
                // The adapter must be a MediaPagerAdapter in this branch. Afterwards the image
                // view fades to alpha 0 or 1 and the recycler view switches between GONE and
                // VISIBLE by the same flag.
                val adapter = (activity.binding.viewPager as CustomViewPager).adapter as MediaPagerAdapter
                val hidden = activity.hasPendingUpdate
                // Each fragment held in the adapter's fragments map receives the hidden flag
                // through onVisibilityChanged.
                adapter.fragments
                    .forEach { (position, fragment) ->
                        fragment.onVisibilityChanged(hidden)
                    }

                (activity.binding.imageView as ImageView).animate()
                    .alpha(if (activity.hasPendingUpdate) 0F else 1F)
                    .start()

                (activity.binding.recyclerView as RecyclerView).visibility = if (activity.hasPendingUpdate) View.GONE else View.VISIBLE
            }
            Type.ActivityGPreview -> {
                activity as Activity_G_Preivew

                // When the item at currentPosition is a video, nothing is changed and
                // controlsHidden keeps its old value. An empty list or a currentPosition of -1
                // falls through to the normal handling.
                if(activity.mediaList.size>0&&activity.currentPosition!=-1&&activity.mediaList[activity.currentPosition].isVideo){
                    // leave the system UI alone for videos
                }else{
                    activity.controlsHidden = (visibility and View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0 &&
                            (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) != 0

                    if (activity.controlsHidden) {
                        activity.window.decorView.systemUiVisibility = (
                                View.SYSTEM_UI_FLAG_IMMERSIVE
                                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        or View.SYSTEM_UI_FLAG_LOW_PROFILE)

                        activity.supportActionBar?.hide()
                    } else {
                        activity.supportActionBar?.show()
                        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    }

                    // Called only on the non-video path, after the flags and action bar are
                    // updated.
                    activity.updateControls()
                }


            }
            Type.SimilarPreview -> {
                activity as ActivitySimilarPreview
                // Same two-bit rule as the other preview branches, stored in the activity's hidden
                // field.
                activity.hidden = (visibility and View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0 &&
                        (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) != 0

                if (activity.hidden) {
                    activity.window.decorView.systemUiVisibility = (
                            View.SYSTEM_UI_FLAG_IMMERSIVE
                                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_LOW_PROFILE)

                    activity.supportActionBar?.hide()
                } else {
                    activity.supportActionBar?.show()
                    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
                val adapter = (activity.binding.viewPager as CustomViewPager).adapter as PreviewPagerAdapter
                // The adapter must be a PreviewPagerAdapter; it receives the same hidden value
                // through setAllSelectable.
                adapter.setAllSelectable(activity.hidden)

                (activity.binding.imageView as ImageView).animate()
                    .alpha(if (activity.hidden) 0F else 1F)
                    .start()

                (activity.binding.recyclerView as RecyclerView).visibility = if (activity.hidden) View.GONE else View.VISIBLE
            }
            else ->{
                // Reached for ExactSimilarPreview and for any other type not matched above. The
                // cast fails if the activity is of another class.
                activity as ActivityExactSimilarPreview
                activity.isListHidden = (visibility and View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0 &&
                        (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) != 0

                if (activity.isListHidden) {
                    activity.window.decorView.systemUiVisibility = (
                            View.SYSTEM_UI_FLAG_IMMERSIVE
                                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_LOW_PROFILE)

                    activity.supportActionBar?.hide()
                } else {
                    activity.supportActionBar?.show()
                    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
                val adapter = (activity.binding.viewPager as CustomViewPager).adapter as PreviewPagerAdapter
                // Same adapter, image view and recycler view handling as the similar-preview
                // branch, keyed on isListHidden.
                adapter.setAllSelectable(activity.isListHidden)

                (activity.binding.imageView as ImageView).animate()
                    .alpha(if (activity.isListHidden) 0F else 1F)
                    .start()

                (activity.binding.recyclerView as RecyclerView).visibility = if (activity.isListHidden) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Integer codes passed as type. The when above matches the first four by value and sends
     * everything else, including ExactSimilarPreview, to its else branch.
     */
    object Type {
        const val ActivityGPreview = 2
        const val SlideShow = 0
        const val Preview = 1
        const val SimilarPreview = 3
        const val ExactSimilarPreview = 4



    }

}
