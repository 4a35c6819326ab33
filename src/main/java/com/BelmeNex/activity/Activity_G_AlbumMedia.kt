/*
 * Shows the media of one album as a grid whose column count comes from the "Gallery_Preference"
 * file, with a separate key for portrait and landscape. onCreate binds the views and builds the
 * GridLayoutManager, then onResume calls loadMedia, which starts a loader chosen by the "data"
 * extra. The loaded list comes back through showMedia, which either builds a MediaGridAdapter2 or
 * passes the list to the existing one. The flags resumed and largeListPending let either showMedia
 * or onResume, whichever comes second, post AlbumMediaRunnable for lists of more than ten items.
 * skipNextLoad stops the reload after onActivityResult has already edited the list in place.
 */
package com.BelmeNex.activity

import app.gallery.MediaGridAdapter2
import adapters.MediaRemovalTask
import app.gallery.SelectionActionCallback
import ads.AdManager
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.listener.AnimationModel
import app.listener.SpinnerItemAdapter
import com.BelmeNex.customView.MediaFastScroller
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import app.gallery.action.ScreenUpdateRunnable
import com.BelmeNex.R
import databinding.ConflictDialogBinding
import dialogs.DialogViews
import app.gallery.tasks.GridSpanLookup
import gallery.util.AppHelpers
import listeners.SelectionCallback
import app.album.MediaItem
import app.gallery.action.AlbumMediaRunnable
import app.gallery.action.BaseFileActivity
import app.gallery.action.DialogDismissListener
import app.gallery.action.DialogSaveClickListener
import app.gallery.action.MediaAlbumAction
import app.gallery.action.MediaLayoutListener
import app.gallery.action.MediaListUpdater
import app.media.util.MediaUtils

/**
 * Extends BaseFileActivity, whose filesToDisplay list decides whether the options menu is inflated
 * and is passed to every runAfterLayout call here.
 */
class Activity_G_AlbumMedia : BaseFileActivity() {

    /**
     * Assigned only in onCreate, and only after every required child view has been found, so no
     * other method may run before onCreate completes.
     */
    lateinit var binding: ConflictDialogBinding

    /**
     * Set by loadMedia before a loader starts, so a second onResume during a pending load does not
     * start another one.
     */
    var loaded = false
    /**
     * Set by onActivityResult for request 101; the next onResume skips loadMedia once and then
     * clears it, keeping the list that was just edited in place.
     */
    var skipNextLoad = false
    /**
     * Holds the "Center_Crop_Thumb" value (default true) last read; onResume compares it with the
     * current preference and rebinds every item when they differ.
     */
    var centerCropThumb = false
    /**
     * True once onResume has run; showMedia and onResume each reset it to false when they post
     * AlbumMediaRunnable.
     */
    var resumed = false
    /**
     * Set by showMedia for lists of more than ten items; onResume posts AlbumMediaRunnable
     * whenever it finds this set.
     */
    var largeListPending = false
    /**
     * Text shown by showMedia when the list is null or empty; loadMedia replaces it for each album
     * type before starting a loader.
     */
    var emptyMessage = "No media have been found."
    /**
     * Passed to every MediaGridAdapter2 that showMedia creates.
     */
    val updateCallback = SelectionCallback(this, 25)

    /**
     * Estimates the grid's total height in pixels and gives it, along with the current scroll
     * offset, to MediaFastScroller. Each row is taken as square, one cell wide. Example, portrait,
     * width 1080, span 3, header height s: [header, 5 items, header, 2 items] gives s, then at the
     * second header 2s plus 2 rows (4/3+1) of 360, then 1 row for the last two items, so 1080 +
     * 2s.
     */
    fun updateScrollerHeight(arrayList: ArrayList<MediaItem>) {
        val gridLayoutManager = (binding.recyclerView as RecyclerView).layoutManager as GridLayoutManager
        // Header height is media_grid_spacing when the lowest bit of "Group_Type" is 0; otherwise
        // headers add nothing.
        val n_color_dark = if ((getApplicationContext().getSharedPreferences("Gallery_Preference", 0).getInt("Group_Type", 258) and 1) == 0) getResources().getDimension(R.dimen.media_grid_spacing).toInt() else 0
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Cell width is the screen width divided by the preferred span for the current
        // orientation, e.g. 1080 / 3 = 360.
        val n_touchMaxTranslation = displayMetrics.widthPixels / if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getApplicationContext().getSharedPreferences("Gallery_Preference", 0).getInt("Media_Span_Port", 3)
        } else getApplicationContext().getSharedPreferences("Gallery_Preference", 0).getInt("Media_Span_Land", 6)

