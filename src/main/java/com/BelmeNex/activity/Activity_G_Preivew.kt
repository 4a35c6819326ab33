/*
 * Shows a swipeable full-screen preview of a media list, with a horizontal thumbnail strip and the
 * per-item actions from the options menu. loadMedia filters the incoming list and pads it with
 * placeholder pages. It gives the same padded list to the pager adapter and the thumbnail adapter,
 * so mediaList, pager positions and thumbnail positions share one index space, held in
 * currentPosition. Page changes go through onPageSelected, which brings the strip, the menu and
 * the action bar into line with the new page. Menu actions work on getCurrentMedia and hand off to
 * async tasks, dialogs or system requests, whose results come back through onActivityResult.
 * currentPosition stays -1 until loadMedia first resolves it, and onResume checks for that.
 */
package com.BelmeNex.activity

import app.core.ObjectWrapper2 as ActionRunner
import app.gallery.MediaGridAdapter
import app.gallery.MediaPagerAdapter
import app.gallery.TagAdapter
import ads.AdManager
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.PictureDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.R
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import callback.ItemPickCallback
import app.util.CollectionUtils
import com.BelmeNex.customView.CustomViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.k6_2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import databinding.ItemTagBinding
import app.image.listener.HardwareLayerListener
import com.bumptech.glide.signature.ObjectKey
import kotlin.jvm.internal.Ref
import app.listener.AnimationModel
import app.listener.MediaActionLambda
import app.listener.PreviewLayoutListener
import app.listener.SpinnerItemAdapter
import app.listener.SystemUiListener
import app.album.MediaItem
import app.tags.TagModel
import com.bumptech.glide.request.RequestOptions
import app.util.AppUtils as AppPreferences
import app.gallery.tasks.UnselectedMediaFilter
import app.callback.StringUtils
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.gallery.action.BasePreviewFragment
import app.gallery.action.CopyMoveLauncher
import app.gallery.action.DeleteMediaAction
import app.gallery.action.DeleteRequestLauncher
import app.gallery.action.DialogSaveClickListener as DialogConfirmListener
import app.gallery.action.DialogDismissListener
import app.gallery.action.DialogSaveClickListener
import app.gallery.action.SelectionActionTask as ListLoadTask
import app.gallery.action.BaseFileActivity
import app.gallery.action.MediaPreviewFragment
import app.gallery.action.PreviewListTask
import app.gallery.action.PreviewUpdateRunnable
import app.gallery.action.SelectionActionTask
import app.gallery.action.TagActionTask
import app.gallery.action.TagDialogClickListener
import app.media.util.MediaUtils
import app.groups.GroupBinding
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.stream.Collectors

/**
 * The activity is its own ViewPager listener and only reacts to page selection. The scroll and
 * scroll-state callbacks are left empty.
 */
