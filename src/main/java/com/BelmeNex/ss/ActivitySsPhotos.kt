/*
 * Shows media items from the shared companion list in a grid, lets the user select all or none of
 * them, and deletes the selection. onCreate builds the binding and a grid of 3 or 6 columns
 * depending on orientation, and each onResume hands the intent's path and type to a background
 * loader with a MediaResultHandler. Selection is kept as item ids in
 * BaseFileActivity.visitedPaths, which the menu actions fill or clear and the delete action reads.
 * On API 30 and above without storage permission, deletion goes through a system delete request,
 * and its result (code 101) starts a follow-up task and clears the selection.
 */
package com.BelmeNex.ss

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import ads.AdManager

import app.album.MediaItem
import app.core.ObjectWrapper2
import app.gallery.MediaAdapter
import app.gallery.action.BaseFileActivity
import app.gallery.tasks.GridSpanLookup
import app.gallery.tasks.MediaDeleteTask
import app.gallery.tasks.MediaResultHandler
import app.gallery.tasks.PhotoActionTask
import app.media.util.MediaUtils

import com.BelmeNex.customView.MediaFastScroller
import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.BelmeNex.R

import gallery.util.AppHelpers

import databinding.GalleryBinding

import storage.DocumentFileHelper

import java.util.ArrayList

class ActivitySsPhotos : BaseFileActivity() {

    lateinit var binding: GalleryBinding
    /**
     * Decides which of select-all and deselect-all is visible; the menu actions flip it and then
     * call invalidateOptionsMenu so the menu is rebuilt.
     */
    var selectAll = false
    /**
     * Replaced on each delete action with the items of mediaItems whose ids are selected.
     */
    var selectedItems = ArrayList<MediaItem>()
    /**
     * Read from the "whatsType" intent extra in onCreate, falling back to 101 when the extra is
     * absent.
     */
    var whatsType = 101
    val pendingCallback = ObjectWrapper2(this, 4)

