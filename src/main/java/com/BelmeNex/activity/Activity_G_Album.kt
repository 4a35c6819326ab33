/*
 * Shows the device's albums in a grid or staggered list and keeps that list in step with stored
 * display preferences. onCreate builds the views and the exit dialog, picks a layout manager,
 * starts a remote config fetch and asks for media permission; onResume then calls loadAlbums,
 * which does the loading off the main thread. showAlbums takes each result: it creates the adapter
 * or swaps in a new list, sets up the fast scroller and toggles the empty text. The view type and
 * the per-orientation span counts live in "Gallery_Preference", and the menu actions, rotation and
 * resume re-read or rewrite them before refreshing the adapter. isRequesting, uiReady and
 * hasManyAlbums are flags shared across lifecycle callbacks that keep loads from overlapping and
 * decide when AlbumRunnable is posted.
 */
package com.BelmeNex.activity

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.HtmlCompat
import app.gallery.action.ResultIgnoringCallback
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings

import app.listener.MediaActionLambda
import app.gallery.action.AlbumClickHandler
import app.gallery.action.AlbumLayoutListener
import app.gallery.action.AlbumRunnable
import app.gallery.action.BaseFileActivity
import action.DefaultOption
import app.gallery.action.DismissClickListener
import app.gallery.tasks.MediaResultHandler
import app.gallery.AlbumAdapter2
import app.album.Album
import app.dialog.MultiActionClickListener
import app.dialog.ResultHandler
import app.callback.TaggedLambda
import app.media.util.MediaUtils
import app.ui.pager.MultiModeHelper
import app.util.AppUtils
import util.RemoteConfigHost
import ads.AdManager
import dialogs.DialogViews
import completion.CompleteCallback
import com.BelmeNex.customView.MediaFastScroller
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.k6_2
import com.google.android.gms.tasks.Tasks
import com.google.android.material.appbar.AppBarLayout
import app.gallery.action.ScreenUpdateRunnable
import app.gallery.action.RemoteConfigFailureListener
import com.BelmeNex.R
import remoteconfig.ConfigProvider
import remoteconfig.FetchTask
import remoteconfig.TrackOutputHolder
import transformers.AlbumBinding
import transformers.ModeSwitchedAdapter
import com.BelmeNex.R as ApplovinR

class Activity_G_Album : BaseFileActivity() {
    lateinit var binding: AlbumBinding
    lateinit var exitDialog: Dialog
    var exitDialogBinding: k6_2? = null
    /**
     * Set in onResume and cleared whenever AlbumRunnable is posted, so the runnable is posted by
     * whichever of onResume or showAlbums runs second once the album count is over six.
     */
    var uiReady: Boolean = false;
    /**
     * Checked before the remote config fetch in onCreate; it starts false, so a fresh activity
     * fetches.
     */
    var remoteConfigFetched: Boolean = false;
    /**
     * Set by loadAlbums so a second request is ignored while one is running; within this class it
     * is cleared only in onPause.
     */
    var isRequesting: Boolean = false;

    /**
     * albumSizeShow and centerCropThumb keep the preference values the adapter was last drawn
     * with, so onResume can tell whether they changed elsewhere and a redraw is needed.
     */
    var albumSizeShow: Boolean = false
    var centerCropThumb: Boolean = false

    /**
     * List handed on to attachLayoutListener and showAlbums when rotation, span changes or a
     * layout manager rebuild need the current albums again.
     */
    var albumList = ArrayList<Album>()


    /**
     * Registered as a field initializer so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultIgnoringCallback(this, 22)
        )

    /**
     * Callback handed to the fast scroller when it is attached to the list.
     */
    val scrollerCallback =
        ModeSwitchedAdapter(25)