class Activity_G_Preivew: AppCompatActivity(), ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(arg0: Int) {}
    override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
    /**
     * Does nothing when the selected page is already current. Otherwise it stores the new position
     * first, because the runnable, the thumbnail scroll, the adapter selection and the menu
     * rebuild all read currentPosition.
     */
    override fun onPageSelected(position: Int) {
        if (currentPosition!=position) {
            currentPosition = position
            runOnUiThread(PreviewUpdateRunnable(this, 1))
            scrollThumbnailTo(currentPosition)
            val adapter: MediaGridAdapter = getThumbnailAdapter()
            adapter.selectedPosition = currentPosition
            // The range covers every thumbnail and passes true as the payload, so the old
            // selection and the new one are both rebound in one call.
            adapter.notifyItemRangeChanged(0, adapter.itemCount, true)
            invalidateOptionsMenu()
            // mediaList is the padded list here, so the pager position indexes it directly.
            // Placeholder pages hide the action bar and the top shadow view, and real pages bring
            // both back.
            if (mediaList[currentPosition].isPlaceholder) {
                supportActionBar!!.hide()
                (binding.imageView as ImageView).visibility = View.GONE
            } else {
                supportActionBar!!.show()
                (binding.imageView as ImageView).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Built by hand in onCreate from the inflated layout. recyclerView is the thumbnail strip,
     * imageView is the top shadow view and viewPager is the pager, and each is cast at every use.
     */
    lateinit var binding: GroupBinding
    /**
     * After loadMedia this holds the padded list, placeholders included, not the raw input. Every
     * index into it is a pager position.
     */
    lateinit var mediaList: ArrayList<MediaItem>
    /**
     * Read by updateControls and onResume to hide the strip and fade the top shadow view.
     */
    var controlsHidden = false
    /**
     * Set by the orientation lock menu items, so onResume does not replace the chosen orientation
     * with the one from preferences.
     */
    var orientationLocked = false
    /**
     * Hash of the last filtered, unpadded list. loadMedia finishes the activity when a new list
     * hashes to the same value.
     */
    var mediaListHash = 0
    var previewAdapter: MediaGridAdapter? = null
    /**
     * -1 means no list has been loaded yet. loadMedia then searches for currentPath instead of
     * clamping the old position.
     */
    var currentPosition = -1
    /**
     * Path from the launching intent. loadMedia only uses it to choose the first page.
     */
    var currentPath: String = ""
    /**
     * Grows with each hideCurrentMedia call and is never cleared here, so every path hidden
     * earlier is filtered out again on each later hide.
     */
    val hiddenPaths = ArrayList<String>()
    /**
     * Handed to the thumbnail adapter that loadMedia creates.
     */
    val actionRunner: ActionRunner = ActionRunner(this, 26)
    companion object {
        // @JvmField makes this constant 0 a plain static field for Java callers.
        @JvmField
        val initialIndex = 0
    }

    /**
     * Pushes the controlsHidden state to the views. Every fragment the pager adapter holds is
     * told, so pages already built offscreen match the current one when swiped in.
     */
    fun updateControls() {
        if ((binding.viewPager as CustomViewPager).adapter != null) {
            val mediaPagerAdapter = (binding.viewPager as CustomViewPager).adapter as MediaPagerAdapter
            val isHidden = controlsHidden
            for ((_, value) in mediaPagerAdapter.fragmentsByPosition.entries) {
                (value as BasePreviewFragment).onVisibilityChanged(isHidden)
            }
        }
        // 0 fades the top shadow view out and 1 fades it back in. animate() runs the fade rather
        // than jumping.
        val newAlpha = if (controlsHidden) 0.0f else 1.0f
        (binding.imageView as ImageView).animate().alpha(newAlpha).start()
        // Mode 0 is MODE_PRIVATE. When Media_List_Show_Preview is off, the strip stays gone
        // whatever controlsHidden says; the default is on.
        val prefs = applicationContext.getSharedPreferences("Gallery_Preference", 0)
        if (prefs.getBoolean("Media_List_Show_Preview", true)) {
            if (controlsHidden) (binding.recyclerView as RecyclerView).visibility = View.GONE
            else (binding.recyclerView as RecyclerView).visibility = View.VISIBLE
        } else {
            (binding.recyclerView as RecyclerView).visibility = View.GONE
        }
    }

    /**
     * Returns null for an empty list or before the first load. min clamps a stale position:
     * position 9 with 7 items reads index 6. The item returned can be a placeholder.
     */
    fun getCurrentMedia(): MediaItem? {
        return if (mediaList.size == 0 || currentPosition == -1) null else mediaList[Math.min(currentPosition, mediaList.size - 1)]
    }

    /**
     * Looks up the fragment for the pager's current item in the adapter's position map. Returns
     * null when there is no MediaPagerAdapter, when the map has no entry for that position, or
     * when the entry is not a MediaPreviewFragment.
     */
    val currentPage: MediaPreviewFragment?
        get() {
            val adapter = (binding.viewPager as CustomViewPager).adapter
            val pagerAdapter =
                if (adapter is MediaPagerAdapter) adapter else null
            val previewFragment: BasePreviewFragment? =
                pagerAdapter?.fragmentsByPosition?.get((binding.viewPager as CustomViewPager).currentItem)
            return if (previewFragment is MediaPreviewFragment) previewFragment else null
        }
    /**
     * The cast throws when the strip has no adapter yet, so callers must run after one is
     * attached.
     */
    fun getThumbnailAdapter(): MediaGridAdapter {
        val recyclerView = binding.recyclerView as RecyclerView
        return recyclerView.adapter as MediaGridAdapter
    }

    /**
     * Rebuilds both adapters from a fresh list and keeps the position. Call it on the UI thread,
     * because it sets pager properties directly and the runOnUiThread runnables below then run at
     * once.
     */
    fun loadMedia(mediaList: ArrayList<MediaItem>) {
        // Only items that UnselectedMediaFilter accepts are kept. The ArrayList cast depends on
        // the list type that Collectors.toList returns.
        val allowedMedia = mediaList.stream().filter(UnselectedMediaFilter(this, 1))
            .collect(Collectors.toList()) as ArrayList<MediaItem>
        // An empty result, or one that hashes like the previous load, closes the preview instead
        // of rebuilding it.
        if (allowedMedia.isEmpty() || allowedMedia.hashCode() == mediaListHash) {
            finish()
            return
        }
        this.mediaListHash = allowedMedia.hashCode()
        this.mediaList = allowedMedia
        // Insert a placeholder page after every gridSize items
        val paddedMedia = ArrayList<MediaItem>()
        // With c_2.b_3 = 3 and seven items m0..m6, placeholders go before index 3 and index 6: m0
        // m1 m2 P m3 m4 m5 P m6, nine pages in all.
        for (index in this.mediaList.indices) {
            val media = this.mediaList[index]
            val gridSize = c_2.b_3
            // index != 0 means a placeholder never leads the list, and a zero value turns padding
            // off. The zero check also keeps the modulo from dividing by zero.
            if (gridSize != 0 && index != 0 && index % gridSize == 0) {
                val dummyHolder = MediaItem()
                dummyHolder.isPlaceholder = true
                paddedMedia.add(dummyHolder)
            }
            paddedMedia.add(media)
        }
        this.mediaList = paddedMedia
        // On the first load, the page is found by path in the padded list. If nothing matches,
        // page 0 stays selected, and page 0 is never a placeholder.
        if (currentPosition == -1) {
            currentPosition = 0
            for (i in paddedMedia.indices) {
                val m = paddedMedia[i]
                // Placeholder items are skipped, and the first match wins.
                if (!m.isPlaceholder && StringUtils.equalsText(m.path, currentPath, true)) {
                    currentPosition = i
                    break
                }
            }
        } else {
            // On later loads the old position is clamped. Twelve pages shrinking to nine moves
            // position 11 to 8, which can land on a placeholder.
            currentPosition = Math.min(currentPosition, paddedMedia.size - 1)
        }
        runOnUiThread(PreviewUpdateRunnable(this, 1))
        // Both adapters receive paddedMedia, which keeps page and thumbnail positions aligned.
        val adapter = MediaPagerAdapter(this, supportFragmentManager, paddedMedia)
        // Views are only touched while the activity is alive.
        if (!isDestroyed) {
            val pager: ViewPager = binding.viewPager as CustomViewPager
            pager.adapter = adapter
            pager.currentItem = currentPosition
            // Keeps two pages on each side of the current one alive in the adapter.
            pager.offscreenPageLimit = 2
            // Removing before adding means repeated loads leave one registration, not one per
            // load, so onPageSelected never fires twice for a single swipe.
            pager.removeOnPageChangeListener(this)
            pager.addOnPageChangeListener(this)
        }
        invalidateOptionsMenu()
        val previewList = this.mediaList
        // A strip that already has an adapter gets the new list through PreviewListTask mode 0.
        // Otherwise a new MediaGridAdapter is built and PreviewUpdateRunnable mode 0 runs.
        if ((binding.recyclerView as RecyclerView).adapter != null) {
            runOnUiThread(PreviewListTask(this, previewList, 0))
        } else {
            previewAdapter = MediaGridAdapter(this, actionRunner, previewList)
            runOnUiThread(PreviewUpdateRunnable(this, 0))
            // getThumbnailAdapter reads the strip's adapter, so this block needs
            // PreviewUpdateRunnable to have attached one by this point.
            if (previewList.size > 0) {
                scrollThumbnailTo(currentPosition)
                val gridAdapter = getThumbnailAdapter()
                gridAdapter.selectedPosition = currentPosition
                gridAdapter.notifyItemRangeChanged(0, gridAdapter.itemCount, true)
            }
        }
        // Rebuilds the menu a second time, once the thumbnail state has been set.
        invalidateOptionsMenu()
    }

    /**
     * Does nothing when there is no current item or its path is null. Otherwise the path joins
     * hiddenPaths and the list is rebuilt without any hidden path.
     */
    fun hideCurrentMedia() {
        val mediaItem = getCurrentMedia()
        val filePath = mediaItem?.path
        if (filePath != null) {
            hiddenPaths.add(filePath)
            val remainingMedia = ArrayList<MediaItem>()
            for (media in mediaList) {
                if (!hiddenPaths.contains(media.path)) {
                    remainingMedia.add(media)
                }
            }
            // The filtered list goes to PreviewListTask mode 1 on the UI thread, before
            // MediaActionLambda mode 7 runs asynchronously with the same path.
            runOnUiThread(PreviewListTask(this, remainingMedia, 1))
            MediaUtils.runAsync(MediaActionLambda(7, this, filePath))
        }
    }

    /**
     * Adds the step to the current fragment's rotation and keeps the remainder mod 360. 270 + 180
     * gives 90. Kotlin's % keeps the sign, so 0 - 90 stays -90, and values range over -270..270.
     * Nothing happens when no MediaPreviewFragment is shown.
     */
    fun rotateCurrent(rotation: Int) {
        val mediaPreviewFragment = currentPage
        if (mediaPreviewFragment != null) {
            mediaPreviewFragment.rotation = (mediaPreviewFragment.rotation + rotation) % 360
            mediaPreviewFragment.applyRotation()
        }
    }

    /**
     * Scrolls the strip so the thumbnail at position sits in the middle of the screen width.
     */
    fun scrollThumbnailTo(position: Int) {
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val itemSize = resources.getDimension(com.BelmeNex.R.dimen.thumbnail_size)
        // Keeps the selected thumbnail centered
        val offset = (screenWidth - itemSize) / 2
        val layoutManager = (binding.recyclerView as RecyclerView).layoutManager
        // Fails early when the strip has no layout manager. The cast then relies on the horizontal
        // LinearLayoutManager that onCreate installs.
        Objects.requireNonNull(layoutManager)
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, offset.toInt())
    }

    /**
     * Lifts the strip above the navigation bar in portrait and drops the margin in landscape.
     * onCreate and onConfigurationChanged call it, and the cast requires the strip's parent to be
     * a RelativeLayout.
     */
    fun updateThumbnailMargins() {
        val layoutParams = (binding.recyclerView as RecyclerView).layoutParams
                as RelativeLayout.LayoutParams
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val resources = resources
            // getIdentifier returns 0 when the platform has no such dimension, and the margin then
            // stays 0.
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            var navHeight = 0
            if (resourceId > 0) navHeight = resources.getDimensionPixelSize(resourceId)
            layoutParams.setMargins(0, 0, 0, navHeight)
        } else {
            layoutParams.setMargins(0, 0, 0, 0)
        }
        (binding.recyclerView as RecyclerView).layoutParams = layoutParams
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 103 and 104 are the request codes passed with the favorite intents below. Only a
        // RESULT_OK reply continues, with DeleteRequestLauncher modes 3 and 4. When there is no
        // current media the result is dropped without reaching super. 303 returns from the
        // media-access settings screen and runs the action that asked for it.
        if (requestCode == 303) {
            // The ?. call makes this a no-op when no action is waiting. This request code never
            // reaches super.
            BaseFileActivity.pendingAction?.invoke()
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            // A confirmed 101 result removes the current item from the preview through
            // hideCurrentMedia.
            hideCurrentMedia()
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            val media = getCurrentMedia()?:return
            MediaUtils.runAsync(DeleteRequestLauncher(this, media, 3))
        } else if (requestCode == 104 && resultCode == RESULT_OK) {
            val media = getCurrentMedia()?:return
            MediaUtils.runAsync(DeleteRequestLauncher(this, media, 4))
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
    /**
     * super runs first, then the counter goes up and the interstitial call runs with mode 2.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AdManager.displayCount++
        AdManager.showInterstitial(this, 2)
        // e_2.h is called when c_2.c is nonzero and equals the open count. Otherwise it is called
        // when c_2.d is nonzero and the count is a positive multiple of it: with c_2.d = 5, counts
        // 5, 10 and 15 call it. The zero checks also keep the modulo from dividing by zero.
        if (c_2.c != 0 && AppPreferences.getAppOpenCount(this) == c_2.c) {
            e_2.h(this)
        } else if (c_2.d != 0 && AppPreferences.getAppOpenCount(this) >= c_2.d
            && AppPreferences.getAppOpenCount(this) % c_2.d == 0
        ) {
            e_2.h(this)
        }
    }

    /**
     * Recomputes the strip's bottom margin for the new orientation.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        updateThumbnailMargins()
    }
    /**
     * Builds the views and window styling, then copies the shared list and path. The first
     * loadMedia is not called here.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(com.BelmeNex.R.layout.activity_preview, null, false)
        // Each required child is looked up by id, and a missing one throws NullPointerException
        // naming the resource.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, com.BelmeNex.R.id.recycler_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(com.BelmeNex.R.id.recycler_view))
        val imageView = ViewBindings.findChildViewById<ImageView>(view, com.BelmeNex.R.id.thumb_shadow)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(com.BelmeNex.R.id.thumb_shadow))
        val pager = ViewBindings.findChildViewById<CustomViewPager>(view, com.BelmeNex.R.id.view_pager)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(com.BelmeNex.R.id.view_pager))
        binding = GroupBinding(view as RelativeLayout, recyclerView, imageView, pager, 4)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(com.BelmeNex.R.drawable.baseline_arrow_back_24)
        // From API 28 the status bar and action bar background are transparent and the navigation
        // bar is translucent, so content draws behind them.
        if (Build.VERSION.SDK_INT >= 28) {
            window.statusBarColor = 0x00000000
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(0x00000000))
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
        setContentView(binding.root as RelativeLayout)
        // The top shadow view is sized to cover both bars. A 63 px status bar plus a 147 px action
        // bar gives 210 px. A missing status bar dimension counts as 0, as does a missing
        // actionBarSize.
        val topParams = (binding.imageView as ImageView).layoutParams
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (statusBarId > 0) resources.getDimensionPixelSize(statusBarId) else 0
        val typedArray = theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        val i = typedArray.getDimension(0, 0F)
        typedArray.recycle()
        topParams.height = statusBarHeight + i.toInt()
        // clone() copies the list but not the items, so later changes to filesToDisplay leave this
        // list alone while the MediaItem objects stay shared.
        mediaList = BaseFileActivity.filesToDisplay.clone() as ArrayList<MediaItem>
        currentPath = intent.getStringExtra("path") ?: ""
        // Without a path or any media there is nothing to preview. Returning here skips the strip
        // setup below.
        if (currentPath.isEmpty() || mediaList.isEmpty()) {
            finish()
            return
        }
        if (supportActionBar!=null) supportActionBar!!.title = MediaUtils.getFileName(currentPath)
        if (supportActionBar !=null)supportActionBar!!.show()
        window.decorView.systemUiVisibility = 0x00000700
        updateThumbnailMargins()

        val animator: RecyclerView.ItemAnimator = DefaultItemAnimator()
        (binding.recyclerView as RecyclerView).itemAnimator = animator
        // Horizontal LinearLayoutManager. scrollThumbnailTo casts to this type.
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        (binding.recyclerView as RecyclerView).layoutManager = layoutManager
        (binding.recyclerView as RecyclerView).setHasFixedSize(true)
        (binding.viewPager as CustomViewPager).viewTreeObserver.addOnGlobalLayoutListener(PreviewLayoutListener(this, 4))
        window.decorView.setOnSystemUiVisibilityChangeListener(SystemUiListener(this, 2))
    }

    /**
     * Runs again on every invalidateOptionsMenu call. With no current media the menu keeps its
     * inflated default visibility.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.BelmeNex.R.menu.menu_preview, menu)
        val mediaItem = getCurrentMedia() ?:return true
        val mediaPreviewFragment = currentPage
        // A missing fragment counts as rotation 0.
        val startRotation = mediaPreviewFragment?.rotation ?: 0
        menu.findItem(com.BelmeNex.R.id.action_show_tags).isVisible = mediaItem.tagCount !=0
        val item = menu.findItem(com.BelmeNex.R.id.action_rotate)
        val mediaItem2 = getCurrentMedia()
        // Rotation is offered only for items of type 1.
        item.isVisible = mediaItem2 != null && mediaItem2.type == 1
        // A rotated page keeps the rotate item always on the bar, and the orientation item is
        // hidden until the rotation returns to 0.
        menu.findItem(com.BelmeNex.R.id.action_rotate).setShowAsAction(if (startRotation!=0) MenuItem.SHOW_AS_ACTION_ALWAYS else MenuItem.SHOW_AS_ACTION_IF_ROOM)
        menu.findItem(com.BelmeNex.R.id.action_orientation).isVisible = startRotation == 0
        // Exactly one of the two favorite items is shown, depending on isFavorite.
        menu.findItem(com.BelmeNex.R.id.action_add_favorite).isVisible = !mediaItem.isFavorite
        menu.findItem(com.BelmeNex.R.id.action_remove_favorite).isVisible = mediaItem.isFavorite
        return true
    }

    /**
     * Every handled id returns true. Ids not listed fall through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // With no current item every selection, home included, is consumed with nothing done.
        val mediaItem = getCurrentMedia() ?:return true
        // Each handled action raises the counter by one.
        AdManager.displayCount++
        when (item.itemId) {
            android.R.id.home -> {
                // Home undoes its own increment, so only the one inside onBackPressed counts: net
                // +1, not +2.
                AdManager.displayCount--
                onBackPressed()
            }
            com.BelmeNex.R.id.action_rotate_180 -> rotateCurrent(180)
            com.BelmeNex.R.id.action_rotate_left -> rotateCurrent(-90)
            com.BelmeNex.R.id.action_rotate_right -> rotateCurrent(90)
            // Unlocks orientation, and onResume then applies the preference again.
            com.BelmeNex.R.id.action_rotate_auto -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                orientationLocked = false
                invalidateOptionsMenu()
            }
            // Each lock sets orientationLocked so onResume keeps the locked orientation.
            com.BelmeNex.R.id.action_lock_landscape -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                orientationLocked = true
                invalidateOptionsMenu()
            }
            com.BelmeNex.R.id.action_lock_portrait -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                orientationLocked = true
                invalidateOptionsMenu()
            }
            // Builds a details dialog from the current item's name, path, resolution, size and
            // date.
            com.BelmeNex.R.id.action_details -> {
                val binding = layoutInflater.inflate(com.BelmeNex.R.layout.dialog_details, null, false)
                val dialogDurationText = ViewBindings.findChildViewById<TextView>(binding, com.BelmeNex.R.id.duration_text)
                    ?: throw NullPointerException("Missing required view with ID: " + binding.resources.getResourceName(com.BelmeNex.R.id.duration_text))
                val dialogDateModifiedText = ViewBindings.findChildViewById<TextView>(binding, com.BelmeNex.R.id.date_modified_text)
                    ?: throw NullPointerException("Missing required view with ID: " + binding.resources.getResourceName(com.BelmeNex.R.id.date_modified_text))
                val dialogDurationTextContainer = ViewBindings.findChildViewById<LinearLayout>(binding, com.BelmeNex.R.id.duration_row)
                    ?: throw NullPointerException("Missing required view with ID: " + binding.resources.getResourceName(com.BelmeNex.R.id.duration_row))
                val dialogNameText = ViewBindings.findChildViewById<TextView>(binding, com.BelmeNex.R.id.name_text)
                    ?: throw NullPointerException("Missing required view with ID: " + binding.resources.getResourceName(com.BelmeNex.R.id.name_text))
                // R here is the imported androidx.constraintlayout.widget.R, not the app's R.
                val dialogPathText = ViewBindings.findChildViewById<TextView>(binding, R.id.path)
                    ?: throw NullPointerException("Missing required view with ID: " + binding.resources.getResourceName(R.id.path))
                val resolutionText = ViewBindings.findChildViewById<TextView>(binding, com.BelmeNex.R.id.resolution_text)
                    ?: throw NullPointerException("Missing required view with ID: " + binding.resources.getResourceName(com.BelmeNex.R.id.resolution_text))
                val dialogSizeText = ViewBindings.findChildViewById<TextView>(binding, com.BelmeNex.R.id.size_text)
                    ?: throw NullPointerException("Missing required view with ID: " + binding.resources.getResourceName(com.BelmeNex.R.id.size_text))
                dialogNameText.text = mediaItem.name
                val path = mediaItem.path
                dialogPathText.text = path
                // Type 2 reads the resolution from video metadata and shows the duration row.
                // Other types read the resolution from image bounds.
                if (mediaItem.type == 2) {
                    var resolution: Point? = null
                    try {
                        val mediaMetaData = MediaMetadataRetriever()
                        try {
                            mediaMetaData.setDataSource(path)
                            // The !! throws when metadata is missing, and toInt throws on
                            // non-numeric text. The empty catch turns both into resolution null.
                            val optimalWidth =
                                mediaMetaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                                    .toInt()
                            val optimalHeight =
                                mediaMetaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                                    .toInt()
                            resolution = Point(optimalWidth, optimalHeight)
                        } finally {
                            mediaMetaData.release()
                        }
                    } catch (e: Exception) {
                    }
                    // Content URIs cannot be opened by path, so retry through a file descriptor
                    if (resolution == null && StringUtils.startsWithText(path, "content://", true)) {
                        // openFileDescriptor can return null. setDataSource then throws, and the
                        // empty catch below swallows it.
                        try {
                            val videoFile =
                                contentResolver.openFileDescriptor(Uri.parse(path), "r")
                            val fileDescriptor =
                                videoFile?.fileDescriptor
                            val mediaMetaData = MediaMetadataRetriever()
                            try {
                                mediaMetaData.setDataSource(fileDescriptor)
                                val optimalWidth =
                                    mediaMetaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                                        .toInt()
                                val optimalHeight =
                                    mediaMetaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                                        .toInt()
                                resolution = Point(optimalWidth, optimalHeight)
                            } finally {
                                // The descriptor is closed even when release throws.
                                try {
                                    mediaMetaData.release()
                                } finally {
                                    videoFile?.close()
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                    if (resolution != null) {
                        // A 1920 by 1080 video shows "1920 x 1080 " followed by the megapixel
                        // text. Without a resolution the text is cleared.
                        resolutionText.text =
                            resolution.x.toString() + " x " + resolution.y + " " + MediaUtils.formatMegapixels(
                                resolution
                            )
                    } else {
                        resolutionText.text = ""
                    }
                    // The duration row is made visible only in this branch.
                    dialogDurationTextContainer.visibility = View.VISIBLE
                    // The duration is converted with toInt before it is formatted.
                    dialogDurationText.text =
                        MediaUtils.formatDuration(mediaItem.duration.toInt())
                } else {
                    // inJustDecodeBounds reads only the header dimensions and does not allocate
                    // pixels.
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(path, options)
                    val optimalWidth = options.outWidth
                    val optimalHeight = options.outHeight
                    // BitmapFactory leaves the width or height at 0 or -1 when the file cannot be
                    // read, so the text is cleared then.
                    if (optimalWidth > 0 && optimalHeight > 0) {
                        resolutionText.text = optimalWidth.toString() + " x " + optimalHeight + " " +
                                MediaUtils.formatMegapixels(Point(optimalWidth, optimalHeight))
                    } else {
                        resolutionText.text = ""
                    }
                }
                dialogSizeText.text =
                    MediaUtils.formatFileSize(mediaItem.size)
                // Date_Formate falls back to "dd.MM.yyyy" when unset, and toString turns a null
                // result into the text "null".
                dialogDateModifiedText.text = MediaUtils.formatTimestamp(
                    mediaItem.date.toString(),
                    applicationContext.getSharedPreferences("Gallery_Preference", MODE_PRIVATE).getString("Date_Formate", "dd.MM.yyyy").toString()
                )
                // Only an OK button, with no listener, so tapping it just dismisses the dialog.
                val builder = AlertDialog.Builder(
                    this, com.BelmeNex.R.style.DetailsDialogTheme
                ).setTitle(com.BelmeNex.R.string.details).setPositiveButton(com.BelmeNex.R.string.ok, null).setView(binding as ScrollView)
                builder.create().show()
            }
            // Copy, move and delete are each handed to requestMediaAccess as the action to run.
            // CopyMoveLauncher's boolean is true for copy and false for move.
            com.BelmeNex.R.id.action_copy -> {
                MediaUtils.requestMediaAccess(this, true, CopyMoveLauncher(0, this, true))
            }
            com.BelmeNex.R.id.action_move -> MediaUtils.requestMediaAccess(this, true, CopyMoveLauncher(0, this, false))
            com.BelmeNex.R.id.action_delete_media -> MediaUtils.requestMediaAccess(this, true, DeleteMediaAction(this, 1))
            com.BelmeNex.R.id.action_settings -> startActivity(Intent(this, Activity_G_Settings::class.java))
            // Shares a one-item list holding the current media.
            com.BelmeNex.R.id.action_share -> MediaUtils.shareMedia(
                this, CollectionUtils.asList(
                    arrayOf(mediaItem)
                )
            )

            com.BelmeNex.R.id.action_edit -> MediaUtils.editMedia(this, mediaItem)
            // Builds the animation picker dialog. Its views are bundled into binding, which the OK
            // listener receives.
            com.BelmeNex.R.id.transform -> {
                val dialogBinding = layoutInflater.inflate(com.BelmeNex.R.layout.dialog_slideshow, null, false)
                val cancelBtn = ViewBindings.findChildViewById<LinearLayout>(dialogBinding, com.BelmeNex.R.id.cancel_button)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogBinding.resources.getResourceName(com.BelmeNex.R.id.cancel_button))
                val btnLayout = ViewBindings.findChildViewById<LinearLayout>(dialogBinding, com.BelmeNex.R.id.ok_button)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogBinding.resources.getResourceName(com.BelmeNex.R.id.ok_button))
                val newNameText = ViewBindings.findChildViewById<TextInputEditText>(dialogBinding, com.BelmeNex.R.id.interval_input)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogBinding.resources.getResourceName(com.BelmeNex.R.id.interval_input))
                ViewBindings.findChildViewById<LinearLayout>(dialogBinding, com.BelmeNex.R.id.buttons_row)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogBinding.resources.getResourceName(com.BelmeNex.R.id.buttons_row))
                val transFormerController = ViewBindings.findChildViewById<Spinner>(dialogBinding, com.BelmeNex.R.id.animation_spinner)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogBinding.resources.getResourceName(com.BelmeNex.R.id.animation_spinner))
                val mRandomSwitch = ViewBindings.findChildViewById<SwitchCompat>(dialogBinding, com.BelmeNex.R.id.loop_switch)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogBinding.resources.getResourceName(com.BelmeNex.R.id.loop_switch))
                val newNameLayout = ViewBindings.findChildViewById<TextInputLayout>(dialogBinding, com.BelmeNex.R.id.interval_layout)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogBinding.resources.getResourceName(com.BelmeNex.R.id.interval_layout))
                val rootLayout = dialogBinding as CoordinatorLayout
                // k6_2 bundles the dialog views for DialogConfirmListener.
                val binding = k6_2(rootLayout, cancelBtn, btnLayout, newNameText, transFormerController, mRandomSwitch, newNameLayout)
                // There are 29 entries: ids 0 to 29 without 10. Spinner positions match ids only
                // up to 9; position 10 holds id 11.
                val mSpinnerList = ArrayList<AnimationModel>()
                mSpinnerList.add(AnimationModel(0, "None"))
                mSpinnerList.add(AnimationModel(1, "Anti Clock Spin"))
                mSpinnerList.add(AnimationModel(2, "Clock Spin"))
                mSpinnerList.add(AnimationModel(3, "Cube In Depth"))
                mSpinnerList.add(AnimationModel(4, "Cube In Rotation"))
                mSpinnerList.add(AnimationModel(5, "Cube In Scaling"))
                mSpinnerList.add(AnimationModel(6, "Cube Out Depth"))
                mSpinnerList.add(AnimationModel(7, "Cube Out Rotation"))
                mSpinnerList.add(AnimationModel(8, "Cube Out Scaling"))
                mSpinnerList.add(AnimationModel(9, "Depth Page"))
                mSpinnerList.add(AnimationModel(11, "Fade Page"))
                mSpinnerList.add(AnimationModel(12, "Fan"))
                mSpinnerList.add(AnimationModel(13, "Fidget Spin"))
                mSpinnerList.add(AnimationModel(14, "Gate Transformation"))
                mSpinnerList.add(AnimationModel(15, "Hinge Transformation"))
                mSpinnerList.add(AnimationModel(16, "Horizontal Flip"))
                mSpinnerList.add(AnimationModel(17, "Pop Transformation"))
                mSpinnerList.add(AnimationModel(18, "Raise From Center"))
                mSpinnerList.add(AnimationModel(19, "Rotate About Bottom"))
                mSpinnerList.add(AnimationModel(20, "Rotate About Top"))
                mSpinnerList.add(AnimationModel(21, "Spinner Transformation"))
                mSpinnerList.add(AnimationModel(22, "Toss Transformation"))
                mSpinnerList.add(AnimationModel(23, "Vertical Flip"))
                mSpinnerList.add(AnimationModel(24, "Vertical Shut"))
                mSpinnerList.add(AnimationModel(25, "Windmill Top"))
                mSpinnerList.add(AnimationModel(26, "Windmill Bottom"))
                mSpinnerList.add(AnimationModel(27, "Zoom In Transformer"))
                mSpinnerList.add(AnimationModel(28, "Zoom Out Side Transformer"))
                mSpinnerList.add(AnimationModel(29, "Zoom Out Transformer"))
                val mSpinnerAdapter =
                    SpinnerItemAdapter(
                        mSpinnerList,
                        this, false
                    )
                transFormerController.adapter = mSpinnerAdapter
                val mSpinnerpopbg = ColorDrawable(ContextCompat.getColor(this, com.BelmeNex.R.color.spinner_popup_dark))
                transFormerController.setPopupBackgroundDrawable(mSpinnerpopbg)
                // Position 1 preselects id 1, "Anti Clock Spin".
                transFormerController.setSelection(1)
                val dialog = Dialog(this, com.BelmeNex.R.style.SlideshowDialogTheme)
                // A transparent window background lets the layout draw its own shape. Tapping
                // outside cancels.
                dialog.window!!
                    .setBackgroundDrawable(ColorDrawable(0))
                dialog.setCanceledOnTouchOutside(true)
                dialog.setContentView(rootLayout)
                dialog.show()
                // OK goes to DialogConfirmListener mode 2, and cancel only dismisses.
                btnLayout.setOnClickListener(
                   DialogConfirmListener(binding, this, dialog, 2)
                )
                cancelBtn.setOnClickListener(
                    DialogDismissListener(dialog, 2)
                )
            }
            // Directories are ignored but the tap still counts as handled.
            com.BelmeNex.R.id.action_add_favorite -> {
                val path = mediaItem.path
                if (File(path).isDirectory) return true
                // When d_2.m() is true, the system favorite request is launched and its
                // confirmation comes back to onActivityResult as 103. Otherwise
                // DeleteRequestLauncher mode 1 runs directly.
                if (d_2.m()) {
                    val favoriteRequest = MediaStore.createFavoriteRequest(
                        contentResolver,
                        CollectionUtils.asList(
                            arrayOf(
                                MediaUtils.getMediaUri(
                                    mediaItem
                                )
                            )
                        ),
                        true
                    )
                    ActivityCompat.startIntentSenderForResult(this, favoriteRequest.intentSender, 103, null, 0, 0, 0, null)
                } else {
                    MediaUtils.runAsync(DeleteRequestLauncher(this, mediaItem, 1))
                }
            }
            // Mirrors the add branch with false, request code 104 and DeleteRequestLauncher mode
            // 2.
            com.BelmeNex.R.id.action_remove_favorite -> {
                val path = mediaItem.path
                if (File(path).isDirectory) return true
                if (d_2.m()) {
                    val favoriteRequest = MediaStore.createFavoriteRequest(
                        contentResolver,
                        CollectionUtils.asList(
                            arrayOf(
                                MediaUtils.getMediaUri(
                                    mediaItem
                                )
                            )
                        ),
                        false
                    )
                    ActivityCompat.startIntentSenderForResult(this, favoriteRequest.intentSender, 104, null, 0, 0, 0, null)
                } else {
                    MediaUtils.runAsync(DeleteRequestLauncher(this, mediaItem, 2))
                }
            }

            // Builds the add-tag dialog and loads its tag list asynchronously after the dialog is
            // shown.
            com.BelmeNex.R.id.action_add_tag -> {
                val dialogBinding = layoutInflater.inflate(com.BelmeNex.R.layout.dialog_add_tag, null, false)
                val cancelLayout = ViewBindings.findChildViewById<LinearLayout>(dialogBinding, com.BelmeNex.R.id.cancel_button)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogBinding.resources.getResourceName(com.BelmeNex.R.id.cancel_button))
                val BtnLayout = ViewBindings.findChildViewById<LinearLayout>(dialogBinding, com.BelmeNex.R.id.ok_button)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogBinding.resources.getResourceName(com.BelmeNex.R.id.ok_button))
                val addNewTag = ViewBindings.findChildViewById<ImageView>(dialogBinding, com.BelmeNex.R.id.add_tag_image)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogBinding.resources.getResourceName(com.BelmeNex.R.id.add_tag_image))
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(dialogBinding, com.BelmeNex.R.id.tag_recycler)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogBinding.resources.getResourceName(com.BelmeNex.R.id.tag_recycler))
                ViewBindings.findChildViewById<LinearLayout>(dialogBinding, com.BelmeNex.R.id.buttons_row)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogBinding.resources.getResourceName(com.BelmeNex.R.id.buttons_row))
                val emptyTextView = ViewBindings.findChildViewById<TextView>(dialogBinding, com.BelmeNex.R.id.tag_empty_text)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogBinding.resources.getResourceName(com.BelmeNex.R.id.tag_empty_text))
                val rootLayout = dialogBinding as CoordinatorLayout
                val mTagDialogBinding = ItemTagBinding(
                    rootLayout,
                    cancelLayout,
                    BtnLayout,
                    addNewTag,
                    recyclerView,
                    emptyTextView
                )
                val dialog = Dialog(this, com.BelmeNex.R.style.SlideshowDialogTheme)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                dialog.setCanceledOnTouchOutside(true)
                dialog.setContentView(rootLayout)
                dialog.show()
                cancelLayout.setOnClickListener(DialogDismissListener(dialog, 4))
                // Two horizontal rows. The gap strategy lets items move between rows to close
                // gaps.
                val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
                manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
                recyclerView.layoutManager = manager
                // The Ref holder lets the load task and the new-tag listener share one reference
                // to the list. The adapter gets the list instance it holds now.
                val mSelectionTagList = Ref.ObjectRef<ArrayList<TagModel>>()
                mSelectionTagList.element = ArrayList()
                val mSelectionTagHolder = HashMap<Int?, Any?>()
                val mTagOptionAdapter =
                    TagAdapter(
                        this,
                        mSelectionTagList.element, mSelectionTagHolder
                    )
                recyclerView.itemAnimator = DefaultItemAnimator()
                recyclerView.adapter = mTagOptionAdapter
                // OK reads mSelectionTagHolder, the map the adapter was given, for the current
                // item.
                BtnLayout.setOnClickListener(
                    TagDialogClickListener(mSelectionTagHolder, this, mediaItem, dialog, 1)
                )
                // ListLoadTask mode 0 fills the shared list off the UI thread.
                MediaUtils.runAsync(
                    ListLoadTask(
                        mSelectionTagList as Ref.ObjectRef<Collection<String>>, this, mTagDialogBinding,
                        mTagOptionAdapter, 0
                    )
                )
                // The add-tag image gets the same Ref, binding and adapter as the load task.
                addNewTag.setOnClickListener(
                    TagDialogClickListener(this, mSelectionTagList, mTagDialogBinding, mTagOptionAdapter)
                )
            }

            // Shows the current item's tags beside a thumbnail. The dialog is shown only after the
            // image request and the tag load start.
            com.BelmeNex.R.id.action_show_tags -> {
                val dialogBinding = layoutInflater.inflate(com.BelmeNex.R.layout.dialog_show_tags, null, false)
                val closeLayout = ViewBindings.findChildViewById<LinearLayout>(dialogBinding, com.BelmeNex.R.id.ok_button)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogBinding.resources.getResourceName(com.BelmeNex.R.id.ok_button))
                val itemRecyclerView = ViewBindings.findChildViewById<RecyclerView>(dialogBinding, com.BelmeNex.R.id.tag_recycler)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogBinding.resources.getResourceName(com.BelmeNex.R.id.tag_recycler))
                ViewBindings.findChildViewById<LinearLayout>(dialogBinding, com.BelmeNex.R.id.buttons_row)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogBinding.resources.getResourceName(com.BelmeNex.R.id.buttons_row))
                val previewImage = ViewBindings.findChildViewById<ImageView>(dialogBinding, com.BelmeNex.R.id.thumbnail)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogBinding.resources.getResourceName(com.BelmeNex.R.id.thumbnail))
                val emptyText = ViewBindings.findChildViewById<TextView>(dialogBinding, com.BelmeNex.R.id.tag_empty_text)
                    ?: throw NullPointerException("Missing required view with ID: " + dialogBinding.resources.getResourceName(com.BelmeNex.R.id.tag_empty_text))
                val rootLayout = dialogBinding as CoordinatorLayout
                val itemBinding = ItemTagBinding(rootLayout, closeLayout, itemRecyclerView, previewImage, emptyText)
                val dialog = Dialog(this, com.BelmeNex.R.style.SlideshowDialogTheme)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                dialog.setCanceledOnTouchOutside(true)
                dialog.setContentView(rootLayout)
                // load() runs before the path is read for the image request.
                mediaItem.load()
                val path = mediaItem.path
                val fileType = MediaUtils.getImageTypeCode(path)
                val cacheStrategy = DiskCacheStrategy.RESOURCE
                val priority = Priority.LOW
                // Code 4 loads as a plain bitmap, code 8 as a picture drawable, and any other code
                // as a regular drawable with a cross-fade.
                if (fileType != 4) {
                    if (fileType != 8) {
                        // ObjectKey(path) ties the cache entry to the path. lock() then freezes
                        // the options so they cannot be changed after being applied.
                        val options = RequestOptions().signature(ObjectKey(path)).skipMemoryCache(false)
                            .priority(priority).diskCacheStrategy(cacheStrategy)
                        options.lock()
                        Glide.with(applicationContext).load(path)
                            .apply(options).transition(DrawableTransitionOptions.withCrossFade())
                            .into(previewImage)
                    } else {
                        // Vector images are loaded as pictures
                        val options = RequestOptions().signature(ObjectKey(path))
                        options.lock()
                        Glide.with(applicationContext)
                            .`as`(PictureDrawable::class.java).listener(HardwareLayerListener()).load(path).apply(options)
                            .transition(DrawableTransitionOptions.withCrossFade()).into(previewImage)
                    }
                } else {
                    val options = RequestOptions().signature(ObjectKey(path)).skipMemoryCache(false)
                        .priority(priority).diskCacheStrategy(cacheStrategy)
                    options.lock()
                    Glide.with(applicationContext).asBitmap().load(path)
                        .apply(options)
                        .into(previewImage)
                }
                // itemList is the same instance that the adapter, the callback and TagActionTask
                // see. The task fills it, and the adapter shows what it adds.
                val itemListRef = Ref.ObjectRef<ArrayList<Any>>()
                val itemList = ArrayList<Any>()
                itemListRef.element = itemList
                // ItemPickCallback gets the shared Ref and binding and is the adapter's listener.
                val itemCallback = ItemPickCallback(this, mediaItem, itemListRef, itemBinding, 5)
                val itemAdapter = TagAdapter()
                itemAdapter.activity = this
                itemAdapter.tagList = itemList as ArrayList<TagModel>
                itemAdapter.listener = itemCallback
                itemRecyclerView.itemAnimator = DefaultItemAnimator()
                val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
                manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
                itemRecyclerView.layoutManager = manager
                itemRecyclerView.adapter = itemAdapter
                // Starts the tag load for this item off the UI thread.
                MediaUtils.runAsync(TagActionTask(itemListRef, this, mediaItem, itemBinding, itemAdapter))
                closeLayout.setOnClickListener(DialogDismissListener(dialog, 3))
                dialog.show()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Every branch that does not return earlier consumes the event.
        return true
    }

    /**
     * Applies the Screen_Rotation preference unless the menu locked the orientation. Then it
     * restores the action bar and strip visibility for the current page.
     */
    override fun onResume() {
        super.onResume()
        if (!orientationLocked) {
            // A value of 1 follows the sensor and 0 leaves orientation unspecified. Any other
            // value leaves the current orientation unchanged.
            if (applicationContext.getSharedPreferences("Gallery_Preference", 0).getInt("Screen_Rotation", 0) == 1) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            } else if (applicationContext.getSharedPreferences("Gallery_Preference", 0)
                    .getInt("Screen_Rotation", 0) == 0) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
        // Skipped before the first load, while currentPosition is still -1.
        if (mediaList.size > 0 && currentPosition != -1) {
            if (mediaList[currentPosition].isPlaceholder) {
                supportActionBar!!.hide()
                (binding.imageView as ImageView).visibility = View.GONE
            } else {
                supportActionBar!!.show()
                (binding.imageView as ImageView).visibility = View.VISIBLE
            }
        }
        // Same strip rule as updateControls: it shows only when the preference is on and controls
        // are not hidden.
        if (applicationContext.getSharedPreferences("Gallery_Preference", 0)
                .getBoolean("Media_List_Show_Preview", true)) {
            if (controlsHidden) {
                (binding.recyclerView as RecyclerView).visibility = View.GONE
            } else {
                (binding.recyclerView as RecyclerView).visibility = View.VISIBLE
            }
        } else {
            (binding.recyclerView as RecyclerView).visibility = View.GONE
        }
    }

}
