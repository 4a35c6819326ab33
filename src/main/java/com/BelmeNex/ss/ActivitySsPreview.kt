/*
 * Shows a full-screen, swipeable preview of a media list with a horizontal thumbnail strip kept in
 * step with the pager, and lets the user select and delete items. onCreate builds the views by
 * hand and takes a shared list chosen by the "operationType" extra, plus a start path.
 * setMediaList filters the list, picks the current position and wires up the pager and strip; it
 * reads binding, so it can only run after onCreate has set binding. Selection is kept in the
 * companion's static selectedIds set, which the menu fills or clears. Deleting goes through a
 * system confirmation whose result, under request code 101, triggers refreshMediaList.
 */
package com.BelmeNex.ss

import ads.AdManager
import album.ActivitySsPreviewBinding
import app.album.MediaItem
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.gallery.action.BaseFileActivity
import app.core.ObjectWrapper2 as ItemClickCallback
import com.BelmeNex.R
import com.BelmeNex.customView.CustomViewPager
import ad.dispatch.DispatchRunnable
import storage.DocumentFileHelper
import app.listener.MediaActionLambda
import app.listener.PreviewLayoutListener
import app.listener.SystemUiListener
import app.gallery.tasks.MediaPagerAdapter
import app.gallery.tasks.MediaPreviewAdapter
import app.gallery.tasks.PreviewActionTask
import app.gallery.tasks.PreviewUiUpdater
import app.gallery.tasks.UnselectedMediaFilter
import app.media.util.MediaUtils
import java.util.stream.Collectors
import kotlin.math.min

class ActivitySsPreview : BaseFileActivity(), ViewPager.OnPageChangeListener {
    /**
     * Set when the strip is first built; mediaAdapter reads the strip's adapter from the
     * RecyclerView itself rather than from this field.
     */
    var adapter: MediaPreviewAdapter? = null
    lateinit var binding: ActivitySsPreviewBinding
    /**
     * Replaced, not mutated, by setMediaList; after onCreate it can be the very list object held
     * by ActivitySsPhotos or ActivityLargeVideos.
     */
    lateinit var mediaList: ArrayList<MediaItem>
    /**
     * Decides which one of the select-all and unselect-all menu items is visible.
     */
    var allSelected = false
    var hasPendingUpdate = false
    /**
     * -1 means no position has been chosen yet, which makes setMediaList search the list for
     * startPath.
     */
    var currentPosition = -1
    private var startPath = ""
    val cachedItems = ArrayList<MediaItem>()
    /**
     * Hash of the last applied filtered list; ArrayList's hash combines its elements' hashes in
     * order.
     */
    private var mediaListHash = 0
    private val itemClickListener = ItemClickCallback(this, 5)

    /**
     * The casts throw if the strip has no adapter yet, so read this only after setMediaList has
     * built the strip.
     */
    internal val mediaAdapter: MediaPreviewAdapter
        get() = (binding.recyclerView as RecyclerView).adapter as MediaPreviewAdapter

    /**
     * Filters the list, ends the activity when nothing changed, fixes currentPosition, then
     * rebuilds the pager and builds or updates the strip.
     */
    @JvmName("applyMediaList")
    fun setMediaList(mediaItems: ArrayList<MediaItem>) {
        val filtered = mediaItems.stream()
            .filter(UnselectedMediaFilter(this, 0)).collect(Collectors.toList()) as ArrayList
        // An empty result, or one that hashes the same as the list already shown, finishes the
        // activity instead of redrawing.
        if (filtered.size == 0 || filtered.hashCode() == mediaListHash) {
            finish()
            return
        }
        mediaListHash = filtered.hashCode()
        mediaList = filtered
        if (currentPosition == -1) {
            currentPosition = 0
            // Counts items until one matches startPath, ignoring case; a match at the third item
            // leaves currentPosition at 2.
            for (mediaItem in filtered) {
                if (mediaItem.path.equals(startPath, ignoreCase = true)) {
                    break
                }
                currentPosition++
            }
            // Start at the first item when the requested path is not in the list
            if (currentPosition == filtered.size) {
                currentPosition = 0
            }
        } else {
            // Keeps a previous position within the new list: position 7 with 4 items left becomes
            // min(7, 3) = 3.
            currentPosition = min(currentPosition, filtered.size - 1)
        }
        runOnUiThread(PreviewUiUpdater(this, 0))
        // A new pager adapter is built on every call, so the pager always shows exactly the
        // current list.
        val adapter = MediaPagerAdapter(
            this,
            supportFragmentManager,
            mediaList
        )
        if (!isDestroyed) {
            val viewPager = binding.viewPager as CustomViewPager
            viewPager.adapter = adapter
            viewPager.currentItem = currentPosition
            viewPager.offscreenPageLimit = 2
            // Removing first keeps repeated calls from registering this activity as a listener
            // more than once.
            viewPager.removeOnPageChangeListener(this)
            viewPager.addOnPageChangeListener(this)
        }
        invalidateOptionsMenu()
        val list = mediaList
        // The strip is built only on the first call; later calls pass the new list through the
        // runnable instead.
        if ((binding.recyclerView as RecyclerView).adapter == null) {
            this.adapter = MediaPreviewAdapter(
                list,
                this,
                itemClickListener
            )
            runOnUiThread(PreviewUiUpdater(this, 1))
            if (list.size > 0) {
                centerItem(currentPosition)
                val previewAdapter = mediaAdapter
                previewAdapter.selectedPosition = currentPosition
                // Refreshes every row, with true as the change payload, so the highlight follows
                // selectedPosition.
                previewAdapter.notifyItemRangeChanged(0, previewAdapter.itemCount, true)
            }
        } else {
            runOnUiThread(DispatchRunnable(19, this, list))
        }
        invalidateOptionsMenu()
    }