    /**
     * Computes the total content height of the album grid for the fast scroller.
     *
     * @param albumsList albums shown in the list
     */
    fun updateContentHeight(albumsList: ArrayList<Album>) {
        // View type 5 is the staggered layout, which has no fast scroller, so no height is
        // computed for it.
        if (applicationContext.getSharedPreferences(
                "Gallery_Preference",
                MODE_PRIVATE
            ).getInt("Album_view_type", 1) == 5
        ) {
            return
        }

        val manager = (binding.recyclerview as RecyclerView).layoutManager as GridLayoutManager
        var contentHeight = 0
        // Uses the first child's measured height as one row's height; with no child laid out yet,
        // getChildAt returns null and the catch estimates instead.
        try {
            contentHeight = (binding.recyclerview as RecyclerView).getChildAt(0).height
        } catch (e: Exception) {
            // The estimate assumes square cells: screen width minus padding derived from twice
            // album_grid_spacing, split evenly across the columns.
            val realMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(realMetrics)
            val padding = c_2.v(resources.getDimension(R.dimen.album_grid_spacing) * 2)
            val areaWidth: Int =
                realMetrics.widthPixels - padding
            val spanCount = ((binding.recyclerview as RecyclerView).layoutManager as? GridLayoutManager)?.spanCount
                ?: ((binding.recyclerview as RecyclerView).layoutManager as? StaggeredGridLayoutManager)?.spanCount ?: 1

            // For example, an area width of 1000 px with 4 columns gives an estimated row height
            // of 250 px.
            contentHeight = ((areaWidth) / spanCount)
        }

        // Counts the albums one by one; the result equals albumsList.size.
        var count = 0;
        for (album in albumsList) {
            count++
        }

        // Despite its name this is the row count, a ceiling division. With 10 albums and 3
        // columns, 10 % 3 = 1 gives 3 + 1 = 4 rows; 9 albums give 3 rows; 0 to 3 albums give 1
        // row.
        var spanCount =
            if (count <= manager.spanCount) 1 else
                if (count % manager.spanCount == 0) count / manager.spanCount else count / manager.spanCount + 1

        // Total height is row height times rows, so 250 px × 4 rows = 1000 px.
        contentHeight *= spanCount

        (binding.fastScroller as MediaFastScroller).setContentHeight(contentHeight)

        // Passes the current offset to the scroller so its thumb matches the list position after
        // the height changes.
        val computedVerticalScrollOffset = (binding.recyclerview as RecyclerView).computeVerticalScrollOffset()
        (binding.fastScroller as MediaFastScroller).setScrollToY(computedVerticalScrollOffset)
    }


    fun loadAlbums() {
        // Skips the call while a load is in progress, so repeated resumes don't start overlapping
        // loads.
        if (isRequesting) {
            return
        }
        isRequesting = true
        // MediaActionLambda runs off the main thread with MediaResultHandler as the receiver of
        // its result.
        MediaUtils.runOffMainThread(
            MediaActionLambda(
                3,
                this,
                MediaResultHandler(this, 4)
            )
        )
    }

