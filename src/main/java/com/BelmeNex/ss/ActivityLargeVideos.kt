/*
 * Shows the shared `videos` list in a grid and lets the user select all, deselect all and delete.
 * Selection is a collection of mediaId strings in visitedPaths, which is cleared in onCreate and
 * again after a confirmed system delete. onResume starts a background load through
 * AppHelpers.runOnBackground with a MediaResultHandler. Deletion goes through action objects or,
 * on API 30 and above when DocumentFileHelper.check fails, through a MediaStore delete request
 * whose result returns to onActivityResult with request code 101. The grid has 3 columns in
 * portrait and 6 otherwise, and is recomputed on configuration changes.
 */
package com.BelmeNex.ss

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.BelmeNex.customView.MediaFastScroller
import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.BelmeNex.R
import app.core.ObjectWrapper2
import app.gallery.action.MediaSelectionActivity
import app.gallery.MediaAdapter
import app.gallery.tasks.MediaLoadAction
import app.gallery.tasks.MediaDeleteAction
import app.gallery.tasks.MediaResultHandler
import app.gallery.tasks.GridSpanLookup
import app.media.util.MediaUtils
import storage.DocumentFileHelper
import ads.AdManager
import app.album.MediaItem
import app.util.CollectionUtils
import gallery.util.AppHelpers
import java.util.ArrayList
import databinding.GalleryBinding

class ActivityLargeVideos : MediaSelectionActivity() {
    lateinit var binding: GalleryBinding
    /**
     * Chooses which of the select-all and deselect-all menu items is visible; only those two menu
     * actions set it.
     */
    var allSelected = false
    val mediaObserver = ObjectWrapper2(this, 3)
    /**
     * Replaced on each delete request with the items whose ids are in the current selection.
     */
    var selectedItems = ArrayList<MediaItem>()

