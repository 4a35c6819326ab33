/*
 * Shows a fullscreen slideshow of media copied from MediaSelectionActivity.filesToDisplay, keeping
 * only items that are not hidden and whose file still exists, and finishes at once if none remain.
 * onCreate binds the views, makes the bars transparent on API 28 and above, sizes the top image,
 * and reads the interval, animation and loop settings from the intent. Timing runs on a
 * main-looper handler: each page change clears pending callbacks and, while slideshowRunning is
 * true, posts a SlideShowTask after intervalTime seconds. advanceSlide moves to the next page,
 * onSlideshowEnded loops or stops, and onPause always calls stopSlideshow.
 */
package com.BelmeNex.slideShow

import com.BelmeNex.R
import app.listener.FakeDragEndListener
import app.listener.FakeDragUpdateListener
import app.listener.PreviewLayoutListener
import app.listener.SystemUiListener
import app.listener.SlideShowTask
import app.gallery.MediaPagerAdapter
import android.animation.ValueAnimator
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import ads.AdManager
import com.BelmeNex.customView.CustomViewPager
import app.gallery.action.BasePreviewFragment
import app.gallery.action.MediaSelectionActivity
import java.io.File
import java.util.ArrayList
import app.album.MediaItem
import app.tags.SlideShowBinding

@Suppress("NAME_SHADOWING")
class Activity_G_SlideShow : AppCompatActivity(), ViewPager.OnPageChangeListener {
    /**
     * Assigned in onCreate only after both required views are found; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SlideShowBinding
    /**
     * updateControlsVisibility pushes this flag to every cached preview fragment and sets the top
     * image's alpha from it.
     */
    var controlsHidden = false
    /**
     * Starts at -1 so the first onPageSelected, even for position 0, counts as a change and
     * schedules the next slide.
     */
    var currentPage = -1
    var animationType = 0
    var loopSlideshow = false
    var pendingPage = 0
    /**
     * Gates rescheduling in onPageSelected; when false, stopSlideshow does nothing.
     */
    var slideshowRunning = false
    var mediaList = ArrayList<MediaItem>()
    var mediaPath = ""
    /**
     * Bound to the main looper, so posted SlideShowTasks run on the UI thread;
     * removeCallbacksAndMessages(null) drops every pending one.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * In seconds; the field default is replaced in onCreate by the "IntervalTime" extra, which
     * itself defaults to 5.
     */
    var intervalTime = 3
    /**
     * Fixed at 2, so advanceSlide never matches DEFAULT_SLIDE_MODE or 1 and always takes the
     * fake-drag branch with a 1500 ms duration.
     */
    val slideShowMode = 2