    /**
     * Keeps the items whose id is not in selectedIds and applies them, so items that were just
     * deleted leave the preview.
     */
    fun refreshMediaList() {
        val arrayList = ArrayList<MediaItem>()
        for (mediaItem in mediaList) {
            if (!selectedIds.contains(mediaItem.id)) {
                arrayList.add(mediaItem)
            }
        }
        setMediaList(arrayList)
    }

    /**
     * Scrolls the strip so the thumbnail at position sits mid-screen: on a 1080 px wide screen
     * with 200 px thumbnails, its left edge is placed at (1080 - 200) / 2 = 440 px.
     */
    internal fun centerItem(position: Int) {
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION") windowManager.defaultDisplay.getMetrics(displayMetrics)
        val offset = (displayMetrics.widthPixels - resources.getDimension(R.dimen.thumbnail_size)) / 2
        ((binding.recyclerView as RecyclerView).layoutManager!! as LinearLayoutManager).scrollToPositionWithOffset(
            position,
            offset.toInt()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the request code used for the system delete request; a cancelled or failed result
        // changes nothing.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            MediaUtils.runOffMainThread(PreviewActionTask(this, 2))
            refreshMediaList()
        }
    }

    /**
     * The ad counter and interstitial run after super, which may already be finishing the
     * activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AdManager.displayCount++
        AdManager.showInterstitial(this, 2)
    }

    /**
     * Rotation can add or remove the bottom navigation bar margin, so it is worked out again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateNavigationMargin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24)
        // On Android 9 and above, the status bar and action bar are made transparent and the
        // navigation bar translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.statusBarColor = Color.TRANSPARENT
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
        }
        // Builds the binding by hand; each required child view that is missing throws with its
        // resource name.
        val view = layoutInflater.inflate(R.layout.activity_ss_preview, null, false)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_view))
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.thumb_shadow)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.thumb_shadow))
        val pager = ViewBindings.findChildViewById<CustomViewPager>(view, R.id.view_pager)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view_pager))
        val root = view as LinearLayout
        binding = ActivitySsPreviewBinding(root, recyclerView, imageView, pager, 7)
        setContentView(root)
        // The companion's selection outlives earlier instances of this screen, so it is cleared
        // for each new one.
        selectedIds.clear()
        selectedMedia.clear()
        mediaList = ArrayList()
        startPath = intent.getStringExtra("path") ?: ""
        // An unknown or missing operationType leaves mediaList empty, which the check below turns
        // into finish.
        when (intent.getIntExtra("operationType", -1)) {
            101 -> mediaList = ActivitySsPhotos.mediaItems
            102 -> mediaList = ActivityLargeVideos.videos
        }

        // Without a start path or any media there is nothing to preview.
        if (startPath.isEmpty() || mediaList.isEmpty()) {
            finish()
            return
        }
        updateNavigationMargin()
        (binding.recyclerView as RecyclerView).itemAnimator = DefaultItemAnimator()
        (binding.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(this, 0, false)
        (binding.recyclerView as RecyclerView).setHasFixedSize(true)
        (binding.viewPager as CustomViewPager).viewTreeObserver.addOnGlobalLayoutListener(
            PreviewLayoutListener(
                this,
                2
            )
        )
        window.decorView.setOnSystemUiVisibilityChangeListener(SystemUiListener(this, 1))
    }

    /**
     * With an empty list no menu is inflated, so no selection or delete actions appear.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (!mediaList.isEmpty()) {
            menuInflater.inflate(R.menu.menu_activity_preview, menu)
            if (allSelected) {
                menu.findItem(R.id.menu_item_2).isVisible = false
                menu.findItem(R.id.item_unselect_all).isVisible = true
            } else {
                menu.findItem(R.id.menu_item_2).isVisible = true
                menu.findItem(R.id.item_unselect_all).isVisible = false
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Each menu tap counts toward the ad counter; the home branch subtracts one because
     * onBackPressed adds it again.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        AdManager.displayCount++
        val set = selectedIds
        when (item.itemId) {
            R.id.item_delete -> {
                // Collects the selected items in the order they appear in mediaList, skipping ids
                // that are no longer shown.
                val list = ArrayList<MediaItem>()
                for (mediaItem in mediaList) {
                    if (set.contains(mediaItem.id)) {
                        list.add(mediaItem)
                    }
                }
                selectedMedia = list
                if (list.isEmpty()) {
                    Toast.makeText(
                        applicationContext,
                        "Select at least one media!",
                        Toast.LENGTH_SHORT
                    ).show()
                    // With nothing selected only a toast is shown, and no request is made.
                    return super.onOptionsItemSelected(item)
                }
                val deletedUris = ArrayList<Uri>()
                // Only when neither of the first two checks applies are the content URIs built and
                // the system delete request sent.
                if (!com.bumptech.glide.d_2.m()) {
                    com.bumptech.glide.e_2.p(this, PreviewActionTask(this, 1))
                } else if (DocumentFileHelper.isDocumentAccessRequired(this)) {
                    com.bumptech.glide.e_2.p(
                        this,
                        MediaActionLambda(1, this, deletedUris)
                    )
                } else {
                    for (mediaItem2 in selectedMedia) {
                        deletedUris.add(MediaUtils.getMediaUri(mediaItem2))
                    }
                    // Ask the system to confirm deleting the selected items
                    val deleteRequest = MediaStore.createDeleteRequest(contentResolver, deletedUris)
                    ActivityCompat.startIntentSenderForResult(
                        this,
                        deleteRequest.intentSender,
                        101,
                        null,
                        0,
                        0,
                        0,
                        null
                    )
                }
            }
            android.R.id.home -> {
                // Cancels this method's increment, since onBackPressed counts the tap once itself.
                AdManager.displayCount--
                onBackPressed()
            }
            R.id.item_unselect_all -> {
                // Clears the shared selection, then redraws every row so their checked state goes
                // away.
                set.clear()
                allSelected = false
                invalidateOptionsMenu()
                mediaAdapter.notifyDataSetChanged()
            }
            R.id.menu_item_2 -> {
                for (mediaItem3 in mediaList) {
                    // Header rows are never added, so select-all may leave some items unselected.
                    if (!mediaItem3.isHeader && !set.contains(mediaItem3.id)) {
                        // An item with no id throws here rather than adding a null to the
                        // selection.
                        set.add(mediaItem3.id ?: throw NullPointerException())
                    }
                }
                allSelected = true
                invalidateOptionsMenu()
                mediaAdapter.notifyDataSetChanged()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Runs only on a real page change, and does the same strip highlight and centering steps as
     * the first strip build.
     */
    override fun onPageSelected(position: Int) {
        if (currentPosition != position) {
            currentPosition = position
            runOnUiThread(PreviewUiUpdater(this, 0))
            centerItem(currentPosition)
            val previewAdapter = mediaAdapter
            previewAdapter.selectedPosition = currentPosition
            previewAdapter.notifyItemRangeChanged(0, previewAdapter.itemCount, true)
            invalidateOptionsMenu()
        }
    }

    /**
     * In portrait, the strip gets a bottom margin equal to the system navigation bar height; when
     * that dimension is not found, its identifier is 0 and the margin is 0.
     */
    private fun updateNavigationMargin() {
        val layoutParams = (binding.recyclerView as RecyclerView).layoutParams as LinearLayout.LayoutParams
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            val resources = resources
            val identifier =
                resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val navigationBarHeight =
                if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
            layoutParams.setMargins(0, 0, 0, navigationBarHeight)
        } else {
            layoutParams.setMargins(0, 0, 0, 0)
        }
        (binding.recyclerView as RecyclerView).layoutParams = layoutParams
    }

    /**
     * Static state shared by every instance and readable by other classes; selectedIds is an
     * insertion-ordered set of item ids.
     */
    companion object {
        var selectedMedia = ArrayList<MediaItem>()
        val selectedIds = LinkedHashSet<Long>()
    }
}