        // Running height of all closed sections and headers.
        var n_touchBounceDuration = 0
        // Number of media items since the last header.
        var sectionItemCount = 0
        // Each header adds its height and closes the rows of the section before it
        for (mediaItem in arrayList) {
            if (mediaItem.isHeader) {
                n_touchBounceDuration += n_color_dark
                if (sectionItemCount != 0) {
                    // Decrementing before dividing turns n items into ceil(n / span) rows: 5 items
                    // at span 3 give 4 / 3 + 1 = 2 rows.
                    sectionItemCount--
                    n_touchBounceDuration = (sectionItemCount / gridLayoutManager.spanCount + 1) * n_touchMaxTranslation + n_touchBounceDuration
                }
                sectionItemCount = 0
                continue
            }
            sectionItemCount++
        }
        // No header follows the last section, so its rows are added here using the same ceil
        // formula.
        val contentHeight = ((sectionItemCount - 1) / gridLayoutManager.spanCount + 1) * n_touchMaxTranslation + n_touchBounceDuration
        (binding.mediaFastScroller as MediaFastScroller).setContentHeight(contentHeight)
        // The current offset is passed so the scroller's thumb matches the new height at once.
        val n_recycler = binding.mediaFastScroller // MediaFastScroller
        (n_recycler as MediaFastScroller).setScrollToY((binding.recyclerView as RecyclerView).computeVerticalScrollOffset())
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(n_toolbar_back_button_description: Int, n_viewpager_description_prev: Int, n_col_backup: Intent?) {
        super.onActivityResult(n_toolbar_back_button_description, n_viewpager_description_prev, n_col_backup)

        if (n_toolbar_back_button_description != 101) return
        skipNextLoad = true

        // Remove selected media from the list and the views adapter
        if (n_viewpager_description_prev == Activity.RESULT_OK) {
            // Null when no MediaGridAdapter2 is attached yet, and then nothing is removed.
            val n_iconDown = next
            if (n_iconDown != null) {
                val removedPhotos = n_iconDown.getSelectedMedia()
                // Date headers whose every item goes leave with them.
                val list = n_iconDown.mediaList
                // A header is emptied when every item up to the next header is being removed; a
                // header with no items also counts, since all() on an empty run is true. Example:
                // [H1, a, b, H2, c] with {a, b} removed empties H1 but not H2.
                val emptied = list.filterIndexed { i, m -> m.isHeader && list.drop(i + 1).takeWhile { !it.isHeader }.all { it in removedPhotos } }
                // Positions are taken before the list is changed, highest first so each removal
                // leaves the lower positions valid.
                val positions = list.indices.filter { list[it] in removedPhotos || list[it] in emptied }.reversed()
                // Removes the selected media and the emptied headers in one pass, after all
                // positions have been taken.
                n_iconDown.mediaList.removeAll(removedPhotos + emptied)
                // Example: removing positions 1, 2 and 4 notifies 4, then 2, then 1.
                for (position in positions) n_iconDown.notifyItemRemoved((position as Number).toInt())
                // The removed items are handed to MediaRemovalTask, which runs off the main
                // thread.
                MediaUtils.runOffMainThread(MediaRemovalTask(removedPhotos, n_iconDown, 1))
                // Refreshes the stored hash to match the edited list, as showMedia does when it
                // first creates the adapter.
                n_iconDown.listHash = n_iconDown.mediaList.hashCode()
                n_iconDown.finishSelection()

                // Close the entire view if the list is empty
                if (n_iconDown.mediaList.isEmpty()) {
                    // Finishes the adapter's activity once nothing is left to show.
                    n_iconDown.activity.finish()
                }
            }
        }

    }

