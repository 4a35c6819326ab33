/*
 * Shows the storage cleaner screen. onCreate binds the layout, attaches click listeners to four
 * category rows, registers a receiver for "Progress_Listener" broadcasts and starts background
 * scans; onResume starts a further set of scans every time the screen becomes visible. Four byte
 * counters held on the activity are summed by postTotalSize, which hands the total to the UI
 * thread through a TotalSizeUpdater. The receiver registered in onCreate is unregistered in
 * onDestroy. Leaving the screen increments the shared ad display counter and asks AdManager for an
 * interstitial.
 */
package com.BelmeNex.activity

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings

import ads.AdManager

import com.BelmeNex.similar.utility.RgbFetchService
import app.gallery.action.TotalSizeUpdater
import app.gallery.action.CleanerProgressReceiver
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.BelmeNex.R

import app.gallery.action.AppBarStatusBarListener
import app.gallery.action.BaseFileActivity
import app.gallery.action.CleanerClickListener
import app.gallery.action.CleanerScanListener
import app.gallery.action.CleanerScanTask

import databinding.ActivityCleanerBinding

import gallery.util.AppHelpers

import layouts.IncludeLayoutBinding

import app.gallery.media.SimilarSearchTask

import app.gallery.similar.SimilarTask as ProgressState

import app.media.util.MediaUtils

class ActivityCleaner : BaseFileActivity() {
    @JvmField
    var scanState = 0
    @JvmField
    var progressState: ProgressState? = null
    @JvmField
    var serviceState: SimilarSearchTask? = null

    lateinit var binding: ActivityCleanerBinding


    /**
     * Byte counts of the four categories that postTotalSize adds up; thumbBytes and tempBytes are
     * zeroed on every resume, while mediaBytes and cacheBytes are not.
     */
    @JvmField
    var mediaBytes = 0L
    @JvmField
    var cacheBytes = 0L
    @JvmField
    var thumbBytes = 0L
    @JvmField
    var tempBytes = 0L
    @JvmField
    var scanCount = 0

    /**
     * Receives the "Progress_Listener" broadcasts; it is registered in onCreate and unregistered
     * in onDestroy.
     */
    @JvmField
    val progressReceiver = CleanerProgressReceiver(this, 4)