    /**
     * Null until the recycler has an adapter or when it is not a MediaAdapter; the menu actions
     * use !! and so expect it to be set by then.
     */
    val mediaAdapter: MediaAdapter?
        get() = binding.recyclerView.adapter as? MediaAdapter

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 matches the request code given to startIntentSenderForResult for the system delete
        // request, so the task runs only after the user confirmed that deletion.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            MediaUtils.runOffMainThread(
                PhotoActionTask(
                    this@ActivitySsPhotos,
                    2
                )
            )
            // Empties the shared selection so ids of the deleted items do not stay selected.
            BaseFileActivity.visitedPaths.clear()
        }
    }

    @Deprecated("This method has been deprecated in favor of using the\n      {@link OnBackPressedDispatcher} via {@link #getOnBackPressedDispatcher()}.\n      The OnBackPressedDispatcher controls how back button events are dispatched\n      to one or more {@link OnBackPressedCallback} objects.")
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
        // The counter is raised once per back press; the home button first subtracts the increment
        // made in onOptionsItemSelected, so pressing home also counts once in total: +1, -1, +1.
        AdManager.displayCount += 1
        AdManager.showInterstitial(this@ActivitySsPhotos, 2)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (binding.recyclerView.layoutManager as GridLayoutManager).apply {
            // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, which gives 3 columns;
            // landscape or undefined gives 6.
            spanCount = if (resources.configuration.orientation == 1) 3 else 6
        }
        // Rebinds every item so cells are redrawn at the new column width.
        mediaAdapter?.let { it.notifyItemRangeChanged(0, it.mediaList.size) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.activity_ss_photos, null, false)

        // Returns Nothing, so it can follow ?: and the bound values stay non-null; the message
        // names the missing resource.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every required child view of the layout has to be present
        ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar) ?: missing(R.id.app_bar)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottom_bar) ?: missing(R.id.bottom_bar)
        ViewBindings.findChildViewById<TextView>(view, R.id.header_text) ?: missing(R.id.header_text)
        val collapsingLayout = ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsing_toolbar)
            ?: missing(R.id.collapsing_toolbar)
        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view) ?: missing(R.id.recycler_view)
        val fastScroller = ViewBindings.findChildViewById<MediaFastScroller>(view, R.id.fast_scroller)
            ?: missing(R.id.fast_scroller)
        val labelText = ViewBindings.findChildViewById<TextView>(view, R.id.empty_text) ?: missing(R.id.empty_text)
        val toolbarView = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) ?: missing(R.id.toolbar)
        val captionText = ViewBindings.findChildViewById<TextView>(view, R.id.total_size_text) ?: missing(R.id.total_size_text)

        // Relies on the root of activity_ss_photos being a RelativeLayout, otherwise the cast
        // throws.
        val root = view as RelativeLayout
        binding = GalleryBinding(root, collapsingLayout, recycler, fastScroller, labelText, toolbarView, captionText, 1)
        setContentView(root)
        binding.apply {
            setSupportActionBar(toolbar)
            // setSupportActionBar has just installed the toolbar, so supportActionBar is expected
            // to be non-null here.
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.arrow_back)

            whatsType = intent.getIntExtra("whatsType", 101)

            recyclerView.apply {
                setHasFixedSize(true)
                // The arguments are the context, the span count, orientation 1 (vertical) and no
                // reversed layout.
                val layoutManager = GridLayoutManager(
                    this@ActivitySsPhotos,
                    if (resources.configuration.orientation == 1) 3 else 6, 1, false
                )
                this.layoutManager = layoutManager
                // Span sizes per position come from GridSpanLookup, which is given this layout
                // manager.
                layoutManager.spanSizeLookup = GridSpanLookup(
                    this@ActivitySsPhotos,
                    layoutManager,
                    1
                )
            }
            collapsingToolbar.apply {
                // Null when the "title" extra is missing.
                title = intent.getStringExtra("title")
                setExpandedTitleTextAppearance(R.style.ExpandedTitleText)
                setCollapsedTitleTextAppearance(R.style.CollapsedTitleText)
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // With an empty shared list no menu is inflated, so the select and delete actions are not
        // offered.
        if (mediaItems.isNotEmpty()) {
            menuInflater.inflate(R.menu.menu_select_delete, menu)
            if (selectAll) {
                menu!!.findItem(R.id.action_select_all).isVisible = false
                menu.findItem(R.id.action_deselect_all).isVisible = true
            } else {
                menu!!.findItem(R.id.action_select_all).isVisible = true
                menu.findItem(R.id.action_deselect_all).isVisible = false

            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        AdManager.displayCount += 1
        // This is the shared collection itself and not a copy, so changes here are seen by every
        // other reader of visitedPaths.
        val selectedIds = BaseFileActivity.visitedPaths
        when (item.itemId) {
            android.R.id.home -> {
                AdManager.displayCount -= 1
                onBackPressed()

            }

            R.id.action_select_all -> {
                // Header rows are skipped, and the contains check keeps an id from being added
                // twice.
                mediaItems.filter { !it.isHeader }.forEach {
                    if (!selectedIds.contains(it.id)) selectedIds.add(it.id!!)
                }
                mediaAdapter!!.notifyDataSetChanged()
                selectAll = true
                invalidateOptionsMenu()
            }

            R.id.action_deselect_all -> {
                selectedIds.clear()
                mediaAdapter!!.notifyDataSetChanged()
                selectAll = false
                invalidateOptionsMenu()
            }

            R.id.action_delete -> {
                // The items are taken from mediaItems using the selected ids, so only ids still
                // present in the list count.
                selectedItems = MediaUtils.filterSelectedMedia(mediaItems, selectedIds)
                if (selectedItems.isEmpty()) {
                    Toast.makeText(
                        applicationContext,
                        "Select at least one media!",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val uris = ArrayList<Uri>()
                    // MediaStore.createDeleteRequest exists only from API 30.
                    if (Build.VERSION.SDK_INT >= 30) {
                        if (DocumentFileHelper.hasStoragePermission(this)) {
                            e_2.o(
                                this@ActivitySsPhotos,
                                MediaDeleteTask(this@ActivitySsPhotos, uris as ArrayList<Any>)
                            )
                        } else {
                            // Each selected item's content URI is collected for the system
                            // confirmation dialog, and the outcome comes back in onActivityResult
                            // with code 101.
                            selectedItems.forEach {
                                uris.add(MediaUtils.getMediaUri(it))
                            }
                            ActivityCompat.startIntentSenderForResult(
                                this,
                                MediaStore.createDeleteRequest(contentResolver, uris).intentSender,
                                101, null, 0, 0, 0, null
                            )
                        }
                    } else {
                        // Below API 30 no system confirmation is requested, and a PhotoActionTask
                        // is handed over instead.
                        e_2.o(
                            this@ActivitySsPhotos,
                            PhotoActionTask(
                                this@ActivitySsPhotos,
                                1
                            )
                        )
                    }

                }
            }
        }
        // Handled actions still fall through to the superclass result.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including after the system delete dialog closes,
        // so the list is reloaded; the type falls back to 0 when the "data" extra is missing.
        val path = intent.getStringExtra("path")
        val type = intent.getIntExtra("data", 0)
        AppHelpers.runOnBackground(
            type, this@ActivitySsPhotos, path,
            MediaResultHandler(this@ActivitySsPhotos, 1)
        )
    }

    companion object {
        @JvmField
        var mediaItems = ArrayList<MediaItem>()
    }
}