    /**
     * Set by showAlbums when a result has more than six albums; onResume then posts AlbumRunnable
     * again.
     */
    var hasManyAlbums: Boolean = false
    override fun onBackPressed() {
        // Needs exitDialogBinding, which onCreate sets, so this relies on onCreate having run. The
        // banner is queued into the dialog's ad container each time the dialog is shown.
        exitDialog.show()
        AdManager.queueBanner(exitDialogBinding!!.h as LinearLayout, MultiModeHelper(24), 2)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The span is updated first so that the adapter refresh and the layout listener after it
        // work with the new column count.
        updateSpanCount()

        notifyAdapter()
        attachLayoutListener(albumList)

        // In landscape the dialog's card row and the bottom bar are hidden to save height, and
        // portrait shows them again; the safe calls let this run before the exit dialog binding
        // exists.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (exitDialogBinding?.g as LinearLayoutCompat?)?.visibility = View.GONE
            (binding.bottomBar as LinearLayout).visibility = View.GONE
        } else {
            (exitDialogBinding?.g as LinearLayoutCompat?)?.visibility = View.VISIBLE
            (binding.bottomBar as LinearLayout).visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Counts how often the app has been opened
        val preferences: SharedPreferences =
            applicationContext.getSharedPreferences("dorvoto", MODE_PRIVATE)
        // Stores the number of launches under "app_visit", starting from 0 on the first run.
        var appVisitCount = preferences.getInt("app_visit", 0)
        appVisitCount++
        val editor = preferences.edit()
        editor.putInt("app_visit", appVisitCount)
        // commit writes synchronously, so the updated count is on disk before the rest of onCreate
        // runs.
        editor.commit()

        // Each required view is looked up by ID and, if missing, throws with the resource name, so
        // a layout mismatch fails right here and not later on a cast.
        val rootView = layoutInflater.inflate(R.layout.activity_album, null, false)
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(rootView, R.id.app_bar)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.app_bar))
        val bottomBar = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.bottom_bar)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.bottom_bar))
        val sortRow = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.all_media_button)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.all_media_button))
        val viewTypeRow = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.all_videos_button)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.all_videos_button))
        val sizeRow = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.cleaner_button)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.cleaner_button))
        val settingsRow = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.favourites_button)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.favourites_button))
        val helpRow = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.tags_button)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tags_button))
        val recyclerview = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler_view)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.recycler_view))
        val fastScroller = ViewBindings.findChildViewById<MediaFastScroller>(rootView, R.id.fast_scroller)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.fast_scroller))
        val emptyText = ViewBindings.findChildViewById<TextView>(rootView, R.id.empty_text)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.empty_text))
        val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbar))
        // The binding's fields are typed loosely, which is why later code casts each one back, for
        // example binding.recyclerview as RecyclerView.
        val albumBinding = AlbumBinding(0)
        albumBinding.root = rootView as RelativeLayout
        albumBinding.appBar = appBar
        albumBinding.bottomBar = bottomBar
        albumBinding.sortRow = sortRow
        albumBinding.viewTypeRow = viewTypeRow
        albumBinding.sizeRow = sizeRow
        albumBinding.settingsRow = settingsRow
        albumBinding.helpRow = helpRow
        albumBinding.recyclerview = recyclerview
        albumBinding.fastScroller = fastScroller
        albumBinding.emptyText = emptyText
        albumBinding.toolbar = toolbar
        // Unlike the views above, the ad container is looked up without a null check and may be
        // absent from the layout.
        albumBinding.adContainer = rootView.findViewById<LinearLayout>(R.id.ad_container)
        binding = albumBinding
        setContentView(binding.root as RelativeLayout)

        setSupportActionBar(binding.toolbar as Toolbar)
        // Hides the up arrow, since this activity acts as the app's top-level screen, as the exit
        // dialog on back suggests.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setTitle(R.string.albums_title)


        // Takes the starting snapshot that onResume compares against; center crop defaults to true
        // and size display to false.
        albumSizeShow = applicationContext.getSharedPreferences(
            "Gallery_Preference",
            MODE_PRIVATE
        ).getBoolean("Album_Size_Show", false)
        centerCropThumb = applicationContext.getSharedPreferences(
            "Gallery_Preference",
            MODE_PRIVATE
        ).getBoolean("Center_Crop_Thumb", true)

        (binding.recyclerview as RecyclerView).itemAnimator = DefaultItemAnimator()
        (binding.recyclerview as RecyclerView).setRecycledViewPool(RecyclerView.RecycledViewPool())

        // Built once and reused, so onBackPressed only shows it. The transparent window background
        // lets the layout's own shape show, and a touch outside dismisses it.
        exitDialog = Dialog(this, ApplovinR.style.Theme_AppCompat_Dialog_Alert)
        val exitView = layoutInflater.inflate(R.layout.dialog_exit, null, false)
        val firstAction = ViewBindings.findChildViewById<LinearLayout>(exitView, R.id.cancel_button)
            ?: throw NullPointerException("Missing required view with ID: " + exitView.resources.getResourceName(R.id.cancel_button))
        val secondAction = ViewBindings.findChildViewById<LinearLayout>(exitView, R.id.exit_button)
            ?: throw NullPointerException("Missing required view with ID: " + exitView.resources.getResourceName(R.id.exit_button))
        val optionsRow = ViewBindings.findChildViewById<LinearLayoutCompat>(exitView, R.id.card_container)
            ?: throw NullPointerException("Missing required view with ID: " + exitView.resources.getResourceName(R.id.card_container))
        val adContainer = ViewBindings.findChildViewById<LinearLayout>(exitView, R.id.ad_container)
            ?: throw NullPointerException("Missing required view with ID: " + exitView.resources.getResourceName(R.id.ad_container))
        // Keeps the dialog's views, including the card row that rotation hides and the ad
        // container that back fills.
        exitDialogBinding = k6_2(exitView as RelativeLayout, firstAction, secondAction, optionsRow, adContainer, 15)
        exitDialog.setContentView(exitDialogBinding!!.d as RelativeLayout)
        exitDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        exitDialog.setCanceledOnTouchOutside(true)

        (exitDialogBinding!!.e as LinearLayout).setOnClickListener(AlbumClickHandler(this, 0))
        (exitDialogBinding!!.f as LinearLayout).setOnClickListener(AlbumClickHandler(this, 1))

        // The layout manager has to exist before showAlbums and the span menu actions cast it to
        // GridLayoutManager.
        setupLayoutManager()

        // Starts fetching remote config in the background and activates the fetched values;
        // CompleteCallback receives this activity once activation completes and
        // RemoteConfigFailureListener handles failure.
        if (!remoteConfigFetched) {
            val remoteConfigHost = RemoteConfigHost.getInstance()
            remoteConfigHost.initialize()
            val remoteConfig = (remoteConfigHost.container.get(ConfigProvider::class.java) as ConfigProvider)
                .configClient()
            val settingsBuilder = TrackOutputHolder()
            // The settings holder is filled through a builder with a fetch interval of 3600 and
            // then passed to FetchTask.
            settingsBuilder.fetchInterval = 3600L
            val configSettings = TrackOutputHolder(settingsBuilder)
            Tasks.call(remoteConfig.executor, FetchTask(0, remoteConfig, configSettings))
            remoteConfig.activate()
                .addOnCompleteListener(this, CompleteCallback(10, remoteConfig, this))
                .addOnFailureListener(this, RemoteConfigFailureListener(22))
        }

        (binding.sortRow as LinearLayout).setOnClickListener(AlbumClickHandler(this, 2))
        (binding.viewTypeRow as LinearLayout).setOnClickListener(AlbumClickHandler(this, 3))
        (binding.sizeRow as LinearLayout).setOnClickListener(AlbumClickHandler(this, 4))
        (binding.settingsRow as LinearLayout).setOnClickListener(AlbumClickHandler(this, 5))
        (binding.helpRow as LinearLayout).setOnClickListener(AlbumClickHandler(this, 6))
        (binding.emptyText as TextView).setOnClickListener(AlbumClickHandler(this, 7))

        // A different permission code is passed from API 33 (TIRAMISU) onward. ResultHandler
        // receives the outcome, with TaggedLambda bound to this activity.
        handlePermission(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) 4 else 2,
            ResultHandler(3, TaggedLambda(this, 2), this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_albums, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Counts every menu selection, whichever item is chosen.
        AdManager.displayCount = AdManager.displayCount + 1
        if (item.itemId == R.id.action_view_type) {
            // Builds the view type chooser. The radio buttons are bundled into DialogViews so the
            // OK listener can read which one was chosen.
            val dialogView = layoutInflater.inflate(R.layout.dialog_view_type, null, false)
            val radioGroup = ViewBindings.findChildViewById<RadioGroup>(dialogView, R.id.view_type_group)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.view_type_group))
            val radioAmoled = ViewBindings.findChildViewById<RadioButton>(dialogView, R.id.view_type_staggered)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.view_type_staggered))
            val radioList = ViewBindings.findChildViewById<RadioButton>(dialogView, R.id.view_type_list)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.view_type_list))
            val radioBig = ViewBindings.findChildViewById<RadioButton>(dialogView, R.id.view_type_big)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.view_type_big))
            val radioSmall = ViewBindings.findChildViewById<RadioButton>(dialogView, R.id.view_type_small)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.view_type_small))
            val radioMedium = ViewBindings.findChildViewById<RadioButton>(dialogView, R.id.view_type_medium)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.view_type_medium))
            ViewBindings.findChildViewById<LinearLayout>(dialogView, R.id.dialog_content)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.dialog_content))
            val dialogRoot = dialogView as ScrollView
            val dialogBinding = DialogViews(
                dialogRoot, radioGroup, radioAmoled, radioList,
                radioBig, radioSmall, radioMedium, 6
            )
            val type = applicationContext
                .getSharedPreferences(
                    "Gallery_Preference",
                    MODE_PRIVATE
                )
                .getInt("Album_view_type", 1)
            // Preference values map to radios as 1 big, 2 medium, 3 small, 4 list and 5 staggered;
            // any other stored value leaves none checked.
            when (type) {
                1 -> radioBig.isChecked = true
                2 -> radioMedium.isChecked = true
                3 -> radioSmall.isChecked = true
                4 -> radioList.isChecked = true
                5 -> radioAmoled.isChecked = true
            }
            // OK hands the choice to MultiActionClickListener and Cancel only dismisses; nothing
            // changes until OK is pressed.
            AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setPositiveButton(
                    R.string.ok,
                    MultiActionClickListener(1, dialogBinding, this)
                )
                .setNegativeButton(R.string.cancel, DismissClickListener())
                .setTitle(R.string.view_type)
                .setView(dialogRoot)
                .create()
                .show()
        } else if (item.itemId == R.id.action_min_span) {
            // Fewer columns: portrait stops at 2 and landscape at 4, and each orientation stores
            // its own count.
            val gridLayoutManager = (binding.recyclerview as RecyclerView).layoutManager as GridLayoutManager
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // For example, portrait at 3 columns goes to 2 and saves "Album_Span_Port" = 2;
                // pressing again at 2 does nothing.
                if (gridLayoutManager.spanCount > 2) {
                    val gridLayoutManager1 =
                        (binding.recyclerview as RecyclerView).layoutManager as GridLayoutManager
                    gridLayoutManager1.spanCount = gridLayoutManager1.spanCount - 1
                    val spanCount = gridLayoutManager1.spanCount
                    applicationContext!!.getSharedPreferences(
                        "Gallery_Preference",
                        MODE_PRIVATE
                    )
                        .edit()
                        .putInt("Album_Span_Port", spanCount)
                        .apply()
                    // Existing items are rebound and the layout listener recomputes the scroller
                    // height for the new row count.
                    notifyAdapter()
                    attachLayoutListener(albumList)
                }
            } else {
                // The landscape lower bound is 4; the new value is saved under "Album_Span_Land".
                if (gridLayoutManager.spanCount > 4) {
                    val gridLayoutManager1 =
                        (binding.recyclerview as RecyclerView).layoutManager as GridLayoutManager
                    gridLayoutManager1.spanCount = gridLayoutManager1.spanCount - 1
                    val spanCount = gridLayoutManager1.spanCount
                    applicationContext!!.getSharedPreferences(
                        "Gallery_Preference",
                        MODE_PRIVATE
                    )
                        .edit()
                        .putInt("Album_Span_Land", spanCount)
                        .apply()
                    notifyAdapter()
                    attachLayoutListener(albumList)
                }
            }
        } else if (item.itemId == R.id.action_sort) {
            e_2.a(this, DefaultOption(this, 4))
        } else if (item.itemId == R.id.action_max_span) {
            // More columns: portrait stops at 6 and landscape at 8, mirroring the decrement
            // branch.
            val gridLayoutManager = (binding.recyclerview as RecyclerView).layoutManager as GridLayoutManager
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // For example, portrait at 6 columns is left unchanged, while 5 becomes 6 and is
                // saved under "Album_Span_Port".
                if (gridLayoutManager.spanCount < 6) {
                    val gridLayoutManager1 =
                        (binding.recyclerview as RecyclerView).layoutManager as GridLayoutManager
                    gridLayoutManager1.spanCount = gridLayoutManager1.spanCount + 1
                    val spanCount = gridLayoutManager1.spanCount
                    applicationContext!!.getSharedPreferences(
                        "Gallery_Preference",
                        MODE_PRIVATE
                    )
                        .edit()
                        .putInt("Album_Span_Port", spanCount)
                        .apply()
                    notifyAdapter()
                    attachLayoutListener(albumList)
                }
            } else {
                // Landscape goes up to 8 and saves "Album_Span_Land"; the list is then refreshed
                // the same way as for portrait.
                if (gridLayoutManager.spanCount < 8) {
                    val gridLayoutManager1 =
                        (binding.recyclerview as RecyclerView).layoutManager as GridLayoutManager
                    gridLayoutManager1.spanCount = gridLayoutManager1.spanCount + 1
                    val spanCount = gridLayoutManager1.spanCount
                    applicationContext!!.getSharedPreferences(
                        "Gallery_Preference",
                        MODE_PRIVATE
                    )
                        .edit()
                        .putInt("Album_Span_Land", spanCount)
                        .apply()
                    notifyAdapter()
                    attachLayoutListener(albumList)
                }
            }
        } else if (item.itemId == R.id.action_settings) {
            startActivity(
                Intent(this, Activity_G_Settings::class.java)
            )
        } else if (item.itemId == R.id.action_group) {
            e_2.c(this, true, DefaultOption(this, 3))
        }
        // Every branch falls through to the superclass, so the result doesn't show whether the
        // item was handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        // Clears the in-flight flag so the loadAlbums call in the next onResume is not skipped.
        isRequesting = false;
    }

    override fun onResume() {
        super.onResume()

        // Albums are reloaded on every resume, but only while the permission for this API level is
        // granted.
        if (AppUtils.hasPermission(
                this,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) 4 else 2
            )
        ) {
            loadAlbums()
        }
        // Catches changes made on another screen such as settings: if size display or center crop
        // differ from the snapshot, the snapshot is updated and the items redrawn.
        if (albumSizeShow != AppUtils.getPrefs(this).getBoolean(
                "Album_Size_Show",
                false
            ) || centerCropThumb != AppUtils.isCenterCropThumb(this)
        ) {
            albumSizeShow =
                AppUtils.getPrefs(this).getBoolean("Album_Size_Show", false)
            centerCropThumb = AppUtils.isCenterCropThumb(this)
            notifyAdapter()
        }
        // Marks the UI ready; if a large album list already arrived before this resume, the
        // runnable is posted now and the flag cleared again.
        uiReady = true
        if (hasManyAlbums) {
            uiReady = false
            runOnUiThread(AlbumRunnable(this,0))
        }
    }

    /**
     * Adds a global layout listener that receives the albums, so work that needs measured children
     * runs after the next layout pass.
     */
    fun attachLayoutListener(albumsList: ArrayList<Album>) {
        // If adding the listener throws IllegalStateException, it is tried again with another
        // AlbumLayoutListener mode, and with a third mode if that also fails.
        try {
            (binding.recyclerview as RecyclerView).viewTreeObserver
                .addOnGlobalLayoutListener(AlbumLayoutListener(this, albumsList, 0))
        } catch (t: IllegalStateException) {
            (binding.recyclerview as RecyclerView).viewTreeObserver.isAlive
            try {
                (binding.recyclerview as RecyclerView).viewTreeObserver
                    .addOnGlobalLayoutListener(AlbumLayoutListener(this, albumsList, 1))
            } catch (j: IllegalStateException) {
                (binding.recyclerview as RecyclerView).viewTreeObserver
                    .addOnGlobalLayoutListener(AlbumLayoutListener(this, albumsList, 2))
            }
        }
    }

    /**
     * Rebinds every current item without changing the list structure; it does nothing before
     * showAlbums has set an adapter.
     */
    fun notifyAdapter() {
        if ((binding.recyclerview as RecyclerView).adapter != null) {
            val adapter = ((binding.recyclerview as RecyclerView).adapter as AlbumAdapter2)
            adapter.notifyItemRangeChanged(0, adapter.albums.size)
        }
    }

    fun showAlbums(albums: ArrayList<Album>) {
        // More than six albums marks the list as large; the runnable is posted now if the UI is
        // ready, otherwise onResume posts it.
        if (albums.size > 6) {
            hasManyAlbums = true;
            if (uiReady) {
                uiReady = false
                runOnUiThread(AlbumRunnable(this,0))
            }
        }

        //update Adapter
        if ((binding.recyclerview as RecyclerView).adapter == null) {
            // First result: the adapter is built here but attached in ScreenUpdateRunnable on the
            // UI thread, so this method can be called from another thread.
            val newAdapter = AlbumAdapter2()
            newAdapter.activity = this
            newAdapter.albums = albums
            // The adapter's spanCount field holds the list's hash code here, so later calls can
            // tell whether the contents changed.
            newAdapter.spanCount = albums.hashCode()
            newAdapter.constraintSet = ConstraintSet()
            runOnUiThread(ScreenUpdateRunnable(17, this, newAdapter))
        } else {
            val adapter = (binding.recyclerview as RecyclerView).adapter as AlbumAdapter2
            // The adapter gets its own list copy, and notifyDataSetChanged runs only when the hash
            // differs. The same albums in the same order give the same hash and skip the redraw.
            val newAlbumList = albums.clone() as ArrayList<Album>
            if (newAlbumList.hashCode() != adapter.spanCount) {
                adapter.spanCount = newAlbumList.hashCode()
                adapter.albums = newAlbumList
                adapter.notifyDataSetChanged()
            }
        }
        // The fast scroller is only used by grid views and needs at least one album. Its position
        // is reset to the top, a height recompute is queued and it is attached to the list.
        if (applicationContext.getSharedPreferences(
                "Gallery_Preference", MODE_PRIVATE
            ).getInt("Album_view_type", 1) != 5 && albums.size > 0
        ) {
            (binding.fastScroller as MediaFastScroller).scrollPosY = 0
            attachLayoutListener(albums)
            (binding.fastScroller as MediaFastScroller).attach(
                binding.recyclerview as RecyclerView,
                scrollerCallback,
                binding.appBar as AppBarLayout
            )
        }
        // An empty result shows the empty text; it is clickable only when a filter is active.
        if (albums.isEmpty()) {
            (binding.emptyText as TextView).visibility = View.VISIBLE
            // A stored "Filter_Type" other than 15, the default here, is treated as an active
            // filter, so the message offers a link to change the filter.
            if (applicationContext!!.getSharedPreferences(
                    "Gallery_Preference",
                    MODE_PRIVATE
                ).getInt(
                    "Filter_Type", 15
                ) != 15
            ) {
                // The HTML sets the color and underline of the link words; FROM_HTML_MODE_LEGACY
                // parses the font and u tags.
                val text =
                    "No media have been found with selected filters. Click here to <font color='#0386FE'><u>change filter.</u></font>"
                (binding.emptyText as TextView).text =
                    HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                (binding.emptyText as TextView).isEnabled = true
            } else {
                (binding.emptyText as TextView).isEnabled = false
            }
        } else {
            (binding.emptyText as TextView).visibility = View.GONE
        }
    }

    fun setupLayoutManager() {
        // View types 1 to 4 use a GridLayoutManager and type 5 uses a staggered grid; each column
        // count falls back to an integer resource.
        val type: Int = applicationContext.getSharedPreferences(
            "Gallery_Preference", MODE_PRIVATE
        ).getInt("Album_view_type", 1)
        // Unknown view types leave the current layout manager untouched
        val spanCount = when (type) {
            1 -> resources.getInteger(R.integer.album_columns_big)
            2 -> resources.getInteger(R.integer.album_columns_medium)
            3 -> resources.getInteger(R.integer.album_columns_small)
            4 -> resources.getInteger(R.integer.album_columns_list)
            5 -> resources.getInteger(R.integer.album_columns_staggered)
            else -> return
        }
        val layoutManager: RecyclerView.LayoutManager
        if (type != 5) {
            // A saved span for the current orientation wins over the resource default, so a user
            // who set 3 columns in portrait keeps 3 after a rebuild.
            val spanKey = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) "Album_Span_Port" else "Album_Span_Land"
            layoutManager = GridLayoutManager(this, AppUtils.getPrefs(this).getInt(spanKey, spanCount), GridLayoutManager.VERTICAL, false)
        } else {
            val staggeredLayoutManager =
                StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
            // Lets items of uneven heights move between spans to fill gaps, instead of leaving the
            // gaps in place.
            staggeredLayoutManager.gapStrategy =
                StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            layoutManager = staggeredLayoutManager
        }
        (binding.recyclerview as RecyclerView).layoutManager = layoutManager
    }

    fun updateSpanCount() {
        // Called on rotation. It reapplies the right column count when the current layout manager
        // already matches the stored view type, and rebuilds it otherwise.
        if (applicationContext.getSharedPreferences(
                "Gallery_Preference",
                MODE_PRIVATE
            ).getInt("Album_view_type", 1) != 5
        ) {
            // Grid already in use: only the span changes, taking the saved value for the new
            // orientation, or the resource default for the view type if none is saved.
            if ((binding.recyclerview as RecyclerView).layoutManager is GridLayoutManager) {
                val layoutManager: RecyclerView.LayoutManager =
                    (binding.recyclerview as RecyclerView).layoutManager as GridLayoutManager
                val type: Int = applicationContext.getSharedPreferences(
                    "Gallery_Preference", MODE_PRIVATE
                ).getInt("Album_view_type", 1)
                // Inside this branch the type is never 5, so the fallback of 2 columns applies
                // only to stored values outside 1 to 5.
                val spanCount = when (type) {
                    1 -> resources.getInteger(R.integer.album_columns_big)
                    2 -> resources.getInteger(R.integer.album_columns_medium)
                    3 -> resources.getInteger(R.integer.album_columns_small)
                    4 -> resources.getInteger(R.integer.album_columns_list)
                    else -> 2
                }
                val spanKey = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) "Album_Span_Port" else "Album_Span_Land"
                (layoutManager as GridLayoutManager).spanCount = AppUtils.getPrefs(this).getInt(spanKey, spanCount)
            } else {
                (binding.fastScroller as MediaFastScroller).visibility = View.VISIBLE
                // The view type changed from staggered to grid, so the scroller is shown again,
                // the layout manager is rebuilt and the albums are shown again so the adapter and
                // scroller are set up anew.
                setupLayoutManager()
                showAlbums(albumList)
            }
        } else {
            // Staggered already in use: only its column count is refreshed from the resource.
            if ((binding.recyclerview as RecyclerView).layoutManager is StaggeredGridLayoutManager) {
                val stagLayoutManager =
                    (binding.recyclerview as RecyclerView).layoutManager as StaggeredGridLayoutManager
                stagLayoutManager.spanCount = resources.getInteger(R.integer.album_columns_staggered)
            } else {
                (binding.fastScroller as MediaFastScroller).visibility = View.GONE
                // The view type changed to staggered, so the fast scroller is hidden (showAlbums
                // skips attaching it for type 5) and the list is rebuilt with the new layout
                // manager.
                setupLayoutManager()
                showAlbums(albumList)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
