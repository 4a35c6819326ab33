/*
 * Shows a horizontal strip of tags above a grid of media, and lets the user resize the grid, sort,
 * filter, group and pick a slideshow transition from the toolbar menu. onCreate binds the views by
 * hand and builds both lists, and onResume starts a background TagLoadTask that fills them. The
 * grid's column count is read from the "Gallery_Preference" store, so a change made here survives
 * a rotation or a restart. Flags shared across callbacks control when data reloads and when the
 * banner is queued: one reload is skipped after the editor returns, and the banner is queued once
 * per resume.
 */
package com.BelmeNex.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.gallery.MediaActionLambda
import app.gallery.MediaAdapter2
import app.gallery.MediaGridAdapter2
import app.gallery.PickerListAdapter
import ads.AdManager
import callbacks.ActivityCallback
import com.BelmeNex.customView.MediaFastScroller
import com.google.android.material.appbar.AppBarLayout
import com.BelmeNex.R
import app.gallery.action.FastScrollerSizeListener
import dialogs.DialogViews
import app.gallery.tasks.GridSpanLookup
import app.album.MediaDao
import app.album.MediaItem
import app.listener.AnimationModel
import app.listener.SpinnerItemAdapter
import app.gallery.action.BaseFileActivity
import app.gallery.action.DialogDismissListener
import app.gallery.action.DialogSaveClickListener
import app.gallery.action.TagListCallbacks
import app.gallery.action.TagLoadTask
import tasks.BackgroundRunner
import java.util.ArrayList
import java.util.Date

class ActivityTagList : BaseFileActivity() {

    /**
     * Holds the inflated views. It is assigned in onCreate, so any method that reads it before
     * then throws.
     */
    lateinit var binding: MediaDao
    /**
     * Set in onResume and cleared by attachScrollListener, so each resume queues at most one
     * banner.
     */
    var resumed = false
    /**
     * Exposed as a plain field; only attachScrollListener reads it here.
     */
    @JvmField var visible = false
    /**
     * Guards requestLoad. It is set before the task is queued, so a repeated call returns early
     * instead of starting a second load.
     */
    var loadRequested = false
    /**
     * Set by onActivityResult so that the next onResume skips its reload.
     */
    var returnedFromEditor = false
    /**
     * The thumbnail crop setting as of the last read. onResume compares it with the stored value
     * to see whether the grid must rebind.
     */
    var centerCropThumb = false

    lateinit var adapterGTags: PickerListAdapter
    var tagList: ArrayList<Any> = arrayListOf()
    var unusedCount = 0
    /**
     * The tag strip's adapter receives this listener in onCreate.
     */
    val tagSelectListener = TagListCallbacks(this)

    val spanListener = TagListCallbacks(this)
    val deleteListener = TagListCallbacks(this)

    companion object {
        const val NO_FLAG = 0

        @JvmStatic
        fun getDateHeader(list: ActivityTagList, position: Int): String {
            if (position == -1) return ""
            var pos = position
            val mediaAdapter = list.getMediaAdapter()
            if (mediaAdapter != null && mediaAdapter.isSelectedAt(pos) == true) pos++
            val adapter = list.getMediaAdapter()
                ?: return ""
            return if ((adapter.mediaList[pos] as MediaItem).isHeader) {
                ""
            } else {
                val time = (adapter.mediaList[pos] as MediaItem).dateTaken
                android.text.format.DateFormat.format("dd MMMM yyyy", Date(time)).toString()
            }
        }
    }

    /**
     * Queues a banner into the bottom bar only when the activity is both resumed and visible.
     * Clearing resumed first stops a later call from queuing it again before the next onResume.
     */
    fun attachScrollListener() {
        if (resumed && visible) {
            resumed = false
            AdManager.queueBanner(binding.bannerContainer as LinearLayout, ActivityCallback(this, 24), 1)
        }
    }

    /**
     * Returns null when the grid has no adapter yet or its adapter is another type, so callers
     * must handle null.
     */
    fun getMediaAdapter(): MediaAdapter2? {
        return (binding.mediaRecycler as RecyclerView).adapter as? MediaAdapter2
    }