    /**
     * Only fragments currently held in the adapter's fragmentsByPosition map are notified, and
     * each value is cast to BasePreviewFragment.
     */
    fun updateControlsVisibility() {
        val mediaPagerAdapter = (binding.viewPager as CustomViewPager).adapter as MediaPagerAdapter
        val controlsHidden2 = controlsHidden
        for ((_, value) in mediaPagerAdapter.fragmentsByPosition) {
            val previewFragment = value as BasePreviewFragment
            previewFragment.onVisibilityChanged(controlsHidden2)
        }
        (binding.imageView as ImageView).animate()
            .alpha(if (controlsHidden) 0.0f else 1.0f)
            .start()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        AdManager.displayCount += 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_slide_show, null, false)
        // Bind the layout's views, failing with the id of the first missing one
        var missingId = R.id.thumb_shadow
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.thumb_shadow)
        if (imageView != null) {
            missingId = R.id.view_pager
            val pager = ViewBindings.findChildViewById<CustomViewPager>(view, R.id.view_pager)
            if (pager != null) {
                // The root must be a RelativeLayout; the cast throws otherwise.
                binding = SlideShowBinding(view as RelativeLayout, imageView, pager, 23)
                val supportActionBar = supportActionBar!!
                supportActionBar.setDisplayHomeAsUpEnabled(true)
                supportActionBar.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24)
                if (Build.VERSION.SDK_INT >= 28) {
                    window.statusBarColor = 0
                    window.navigationBarColor = 0
                    supportActionBar.setBackgroundDrawable(ColorDrawable(0))
                    val window2 = window
                    window2.addFlags(Integer.MIN_VALUE)
                }
                setContentView(binding.root as RelativeLayout)
                // Size the top image to cover the status bar and the action bar
                val layoutParams = (binding.imageView as ImageView).layoutParams
                // getIdentifier returns 0 when the dimension is not found, and the status bar part
                // of the height then falls back to 0.
                val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
                val dimensionPixelSize = if (identifier > 0) {
                    resources.getDimensionPixelSize(identifier)
                } else {
                    0
                }
                val array: TypedArray =
                    theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
                val f = array.getDimension(0, 0.0f)
                // The TypedArray is recycled once the single value has been read.
                array.recycle()
                // With a 72 px status bar and a 168.0 px action bar, the height becomes 72 + 168 =
                // 240 px.
                layoutParams.height = dimensionPixelSize + f.toInt()
                intervalTime = intent.getIntExtra("IntervalTime", 5)
                animationType = intent.getIntExtra("AnimationType", 0)
                loopSlideshow = intent.getBooleanExtra("LoopSlideshow", false)
                // The result of this lookup is discarded.
                intent.getBooleanExtra("isParentPath", false)
                val selectedPaths = MediaSelectionActivity.scannedPaths
                // The list is cloned so the filtering below leaves the shared list unchanged;
                // ArrayList.clone is shallow, so the MediaItem objects themselves are shared.
                val arrayList2 = MediaSelectionActivity.filesToDisplay.clone()
                    as ArrayList<MediaItem>
                val arrayList = arrayList2
                val arrayList3 = ArrayList<MediaItem>()
                // Keep only visible media whose file still exists
                for (it4 in arrayList) {
                    val z = !it4.hidden
                    if (File(it4.path).exists() && z) {
                        arrayList3.add(it4)
                    }
                }
                mediaList = arrayList3
                mediaPath =
                    intent.getStringExtra("media") ?: ""
                // Returning here skips hideSystemUi and listener registration for an empty list.
                if (mediaList.isEmpty()) {
                    finish()
                    return
                }
                hideSystemUi()
                (binding.viewPager as CustomViewPager).viewTreeObserver.addOnGlobalLayoutListener(
                    PreviewLayoutListener(
                        this,
                        0
                    )
                )
                (binding.viewPager as CustomViewPager).offscreenPageLimit = 2
                window.decorView.setOnSystemUiVisibilityChangeListener(
                    SystemUiListener(
                        this,
                        0
                    )
                )
                return
            }
        }
        // Reached when either lookup fails; missingId names the first view that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun advanceSlide() {
        if (slideShowMode == DEFAULT_SLIDE_MODE) {
            val currentItem = (binding.viewPager as CustomViewPager).currentItem + 1
            if (currentItem != -1) {
                val adapter = (binding.viewPager as CustomViewPager).adapter
                // A null adapter counts as 0 pages. With 4 pages on item 3, the next index 4
                // exceeds 3, so the slideshow ends instead of paging.
                if (currentItem <= (adapter?.count ?: 0) - 1) {
                    (binding.viewPager as CustomViewPager).setCurrentItem(currentItem, true)
                    return
                }
            }
            onSlideshowEnded()
            return
        }
        // Animate the page change through a fake drag across the pager's width
        val currentItem2 = (binding.viewPager as CustomViewPager).currentItem
        // Animates from 0 to the pager's current width, in pixels.
        val ofInt = ValueAnimator.ofInt(0, (binding.viewPager as CustomViewPager).width)
        ofInt.removeAllListeners()
        // The end listener receives the page index from before the drag starts.
        ofInt.addListener(FakeDragEndListener(this, currentItem2))
        if (slideShowMode == 1) {
            ofInt.interpolator = DecelerateInterpolator()
            ofInt.duration = 500L
        } else {
            ofInt.duration = 1500L
        }
        ofInt.addUpdateListener(FakeDragUpdateListener(this))
        (binding.viewPager as CustomViewPager).beginFakeDrag()
        ofInt.start()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only this item id triggers back navigation; every item is reported as handled because
        // the method always returns true.
        if (item.itemId == 16908332) {
            onBackPressed()
        }
        return true
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Repeated calls for the same position are ignored. Otherwise it runs SlideShowTask(this, 1)
     * on the UI thread, refreshes the menu, cancels pending slides and, if running, reschedules;
     * an intervalTime of 5 gives a 5000 ms delay.
     */
    override fun onPageSelected(position: Int) {
        val i = position
        if (currentPage != i) {
            currentPage = i
            runOnUiThread(SlideShowTask(this, 1))
            invalidateOptionsMenu()
            handler.removeCallbacksAndMessages(null)
            if (slideshowRunning) {
                handler.postDelayed(
                    SlideShowTask(this, 0),
                    intervalTime * 1000L
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        stopSlideshow()
    }

    override fun onResume() {
        super.onResume()
        // A Screen_Rotation value other than 0 or 1 leaves the requested orientation unchanged.
        if (applicationContext.getSharedPreferences("Gallery_Preference", 0)
                .getInt("Screen_Rotation", 0) == 1
        ) {
            requestedOrientation = 4
        } else if (applicationContext.getSharedPreferences("Gallery_Preference", 0)
                .getInt("Screen_Rotation", 0) == 0
        ) {
            requestedOrientation = -1
        }
    }

    fun onSlideshowEnded() {
        if (loopSlideshow) {
            (binding.viewPager as CustomViewPager).setCurrentItem(0, false)
        } else {
            stopSlideshow()
            Toast.makeText(this, "Slideshow ended.", 0).show()
        }
    }

    fun stopSlideshow() {
        // The guard makes repeated calls harmless; the work below runs only once per running
        // slideshow.
        if (slideshowRunning) {
            slideshowRunning = false
            val it = supportActionBar
            it?.show()
            window.decorView.systemUiVisibility = 1792
            handler.removeCallbacksAndMessages(null)
            // Let the screen turn off again
            window.clearFlags(128)
            Log.d("G15", "stopSlideshow: ")
        }
    }

    /**
     * Only hides the bars; it does not start the slideshow or change slideshowRunning.
     */
    fun hideSystemUi() {
        supportActionBar?.hide()
        // Immersive fullscreen with hidden status and navigation bars
        window.decorView.systemUiVisibility = 3847
    }

    companion object {
        const val DEFAULT_SLIDE_MODE = 0
    }
}