    /**
     * Yields null when the RecyclerView has no adapter or its adapter is not a MediaAdapter.
     */
    val videoAdapter: MediaAdapter?
        get() = binding.recyclerView.adapter as? MediaAdapter

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // 101 is the request code used for the MediaStore delete request; only RESULT_OK reloads
        // and clears the selection, and a cancelled request keeps it.
        if (requestCode == 101) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                MediaUtils.runOffMainThread(MediaLoadAction(this, 2))
                visitedPaths.clear()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        AdManager.displayCount += 1
        // Back navigation both counts toward AdManager.displayCount and calls showInterstitial
        // with 2.
        AdManager.showInterstitial(this, 2)
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        val gridLayoutManager =
            binding.recyclerView.layoutManager as GridLayoutManager
        val spanCount = if (resources.configuration.orientation ==
            Configuration.ORIENTATION_PORTRAIT
        ) {
            3
        } else {
            6
        }
        // Going from portrait to landscape moves from 3 to 6 columns, and every item is rebound so
        // that its cell fits the new width.
        gridLayoutManager.spanCount = spanCount
        val videoAdapter = videoAdapter
        if (videoAdapter != null) {
            videoAdapter.notifyItemRangeChanged(0, videoAdapter.mediaList.size)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_large_videos, null, false)
        // Bind the layout's views, failing with the id of the first missing one
        var missingId = R.id.app_bar
        // The app bar, bottom bar and header text are only checked for presence; they are not
        // passed into the binding.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar) != null) {
            missingId = R.id.bottom_bar
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottom_bar) != null) {
                missingId = R.id.header_text
                if (ViewBindings.findChildViewById<TextView>(view, R.id.header_text) != null) {
                    missingId = R.id.collapsing_toolbar
                    val collapsingToolbar =
                        ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsing_toolbar)
                    if (collapsingToolbar != null) {
                        missingId = R.id.recycler_view
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                        if (recyclerView != null) {
                            missingId = R.id.fast_scroller
                            val fastScroller =
                                ViewBindings.findChildViewById<MediaFastScroller>(view, R.id.fast_scroller)
                            if (fastScroller != null) {
                                missingId = R.id.empty_text
                                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.empty_text)
                                if (textView != null) {
                                    missingId = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                                    if (toolbar != null) {
                                        missingId = R.id.total_size_text
                                        val otherTextView =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.total_size_text)
                                        if (otherTextView != null) {
                                            val root = view as RelativeLayout
                                            binding = GalleryBinding(
                                                root, collapsingToolbar, recyclerView, fastScroller,
                                                textView, toolbar, otherTextView, 0
                                            )
                                            setContentView(root)
                                            setSupportActionBar(binding.toolbar)
                                            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                                            supportActionBar!!.setHomeAsUpIndicator(R.drawable.arrow_back)
                                            binding.recyclerView.setHasFixedSize(true)
                                            // The span count follows the orientation at creation
                                            // time, using the same 3 and 6 rule as
                                            // onConfigurationChanged.
                                            val gridLayoutManager =
                                                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                                                    GridLayoutManager(this, 3, 1, false)
                                                } else {
                                                    GridLayoutManager(this, 6, 1, false)
                                                }
                                            binding.recyclerView.layoutManager = gridLayoutManager
                                            gridLayoutManager.setSpanSizeLookup(
                                                GridSpanLookup(this, gridLayoutManager, 0)
                                            )
                                            val file = visitedPaths
                                            // The screen starts with nothing selected.
                                            file.clear()
                                            binding.collapsingToolbar.title = "Large Videos"
                                            binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedTitleText)
                                            binding.collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedTitleText)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // With an empty list no menu is inflated, so select and delete actions are unavailable
        // until videos exist.
        if (videos.isNotEmpty()) {
            menuInflater.inflate(R.menu.menu_select_delete, menu)
            if (allSelected) {
                menu.findItem(R.id.action_select_all).isVisible = false
                menu.findItem(R.id.action_deselect_all).isVisible = true
            } else {
                menu.findItem(R.id.action_select_all).isVisible = true
                menu.findItem(R.id.action_deselect_all).isVisible = false
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item adds 1 to displayCount. For home the -1 cancels this, but onBackPressed adds
        // 1 again, so the net change is +1 in every case.
        AdManager.displayCount += 1
        val itemId = item.itemId
        val file = visitedPaths
        if (itemId == android.R.id.home) {
            AdManager.displayCount += -1
            onBackPressed()
        } else if (itemId == R.id.action_select_all) {
            for (file2 in videos) {
                // Header rows are never selected by select-all. A null mediaId on a video throws
                // here.
                if (!file2.isHeader) {
                    val path = file2.mediaId
                    // The contains check keeps each id in the selection only once, even across
                    // repeated select-all taps.
                    if (!CollectionUtils.contains(file, path)) {
                        file.add(path!!)
                    }
                }
            }
            // Throws if the adapter is missing or is not a MediaAdapter.
            val videoAdapter = videoAdapter!!
            videoAdapter.notifyDataSetChanged()
            allSelected = true
            invalidateOptionsMenu()
        } else if (itemId == R.id.action_deselect_all) {
            file.clear()
            val videoAdapter2 = videoAdapter!!
            videoAdapter2.notifyDataSetChanged()
            allSelected = false
            invalidateOptionsMenu()
        } else if (itemId == R.id.action_delete) {
            selectedItems = MediaUtils.filterSelectedMedia(videos, file)
            // An empty selection only shows a toast, and no delete flow starts.
            if (selectedItems.isEmpty()) {
                val context = applicationContext
                Toast.makeText(context, "Select at least one media!", 0).show()
            } else {
                val arrayList = ArrayList<Uri>()
                // API 30 and above asks the system to confirm the deletion unless
                // DocumentFileHelper.check passes; below 30 MediaLoadAction(this, 1) is passed to
                // e_2.o.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (DocumentFileHelper.check(this)) {
                        e_2.o(this, MediaDeleteAction(this, arrayList))
                    } else {
                        // Ask the system to confirm deleting the selected media
                        for (mediaItem in selectedItems) {
                            // Each selected item is converted to its content Uri, since
                            // MediaStore.createDeleteRequest takes Uris rather than paths.
                            arrayList.add(MediaUtils.getMediaUri(mediaItem))
                        }
                        val createDeleteRequest = MediaStore.createDeleteRequest(
                            getContentResolver(), arrayList
                        )
                        // Request code 101 routes the user's answer back to onActivityResult,
                        // which reloads on success.
                        ActivityCompat.startIntentSenderForResult(
                            this, createDeleteRequest.intentSender, 101, null, 0, 0, 0, null
                        )
                    }
                } else {
                    e_2.o(this, MediaLoadAction(this, 1))
                }
            }
        }
        // The result comes from the superclass, so handled items are not reported as consumed
        // here.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list reloads after returning from other screens. The "data"
        // extra defaults to 2 when it is absent.
        AppHelpers.runOnBackground(
            intent.getIntExtra("data", 2),
            this,
            "",
            MediaResultHandler(this, 0)
        )
    }

    companion object {
        /**
         * Shared by all instances through the companion object; the menu and select-all both read
         * this list, not the adapter.
         */
        var videos = ArrayList<MediaItem>()
    }
}