    fun requestLoad() {
        if (loadRequested) return
        loadRequested = true
        BackgroundRunner.execute(TagLoadTask(this, 0))
    }

    /**
     * Request code 101 marks a return from the editor. returnedFromEditor is set whatever the
     * result, so onResume does not reload over the list handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            returnedFromEditor = true
            if (resultCode == Activity.RESULT_OK) {
                val mA = getMediaAdapter() ?: return
                // The selected items and their positions are captured before removal, because
                // after removeAll the selection no longer matches the list.
                val selMedia = mA.getSelectedItems()
                val selPos = MediaAdapter2.selectedPositions(mA)
                mA.mediaList.removeAll(selMedia)

                for (position in selPos) {
                    mA.notifyItemRemoved(position)
                }
                // Mode 1 of MediaActionLambda runs on the removed items off the main thread. The
                // list has already been updated, so the grid does not wait for it.
                BackgroundRunner.execute(MediaActionLambda(selMedia, mA, 1))
                // The stored hash is recomputed so that it matches the trimmed list.
                mA.mediaListHash = mA.mediaList.hashCode()
                mA.finishActionMode()
                // Once the last item is removed, the activity closes rather than show an empty
                // grid.
                if (mA.mediaList.isEmpty()) {
                    mA.activity.finish()
                }
            }
        }
    }

    /**
     * super finishes the activity first, then the display counter is raised and an interstitial is
     * requested with mode 2.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AdManager.displayCount++
        AdManager.showInterstitial(this, 2)
    }

    /**
     * Reapplies the saved column count for the new orientation: 3 by default in portrait and 6 in
     * landscape. It then rebinds the visible items and schedules the fast scroller to resize.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ((binding.mediaRecycler as RecyclerView).layoutManager as GridLayoutManager).setSpanCount(
            if (isPortrait()) {
                applicationContext.getSharedPreferences("Gallery_Preference", NO_FLAG).getInt("Media_Span_Port", 3)
            } else {
                applicationContext.getSharedPreferences("Gallery_Preference", NO_FLAG).getInt("Media_Span_Land", 6)
            }
        )
        ((binding.mediaRecycler as RecyclerView).adapter as? MediaGridAdapter2)?.let {
            it.notifyItemRangeChanged(0, it.mediaList.size)
        }
        postLayoutListener(filesToDisplay)
        // Orientation 2 is landscape, where the banner bar is hidden. It shows again in portrait.
        if (newConfig.orientation == 2) {
            (binding.bannerContainer as LinearLayout).visibility = View.GONE
        } else {
            (binding.bannerContainer as LinearLayout).visibility = View.VISIBLE
        }
    }

    /**
     * Binds the layout by hand into a MediaDao, sets up the toolbar, then configures the media
     * grid and the tag strip.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val view = layoutInflater.inflate(R.layout.activity_tag_list, null, false)

        // Binds the layout's views in order, failing on the first one that is missing
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar)
            ?: throw missingView(R.id.app_bar)
        val bannerContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottom_bar)
            ?: throw missingView(R.id.bottom_bar)
        val headerText = ViewBindings.findChildViewById<TextView>(view, R.id.header_text)
            ?: throw missingView(R.id.header_text)
        val mediaRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
            ?: throw missingView(R.id.recycler_view)
        val tagRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.tag_list_recycler)
            ?: throw missingView(R.id.tag_list_recycler)
        val fastScroller = ViewBindings.findChildViewById<MediaFastScroller>(view, R.id.fast_scroller)
            ?: throw missingView(R.id.fast_scroller)
        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.title_text)
            ?: throw missingView(R.id.title_text)
        val subtitleText = ViewBindings.findChildViewById<TextView>(view, R.id.empty_text)
            ?: throw missingView(R.id.empty_text)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw missingView(R.id.toolbar)
        // The layout's root is expected to be a RelativeLayout; any other root type fails this
        // cast.
        val root = view as RelativeLayout
        val inflated = MediaDao()
        inflated.root = root
        inflated.appBar = appBar
        inflated.bannerContainer = bannerContainer
        inflated.headerText = headerText
        inflated.mediaRecycler = mediaRecycler
        inflated.tagRecycler = tagRecycler
        inflated.fastScroller = fastScroller
        inflated.titleText = titleText
        inflated.subtitleText = subtitleText
        inflated.toolbar = toolbar
        binding = inflated
        setContentView(root)
        // The toolbar must be installed as the action bar before the calls below, because
        // supportActionBar is null until then.
        setSupportActionBar(binding.toolbar as Toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.arrow_back)
        supportActionBar!!.title = "Tag List"
        // Read once here so that onResume can tell when the setting was changed elsewhere.
        centerCropThumb = applicationContext.getSharedPreferences("Gallery_Preference", NO_FLAG)
            .getBoolean("Center_Crop_Thumb", true)
        (binding.mediaRecycler as RecyclerView).setHasFixedSize(true)
        val gridLayoutManager: GridLayoutManager
        if (isPortrait()) {
            val spanCount = applicationContext.getSharedPreferences("Gallery_Preference", NO_FLAG)
                .getInt("Media_Span_Port", 3)
            // The third argument, 1, is a vertical layout. The grid scrolls top to bottom with the
            // saved number of columns.
            gridLayoutManager = GridLayoutManager(this, spanCount, 1, false)
        } else {
            val spanCount2 = applicationContext.getSharedPreferences("Gallery_Preference", NO_FLAG)
                .getInt("Media_Span_Land", 6)
            gridLayoutManager = GridLayoutManager(this, spanCount2, 1, false)
        }
        (binding.mediaRecycler as RecyclerView).layoutManager = gridLayoutManager
        // The lookup is created with mode 2 and decides how many columns each item takes, so
        // header rows can differ from media cells.
        gridLayoutManager.setSpanSizeLookup(GridSpanLookup(this, gridLayoutManager, 2))

        // Tag selector strip setup
        adapterGTags = PickerListAdapter().also {
            it.activity = this
            // The strip adapter is given tagList, the list this activity fills with tags.
            it.items = tagList
            it.listener = tagSelectListener
        }
        (binding.tagRecycler as RecyclerView).itemAnimator = DefaultItemAnimator()
        (binding.tagRecycler as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        (binding.tagRecycler as RecyclerView).adapter = adapterGTags
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated only once the tag's media are loaded. Otherwise just the base
        // menu shows.
        if (!(filesToDisplay == null || filesToDisplay.isEmpty())) {
            menuInflater.inflate(R.menu.menu_album_media, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu tap raises the display counter. For Home it is lowered again, because
        // onBackPressed raises it itself, so a Home tap counts once.
        AdManager.displayCount++
        when (item.itemId) {
            android.R.id.home -> {
                AdManager.displayCount--
                onBackPressed()
            }
            R.id.action_sort -> {
                // Mode 3 of TagLoadTask is passed to the sort helper.
                com.bumptech.glide.e_2.a(this, TagLoadTask(this, 3))
            }
            // Removes one column but never goes below 3 in portrait or 6 in landscape. For
            // example, portrait 4 becomes 3 and is saved, while at 3 nothing changes. The menu is
            // still invalidated and the fast scroller resized.
            R.id.action_min_span -> {
                if (isPortrait()) {
                    if (((binding.mediaRecycler as RecyclerView).layoutManager as GridLayoutManager).spanCount > 3) {
                        val layoutManager = (binding.mediaRecycler as RecyclerView).layoutManager as GridLayoutManager
                        layoutManager.setSpanCount(layoutManager.spanCount - 1)
                        val layoutManager2 = (binding.mediaRecycler as RecyclerView).layoutManager as GridLayoutManager
                        val spanCount = layoutManager2.spanCount
                        // The new count is saved under the key for the current orientation, so
                        // onConfigurationChanged and onCreate restore it.
                        applicationContext.getSharedPreferences("Gallery_Preference", NO_FLAG).edit()
                            .putInt("Media_Span_Port", spanCount).apply()
                        refreshAdapter()
                    }
                } else if (((binding.mediaRecycler as RecyclerView).layoutManager as GridLayoutManager).spanCount > 6) {
                    val layoutManager3 = (binding.mediaRecycler as RecyclerView).layoutManager as GridLayoutManager
                    layoutManager3.setSpanCount(layoutManager3.spanCount - 1)
                    val layoutManager4 = (binding.mediaRecycler as RecyclerView).layoutManager as GridLayoutManager
                    val spanCount2 = layoutManager4.spanCount
                    applicationContext.getSharedPreferences("Gallery_Preference", NO_FLAG).edit()
                        .putInt("Media_Span_Land", spanCount2).apply()
                    refreshAdapter()
                }
                invalidateOptionsMenu()
                postLayoutListener(filesToDisplay)
            }
            R.id.action_filter -> {
                // Mode 4 of TagLoadTask is passed to the filter helper.
                com.bumptech.glide.e_2.b(this, TagLoadTask(this, 4))
            }
            // Adds one column up to 6 in portrait or 12 in landscape. For example, landscape 11
            // becomes 12 and is saved, while at 12 nothing changes.
            R.id.action_max_span -> {
                if (isPortrait()) {
                    if (((binding.mediaRecycler as RecyclerView).layoutManager as GridLayoutManager).spanCount < 6) {
                        val layoutManager5 = (binding.mediaRecycler as RecyclerView).layoutManager as GridLayoutManager
                        layoutManager5.setSpanCount(layoutManager5.spanCount + 1)
                        val layoutManager6 = (binding.mediaRecycler as RecyclerView).layoutManager as GridLayoutManager
                        val spanCount3 = layoutManager6.spanCount
                        applicationContext.getSharedPreferences("Gallery_Preference", NO_FLAG).edit()
                            .putInt("Media_Span_Port", spanCount3).apply()
                        refreshAdapter()
                    }
                } else if (((binding.mediaRecycler as RecyclerView).layoutManager as GridLayoutManager).spanCount < 12) {
                    val layoutManager7 = (binding.mediaRecycler as RecyclerView).layoutManager as GridLayoutManager
                    layoutManager7.setSpanCount(layoutManager7.spanCount + 1)
                    val layoutManager8 = (binding.mediaRecycler as RecyclerView).layoutManager as GridLayoutManager
                    val spanCount4 = layoutManager8.spanCount
                    applicationContext.getSharedPreferences("Gallery_Preference", NO_FLAG).edit()
                        .putInt("Media_Span_Land", spanCount4).apply()
                    refreshAdapter()
                }
                invalidateOptionsMenu()
                postLayoutListener(filesToDisplay)
            }
            R.id.action_settings -> {
                // Opens the settings screen. If the thumbnail crop option changes there, onResume
                // picks it up.
                startActivity(Intent(this, Activity_G_Settings::class.java))
            }
            R.id.transform -> {
                // Builds the transition picker dialog. Each option pairs an id with a display
                // name, and the spinner shows the list in this order.
                val slideViews = DialogViews.inflate(layoutInflater)
                val animationModelList = arrayListOf<AnimationModel>()
                animationModelList.add(AnimationModel(0, "None"))
                animationModelList.add(AnimationModel(1, "Anti Clock Spin"))
                animationModelList.add(AnimationModel(2, "Clock Spin"))
                animationModelList.add(AnimationModel(3, "Cube In Depth"))
                animationModelList.add(AnimationModel(4, "Cube In Rotation"))
                animationModelList.add(AnimationModel(5, "Cube In Scaling"))
                animationModelList.add(AnimationModel(6, "Cube Out Depth"))
                animationModelList.add(AnimationModel(7, "Cube Out Rotation"))
                animationModelList.add(AnimationModel(8, "Cube Out Scaling"))
                animationModelList.add(AnimationModel(9, "Depth Page"))
                animationModelList.add(AnimationModel(11, "Fade Page"))
                animationModelList.add(AnimationModel(12, "Fan"))
                animationModelList.add(AnimationModel(13, "Fidget Spin"))
                animationModelList.add(AnimationModel(14, "Gate Transformation"))
                animationModelList.add(AnimationModel(15, "Hinge Transformation"))
                animationModelList.add(AnimationModel(16, "Horizontal Flip"))
                animationModelList.add(AnimationModel(17, "Pop Transformation"))
                animationModelList.add(AnimationModel(18, "Raise From Center"))
                animationModelList.add(AnimationModel(19, "Rotate About Bottom"))
                animationModelList.add(AnimationModel(20, "Rotate About Top"))
                animationModelList.add(AnimationModel(21, "Spinner Transformation"))
                animationModelList.add(AnimationModel(22, "Toss Transformation"))
                animationModelList.add(AnimationModel(23, "Vertical Flip"))
                animationModelList.add(AnimationModel(24, "Vertical Shut"))
                animationModelList.add(AnimationModel(25, "Windmill Top"))
                animationModelList.add(AnimationModel(26, "Windmill Bottom"))
                animationModelList.add(AnimationModel(27, "Zoom In Transformer"))
                animationModelList.add(AnimationModel(28, "Zoom Out Side Transformer"))
                animationModelList.add(AnimationModel(29, "Zoom Out Transformer"))
                val spinnerItemAdapter = SpinnerItemAdapter(animationModelList, this, true)
                with (slideViews.animationSpinner as Spinner) {
                    adapter = spinnerItemAdapter
                    setPopupBackgroundDrawable(
                        ColorDrawable(
                            ContextCompat.getColor(
                                this@ActivityTagList,
                                R.color.spinner_popup
                            )
                        )
                    )
                    // Index 1 preselects "Anti Clock Spin", the second entry in the list.
                    setSelection(1)
                }
                val dialog = Dialog(this, R.style.SlideshowDialogTheme)
                // A ColorDrawable of 0 is fully transparent, so only the dialog's own layout is
                // visible.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                dialog.setCanceledOnTouchOutside(true)
                dialog.setContentView(slideViews.root as CoordinatorLayout)
                // The click listeners are attached after show. Both the save and dismiss listeners
                // receive this dialog.
                dialog.show()
                (slideViews.confirmButton as LinearLayout).setOnClickListener(DialogSaveClickListener(slideViews, this, dialog, 0))
                (slideViews.cancelButton as LinearLayout).setOnClickListener(DialogDismissListener(dialog, 0))
            }
            R.id.action_group -> {
                // Mode 2 of TagLoadTask is passed to the grouping helper with a false flag.
                com.bumptech.glide.e_2.c(this, false, TagLoadTask(this, 2))
            }
        }
        // Each branch falls through to the base handler, so its result is what the menu receives.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // onActivityResult runs before onResume and has already updated the list, so one reload is
        // skipped and the flag cleared. Mode 1 reloads the tag strip, which then loads the
        // selected tag's media through requestLoad.
        if (!returnedFromEditor) {
            BackgroundRunner.execute(TagLoadTask(this, 1))
        } else {
            returnedFromEditor = false
        }
        // Compares the cached crop setting with the stored one and rebinds every item only when
        // the two differ.
        if (centerCropThumb != applicationContext.getSharedPreferences("Gallery_Preference", NO_FLAG)
                .getBoolean("Center_Crop_Thumb", true)) {
            centerCropThumb =
                applicationContext.getSharedPreferences("Gallery_Preference", NO_FLAG)
                    .getBoolean("Center_Crop_Thumb", true)
            refreshAdapter()
        }
        // Set before attachScrollListener so that a visible activity queues its banner on this
        // resume.
        resumed = true
        attachScrollListener()
    }

    fun isPortrait(): Boolean {
        // 1 is portrait. Landscape and any other value fall to the landscape span settings.
        return resources.configuration.orientation == 1
    }

    /**
     * Adds a FastScrollerSizeListener in mode 2 for the given list. A dead ViewTreeObserver throws
     * when a listener is added to it, so the isAlive check skips that case.
     */
    fun postLayoutListener(list: ArrayList<*>?) {
        if ((binding.mediaRecycler as RecyclerView).viewTreeObserver.isAlive) {
            (binding.mediaRecycler as RecyclerView).viewTreeObserver.addOnGlobalLayoutListener(FastScrollerSizeListener(this, list, 2))
        }
    }

    /**
     * Rebinds all current items in place without changing the item count. It does nothing when the
     * grid holds no MediaAdapter2.
     */
    fun refreshAdapter() {
        getMediaAdapter()?.let {
            it.notifyItemRangeChanged(0, it.mediaList.size)
        }
    }
}