    /**
     * Two scan listeners are built up front with variants 1 and 0; a third one, variant 2, is
     * created fresh for the banner in onCreate.
     */
    @JvmField
    val resumeListener =
        CleanerScanListener(this, 1)
    @JvmField
    val startListener = CleanerScanListener(this, 0)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The layout is inflated with no parent, and its root must be a CoordinatorLayout because
        // the binding below casts it to one.
        val view = layoutInflater.inflate(R.layout.activity_cleaner, null, false)
        // Views are bound by hand; the id of the first missing one goes into the exception
        var missingId = R.id.app_bar
        val found = run {
            val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, missingId) ?: return@run null
            missingId = R.id.card_container
            val cardView = ViewBindings.findChildViewById<CardView>(view, missingId) ?: return@run null
            missingId = R.id.collapsing_toolbar
            val collapsingToolbar =
                ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, missingId) ?: return@run null
            missingId = R.id.similar_photos_row
            val linearLayout1 = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run null
            missingId = R.id.loading_layout
            val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run null
            missingId = R.id.duplicate_photos_row
            val linearLayout3 = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run null
            missingId = R.id.large_videos_row
            val linearLayout4 = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run null
            missingId = R.id.screenshots_row
            val linearLayout5 = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run null
            missingId = R.id.progress_include
            val includeView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run null
            val includeBinding = IncludeLayoutBinding.bind(includeView)
            missingId = R.id.ad_container
            val linearLayout6 = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run null
            missingId = R.id.progressBar
            // The progress bar must exist for binding to succeed, although the binding takes no
            // reference to it.
            ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run null
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId) ?: return@run null
            missingId = R.id.similar_count_text
            val textView1 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.similar_size_text
            val textView2 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.status_text
            val textView3 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.duplicate_count_text
            val textView4 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.duplicate_size_text
            val textView5 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.large_videos_size_text
            val textView6 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.screenshots_size_text
            val textView7 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.total_size_text
            val textView8 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.cleaner_title_text
            val textView9 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = R.id.cleaner_subtitle_text
            val textView10 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            // Reached only when every lookup above has succeeded; otherwise run yields null and
            // missingId still holds the id that failed.
            ActivityCleanerBinding(
                view as CoordinatorLayout, appBar, cardView, collapsingToolbar,
                linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5,
                includeBinding, linearLayout6, toolbar,
                textView1, textView2, textView3, textView4, textView5,
                textView6, textView7, textView8, textView9, textView10
            )
        }
        // getResourceName turns the numeric id into its resource name so the exception message
        // names the missing view.
        binding = found
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(view)

        setSupportActionBar(binding.toolbar)
        // The action bar is non-null here because setSupportActionBar was just called with the
        // toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.arrow_back)

        binding.collapsingToolbar.title = "Cleaner"
        binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedTitleText)
        binding.collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedTitleText)

        // All four rows share CleanerClickListener and are told apart by the index 0 to 3.
        binding.firstItemLayout.setOnClickListener(
            CleanerClickListener(this, 0)
        )
        binding.secondItemLayout.setOnClickListener(
            CleanerClickListener(this, 1)
        )
        binding.thirdItemLayout.setOnClickListener(
            CleanerClickListener(this, 2)
        )
        binding.fourthItemLayout.setOnClickListener(
            CleanerClickListener(this, 3)
        )



        val filter = IntentFilter("Progress_Listener")
        // From API 33 the export flag is passed explicitly; older versions use the overload that
        // takes no flags.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(progressReceiver, filter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(progressReceiver, filter)
        }

        // The RGB fetch service is started when it is not running; only while it already runs do
        // the two scan tasks start here.
        if (!AppHelpers.isRgbFetchServiceRunning(this)) {
            startService(Intent(this, RgbFetchService::class.java))
        } else {
            // CleanerScanTask variants 0 and 1 start here, while variants 2 to 5 are started from
            // onResume.
            MediaUtils.runAsync(CleanerScanTask(this, 0))
            MediaUtils.runAsync(CleanerScanTask(this, 1))
        }

        // The app bar reports its collapse offsets to AppBarStatusBarListener.
        binding.appBar.addOnOffsetChangedListener(AppBarStatusBarListener(this))

        // The banner goes into adContainer with a fresh variant-2 scan listener and the argument
        // 3.
        AdManager.queueBanner(binding.adContainer, CleanerScanListener(this, 2), 3)

    }

    override fun onDestroy() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // catching it lets super.onDestroy still run.
        try {
            unregisterReceiver(progressReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts as back, so it also triggers the ad counting in
        // onBackPressed; super is still called afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate, so scan variants 2
        // to 5 restart each time the screen is shown.
        MediaUtils.runAsync(CleanerScanTask(this, 5))
        MediaUtils.runAsync(CleanerScanTask(this, 2))
        // thumbBytes is cleared after tasks 5 and 2 are queued but before task 4 is queued;
        // tempBytes is likewise cleared just before task 3.
        thumbBytes = 0L
        MediaUtils.runAsync(CleanerScanTask(this, 4))
        tempBytes = 0L
        MediaUtils.runAsync(CleanerScanTask(this, 3))
    }

    companion object {

        @JvmStatic
        fun postTotalSize(activity: ActivityCleaner) {
            // Worked example: 300 + 120 + 40 + 15 bytes gives a total of 475. The fields are read
            // on the calling thread, and only the total is passed to the UI thread.
            val total = activity.mediaBytes + activity.cacheBytes + activity.thumbBytes + activity.tempBytes
            activity.runOnUiThread(
                TotalSizeUpdater(
                    activity,
                    total,
                    2
                )
            )
        }

        const val REQUEST_CODE: Int = 0
    }

    override fun onBackPressed() {
        // super finishes the activity first; then the shared display counter is incremented and
        // AdManager is asked for interstitial variant 2.
        super.onBackPressed()
        AdManager.displayCount++
        AdManager.showInterstitial(this, 2)
    }
}