    /**
     * Counts the back press in AdManager.displayCount and then asks AdManager to show an
     * interstitial.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AdManager.displayCount++
        AdManager.showInterstitial(this, 2)
    }


    /**
     * Rebuilds the grid for the new orientation from the saved span for that orientation, so a
     * change made in one orientation does not carry over to the other.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)

        // Use the number of media columns set in the preferences file
        val n_toolbar = binding.recyclerView as RecyclerView
        val gridLayoutManager = n_toolbar.layoutManager as GridLayoutManager
        gridLayoutManager.spanCount = if (isPortrait()) getApplicationContext().getSharedPreferences("Gallery_Preference", 0).getInt("Media_Span_Port", 3) else getApplicationContext().getSharedPreferences("Gallery_Preference", 0).getInt("Media_Span_Land", 6)
        // Every visible item is rebound so the cells take the new width.
        next?.let { it.notifyItemRangeChanged(0, it.mediaList.size) }


        // Notify the adapter and run the callback on layout
        runAfterLayout(filesToDisplay)

        // The linear layout is hidden in landscape mode

        if (configuration.orientation == 2) {
            (binding.linearLayout as LinearLayout).setVisibility(8)

        } else {
            (binding.linearLayout as LinearLayout).setVisibility(0)

        }
    }

    /**
     * The album menu is only inflated while filesToDisplay holds items; showMedia calls
     * invalidateOptionsMenu after a non-empty list so this runs again.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (filesToDisplay != null && !filesToDisplay!!.isEmpty()) {
            menuInflater.inflate(R.menu.menu_album_media, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Binds the layout by hand, checking each required child in a fixed order. missingId always
     * holds the id being checked, so if header_text is absent the exception names header_text and
     * the later views are never looked up.
     */
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val view = layoutInflater.inflate(R.layout.activity_album_media, null, false)
        var missingId = R.id.app_bar
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar) != null) {
            missingId = R.id.bottom_bar
            val layout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottom_bar)
            if (layout != null) {
                missingId = R.id.header_text
                val view1 = ViewBindings.findChildViewById<TextView>(view, R.id.header_text)
                if (view1 != null) {
                    missingId = R.id.media_fast_scroller
                    if (ViewBindings.findChildViewById<RecyclerViewFastScroller>(view, R.id.media_fast_scroller) != null) {
                        missingId = R.id.recycler_view
                        val view2 = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                        if (view2 != null) {
                            missingId = R.id.fast_scroller
                            val scroller = ViewBindings.findChildViewById<MediaFastScroller>(view, R.id.fast_scroller)
                            if (scroller != null) {
                                missingId = R.id.empty_text
                                val view3 = ViewBindings.findChildViewById<TextView>(view, R.id.empty_text)
                                if (view3 != null) {
                                    missingId = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                                    if (toolbar != null) {
                                        binding = ConflictDialogBinding(view as RelativeLayout, layout, view1, view2, scroller, view3, toolbar)
                                        setContentView(binding.root as RelativeLayout)
                                        setSupportActionBar(binding.toolbar as Toolbar)
                                        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                                        supportActionBar!!.setHomeAsUpIndicator(R.drawable.arrow_back)
                                        // Read once here so onResume can tell whether the setting
                                        // changed while the activity was hidden.
                                        centerCropThumb = getApplicationContext().getSharedPreferences("Gallery_Preference", 0).getBoolean("Center_Crop_Thumb", true)
                                        (binding.recyclerView as RecyclerView).setHasFixedSize(true)
                                        // Orientation 1 is vertical and the layout is not
                                        // reversed; the start span is the saved value for the
                                        // current orientation (3 portrait, 6 landscape by
                                        // default).
                                        val gridLayoutManager = if (isPortrait()) GridLayoutManager(this@Activity_G_AlbumMedia, getApplicationContext().getSharedPreferences("Gallery_Preference", 0).getInt("Media_Span_Port", 3), 1, false) else GridLayoutManager(this@Activity_G_AlbumMedia, getApplicationContext().getSharedPreferences("Gallery_Preference", 0).getInt("Media_Span_Land", 6), 1, false)
                                        (binding.recyclerView as RecyclerView).setLayoutManager(gridLayoutManager)
                                        // The span size lookup is set after the manager is
                                        // attached to the RecyclerView.
                                        gridLayoutManager.setSpanSizeLookup(GridSpanLookup(this, gridLayoutManager, 3))
                                        // Returning here skips the exception below, which is
                                        // reached only when a view is missing.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id into its resource name so the exception text names the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Every item first counts toward AdManager.displayCount. The result is always whatever the
     * superclass returns, even for items handled here.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        AdManager.displayCount++
        when (menuItem.itemId) {
            // The decrement offsets the increment above, because onBackPressed counts the press
            // itself, so Home adds one in total.
            android.R.id.home -> {  AdManager.displayCount--
                onBackPressed()
            }
            // Removes one column down to 3 in portrait or 6 in landscape, saves the new count
            // under that orientation's key and rebinds all items. Example: portrait span 4 becomes
            // 3 and is saved; a further press at 3 changes nothing.
            R.id.action_min_span -> {
                if (isPortrait()) {
                    val manager = (binding.recyclerView as RecyclerView).layoutManager as GridLayoutManager
                    if (manager.spanCount > 3) {
                        val gridLayoutManager = (binding.recyclerView as RecyclerView).layoutManager as GridLayoutManager
                        gridLayoutManager.spanCount = gridLayoutManager.spanCount - 1
                        val n_readMore = gridLayoutManager.spanCount
                        getApplicationContext().getSharedPreferences("Gallery_Preference", 0).edit().putInt("Media_Span_Port", n_readMore).apply()
                        next?.let { it.notifyItemRangeChanged(0, it.mediaList.size) }
                    }
                } else {
                    val manager = (binding.recyclerView as RecyclerView).layoutManager as GridLayoutManager
                    if (manager.spanCount > 6) {
                        val gridLayoutManager = (binding.recyclerView as RecyclerView).layoutManager as GridLayoutManager
                        gridLayoutManager.spanCount = gridLayoutManager.spanCount - 1
                        val n_mask = gridLayoutManager.spanCount
                        getApplicationContext().getSharedPreferences("Gallery_Preference", 0).edit().putInt("Media_Span_Land", n_mask).apply()
                        next?.let { it.notifyItemRangeChanged(0, it.mediaList.size) }
                    }
                }
                // The menu is refreshed and a layout listener registered even when the limit
                // stopped any change.
                invalidateOptionsMenu()
                runAfterLayout(filesToDisplay)
            }
            // Sort, filter and group each pass a MediaAlbumAction built with its own code.
            R.id.action_sort -> e_2.a(this, MediaAlbumAction(this, 3))
            R.id.action_filter -> e_2.b(this, MediaAlbumAction(this, 4))
            // Adds one column up to 6 in portrait or 12 in landscape, then saves, rebinds and
            // refreshes as the action_min_span branch does.
            R.id.action_max_span -> {
                if (isPortrait()) {
                    val manager = (binding.recyclerView as RecyclerView).layoutManager as GridLayoutManager
                    if (manager.spanCount < 6) {
                        val gridLayoutManager = (binding.recyclerView as RecyclerView).layoutManager as GridLayoutManager
                        gridLayoutManager.spanCount = gridLayoutManager.spanCount + 1
                        val n_mask = gridLayoutManager.spanCount
                        getApplicationContext().getSharedPreferences("Gallery_Preference", 0).edit().putInt("Media_Span_Port", n_mask).apply()
                        next?.let { it.notifyItemRangeChanged(0, it.mediaList.size) }
                    }
                } else {
                    val manager = (binding.recyclerView as RecyclerView).layoutManager as GridLayoutManager
                    if (manager.spanCount < 12) {
                        val gridLayoutManager = (binding.recyclerView as RecyclerView).layoutManager as GridLayoutManager
                        gridLayoutManager.spanCount = gridLayoutManager.spanCount + 1
                        val n_viewpager_description_icon = gridLayoutManager.spanCount
                        getApplicationContext().getSharedPreferences("Gallery_Preference", 0).edit().putInt("Media_Span_Land", n_viewpager_description_icon).apply()
                        next?.let { it.notifyItemRangeChanged(0, it.mediaList.size) }
                    }
                }
                invalidateOptionsMenu()
                runAfterLayout(filesToDisplay)
            }
            R.id.action_settings -> {
                startActivity(Intent(this, Activity_G_Settings::class.java))
            }
            // Opens a dialog for choosing a page transition from a spinner; the saving and
            // dismissing are left to the two listeners attached below.
            R.id.transform -> {
                val dialogViews = DialogViews.inflate(layoutInflater)

                // Ids run 0 to 29 with 10 left out, so from "Fade Page" on an entry's list
                // position is one less than its id.
                val list = ArrayList<AnimationModel>()
                list.add(AnimationModel(0, "None"))
                list.add(AnimationModel(1, "Anti Clock Spin"))
                list.add(AnimationModel(2, "Clock Spin"))
                list.add(AnimationModel(3, "Cube In Depth"))
                list.add(AnimationModel(4, "Cube In Rotation"))
                list.add(AnimationModel(5, "Cube In Scaling"))
                list.add(AnimationModel(6, "Cube Out Depth"))
                list.add(AnimationModel(7, "Cube Out Rotation"))
                list.add(AnimationModel(8, "Cube Out Scaling"))
                list.add(AnimationModel(9, "Depth Page"))
                list.add(AnimationModel(11, "Fade Page"))
                list.add(AnimationModel(12, "Fan"))
                list.add(AnimationModel(13, "Fidget Spin"))
                list.add(AnimationModel(14, "Gate Transformation"))
                list.add(AnimationModel(15, "Hinge Transformation"))
                list.add(AnimationModel(16, "Horizontal Flip"))
                list.add(AnimationModel(17, "Pop Transformation"))
                list.add(AnimationModel(18, "Raise From Center"))
                list.add(AnimationModel(19, "Rotate About Bottom"))
                list.add(AnimationModel(20, "Rotate About Top"))
                list.add(AnimationModel(21, "Spinner Transformation"))
                list.add(AnimationModel(22, "Toss Transformation"))
                list.add(AnimationModel(23, "Vertical Flip"))
                list.add(AnimationModel(24, "Vertical Shut"))
                list.add(AnimationModel(25, "Windmill Top"))
                list.add(AnimationModel(26, "Windmill Bottom"))
                list.add(AnimationModel(27, "Zoom In Transformer"))
                list.add(AnimationModel(28, "Zoom Out Side Transformer"))
                list.add(AnimationModel(29, "Zoom Out Transformer"))
                val adapter = SpinnerItemAdapter(list, this, true)
                val spinner = dialogViews.spinner as Spinner
                spinner.setAdapter(adapter)
                spinner.setPopupBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.spinner_popup)))
                // Position 1 is selected when the dialog opens.
                spinner.setSelection(1)
                val dialog = Dialog(this, R.style.SlideshowDialogTheme)
                val window = dialog.window!!
                // A ColorDrawable of 0 is fully transparent, so only the inflated layout is drawn.
                window.setBackgroundDrawable(ColorDrawable(0))
                dialog.setCanceledOnTouchOutside(true)
                dialog.setContentView(dialogViews.root as CoordinatorLayout)
                dialog.show()
                // The save listener gets the dialog views, this activity and the dialog; the
                // dismiss listener gets only the dialog.
                val dialogSaveClickListener = DialogSaveClickListener(dialogViews, this, dialog, 1)
                (dialogViews.saveButton as LinearLayout).setOnClickListener(dialogSaveClickListener)
                val dialogDismissListener = DialogDismissListener(dialog, 1)
                (dialogViews.dismissButton as LinearLayout).setOnClickListener(dialogDismissListener)
            }
            R.id.action_group -> e_2.c(this, false, MediaAlbumAction(this, 2))
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Order matters: the reload decision uses skipNextLoad before it is cleared, and resumed is
     * set only after loading has started.
     */
    override fun onResume() {
        super.onResume()
        // Reload unless we are just returning from onActivityResult with request 101
        if (!skipNextLoad) loadMedia() else skipNextLoad = false
        // A changed thumbnail crop setting is saved and every item rebound so thumbnails redraw.
        if (centerCropThumb != getApplicationContext().getSharedPreferences("Gallery_Preference", 0).getBoolean("Center_Crop_Thumb", true)) {
            centerCropThumb = getApplicationContext().getSharedPreferences("Gallery_Preference", 0).getBoolean("Center_Crop_Thumb", true)
            next?.let { it.notifyItemRangeChanged(0, it.mediaList.size) }
        }
        resumed = true
        // Covers the case where showMedia flagged a large list before this resume; it posts the
        // runnable here instead.
        if (largeListPending) {
            resumed = false
            runOnUiThread(AlbumMediaRunnable(this, 0))
        }
    }

    /**
     * Sets the toolbar title, then starts one loader for the album type. Every loader is started
     * off the main thread and returns its list later, so nothing is shown yet when this method
     * returns.
     */
    fun loadMedia() {
        // A load already under way is not started again; each loader clears loaded when it hands
        // its list over, so the next resume loads anew.
        if (loaded) return
        loaded = true
        // With "isTitle" set the "title" extra is used as is; otherwise the title is the file name
        // of the "path" extra.
        if (intent.getBooleanExtra("isTitle", false)) {
            supportActionBar!!.title = intent.getStringExtra("title")
        } else {
            supportActionBar!!.title = MediaUtils.getFileName(intent.getStringExtra("path").toString())
        }

        // Pick the loader by the album type passed in "data"
        if (intent.getIntExtra("data", 0) == 8) {
            emptyMessage = "No Favourite Media have been found."
            if (d_2.m()) {
                val path = intent.getStringExtra("path")
                AppHelpers.runOnBackground(intent.getIntExtra("data", 0), this, path, MediaListUpdater(this, 0))
            } else {
                MediaUtils.runOffMainThread(MediaAlbumAction(this, 0))
            }

        } else if (intent.getIntExtra("data", 0) == 32) {
            emptyMessage = "No Media have been found."
            MediaUtils.runOffMainThread(MediaAlbumAction(this, 1))
        } else {
            emptyMessage = "No media have been found."
            // Any other value, including the missing-extra default 0, is passed to AppHelpers
            // together with the path.
            val path = intent.getStringExtra("path")
            AppHelpers.runOnBackground(intent.getIntExtra("data", 0), this, path, MediaListUpdater(this, 1))
        }
    }

    fun isPortrait(): Boolean {
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT.
        return getResources().getConfiguration().orientation == 1
    }

    // Runs the callback on the layout of the recyclerview
    fun runAfterLayout(callback: ArrayList<MediaItem>?) {
        // A ViewTreeObserver throws IllegalStateException once it is no longer alive; the fallback
        // registers on the observer fetched again from the view, with code 1 in place of 0.
        try {
            (binding.recyclerView as RecyclerView).viewTreeObserver.addOnGlobalLayoutListener(MediaLayoutListener(this, callback, 0))
        } catch (ignored: IllegalStateException) {
            // The observer is no longer alive; register on a freshly fetched one
            (binding.recyclerView as RecyclerView).viewTreeObserver.isAlive
            (binding.recyclerView as RecyclerView).viewTreeObserver.addOnGlobalLayoutListener(MediaLayoutListener(this, callback, 1))
        }
    }



    /**
     * The grid adapter, or null before showMedia has attached one or when another adapter type is
     * set; every caller uses ?. so nothing happens before the first list arrives.
     */
    val next: MediaGridAdapter2?
        get() {
            val n_viewpager_description_icon = (binding.recyclerView as RecyclerView).adapter
            return if (n_viewpager_description_icon is MediaGridAdapter2) n_viewpager_description_icon else null
        }

    companion object {
        @JvmStatic
        fun showMedia(activity: Activity_G_AlbumMedia, list: ArrayList<MediaItem>?) {
            if (list != null && !list.isEmpty()) {
                (activity.binding.emptyText as TextView).visibility = View.GONE
                (activity.binding.recyclerView as RecyclerView).visibility = View.VISIBLE
                // More than ten items marks the list as large; AlbumMediaRunnable is posted now
                // only if the activity is already resumed, otherwise onResume posts it.
                if (list.size > 10) {
                    activity.largeListPending = true
                    if (activity.resumed) {
                        activity.resumed = false
                        activity.runOnUiThread(AlbumMediaRunnable(activity, 0))
                    }
                }
                // The first list builds the adapter with its hash, an empty selection set and a
                // SelectionActionCallback, then ScreenUpdateRunnable code 18 is posted with it;
                // later lists go to code 19.
                if ((activity.binding.recyclerView as RecyclerView).adapter == null) {
                    val adapter = MediaGridAdapter2(activity, list, activity.updateCallback)
                    adapter.listHash = list.hashCode()
                    adapter.selectedIds = LinkedHashSet()
                    adapter.binding = SelectionActionCallback(1, adapter)
                    activity.runOnUiThread(ScreenUpdateRunnable(18, activity, adapter))
                } else {
                    activity.runOnUiThread(ScreenUpdateRunnable(19, activity, list))
                }
                // Refreshes the menu so onCreateOptionsMenu can inflate the album menu now that
                // filesToDisplay may hold items.
                activity.invalidateOptionsMenu()
            } else {
                (activity.binding.emptyText as TextView).text = activity.emptyMessage
                (activity.binding.emptyText as TextView).visibility = View.VISIBLE
                (activity.binding.recyclerView as RecyclerView).visibility = View.GONE
            }
        }
    }

}
