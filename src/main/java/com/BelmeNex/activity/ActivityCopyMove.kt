/*
 * Lets the user choose a destination folder for copying or moving the files held in
 * BaseFileActivity.selectedFiles. onCreate binds the views, sets up a grid and starts an
 * asynchronous album load, guarded by isLoading. The menu's choose-folder item opens a folder
 * picker whose TaggedLambda callback leads into copyMoveTo. copyMoveTo maps the selection to file
 * items, checks path permission for the first one and passes everything to CopyMoveStartCallback
 * together with the copy-or-move flag read from the intent.
 */
package com.BelmeNex.activity

import app.gallery.action.FastScrollerSizeListener
import app.listener.MediaActionLambda

import app.gallery.AlbumAdapter as AdapterCopyMove

import ads.AdManager

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.BelmeNex.customView.MediaFastScroller
import com.bumptech.glide.e_2
import com.google.android.gms.internal.ads.k6_2
import com.google.android.material.appbar.AppBarLayout
import com.BelmeNex.R

import app.gallery.action.BaseFileActivity
import app.gallery.action.CopyMoveStartCallback
import app.gallery.action.MediaItemMapper

import dialogs.FolderPickerDialog

import app.storage.FileActions

import app.callback.TaggedLambda

import app.core.ObjectWrapper2

import loaders.GalleryLoadCallback

import app.files.FileDirItem

import app.ui.pager.MultiModeHelper

import app.media.util.MediaUtils

import app.dialog.ResultHandler

import app.util.AppUtils

/**
 * Grid of folders for choosing the copy or move destination of BaseFileActivity.selectedFiles.
 */
class ActivityCopyMove : BaseFileActivity() {
    /**
     * Read from the "isCopyOperation" intent extra in onCreate, defaulting to true, and then
     * passed on to the copy-or-move callback.
     */
    @JvmField
    var isCopyOperation = true
    @JvmField
    val folderListener = ObjectWrapper2(
        this,
        24
    )

    lateinit var binding: k6_2
    @JvmField
    val itemFilter =
        MultiModeHelper(
            23
        )
    /**
     * Set when the album load starts in onCreate and cleared in onPause, so a load is started only
     * while none is marked as running.
     */
    @JvmField
    var isLoading = false
    /**
     * Passed to awaitLayoutThenScroll after each configuration change.
     */
    @JvmField
    var selectedItems = ArrayList<Any>()


    /**
     * Defers the FastScrollerSizeListener work on the given items until the grid's next global
     * layout.
     */
    public fun awaitLayoutThenScroll(selected: ArrayList<Any>) {
        val observer = (binding.f as RecyclerView).viewTreeObserver
        // Adding a listener to a ViewTreeObserver that is no longer alive throws
        // IllegalStateException, so in that case nothing is registered.
        if (!observer.isAlive) return
        observer.addOnGlobalLayoutListener(
            FastScrollerSizeListener(this, selected, 1)
        )
    }


    override fun onBackPressed() {
        super.onBackPressed()
        AdManager.displayCount++
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ((binding.f as RecyclerView).layoutManager as GridLayoutManager).spanCount = resources.getInteger(R.integer.gallery_col_number)
        val adapter = ((binding.f as RecyclerView).adapter as? AdapterCopyMove)
        // Rebinds all albums.size items; when the adapter is not an AlbumAdapter, the safe cast
        // yields null and nothing is notified.
        adapter?.notifyItemRangeChanged(0, adapter.albums.size)
        awaitLayoutThenScroll(selectedItems)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_copy_move, null, false)
        // Views are bound by hand; the id of the first missing one goes into the exception
        var missingId = R.id.app_bar
        val found = run {
            val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, missingId) ?: return@run null
            missingId = R.id.bottom_bar
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run null
            missingId = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run null
            missingId = R.id.fast_scroller
            val fastScroller = ViewBindings.findChildViewById<MediaFastScroller>(view, missingId) ?: return@run null
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId) ?: return@run null
            // The root must be a RelativeLayout; the bottom bar must exist, but it is not passed
            // to the binding.
            k6_2(view as RelativeLayout, appBar, recyclerView, fastScroller, toolbar, 12)
        }
        binding = found
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(binding.d as RelativeLayout)

        setSupportActionBar(binding.h as Toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The title follows the same extra as isCopyOperation: true or missing gives "Copy to",
        // and false gives "Move to".
        supportActionBar!!.setTitle(if (intent.getBooleanExtra("isCopyOperation", true)) "Copy to" else "Move to")


        isCopyOperation = intent.getBooleanExtra("isCopyOperation", true)

        (binding.f as RecyclerView).itemAnimator = DefaultItemAnimator()
        (binding.f as RecyclerView).setRecycledViewPool(RecyclerView.RecycledViewPool())

        val layoutManager = GridLayoutManager(
            this,
            resources.getInteger(R.integer.gallery_col_number), RecyclerView.VERTICAL, false
        )
        (binding.f as RecyclerView).layoutManager = layoutManager

        // The load runs through MediaUtils.runAsync, with MediaActionLambda variant 3 given this
        // activity and a GalleryLoadCallback.
        if (!isLoading) {
            isLoading = true
            MediaUtils.runAsync(
                MediaActionLambda(
                    3,
                    this,
                    GalleryLoadCallback(this, 3)
                )
            )
        }
    }



    override fun onPause() {
        super.onPause()
        isLoading = false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_common_new, menu)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu selection counts as a display; the home case undoes that count before
        // onBackPressed adds one back, so home counts once.
        AdManager.displayCount++
        when (item.itemId) {
            android.R.id.home -> {
                AdManager.displayCount--
                onBackPressed()
            }

            R.id.action_chooseFolder -> {
                // The folder picker opens at the internal storage path and reports the chosen
                // folder to TaggedLambda tag 1, which calls copyMoveTo.
                FileActions.getInternalPath(this).let { it1 ->
                    FolderPickerDialog(this,
                        it1
                        , TaggedLambda(
                            this,
                            1
                        )
                    )
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun copyMoveTo(activity: ActivityCopyMove, targetPath: String) {
            // Each selected file is mapped through MediaItemMapper.MAPPER into a new list.
            val fileDirItems: ArrayList<Any?> =
                BaseFileActivity.selectedFiles
                    .asSequence()
                    .map(MediaItemMapper.MAPPER)
                    .toCollection(ArrayList<Any?>())
            Log.d("aj12", "copyMoveTo: ${fileDirItems.size}")
            val isCopyOperation: Boolean = activity.isCopyOperation
            val list = fileDirItems
            val resultHandler = ResultHandler(2, activity, list)
            val targetPath2 = targetPath
            // An empty selection shows an error toast and returns before index 0 is read.
            if (fileDirItems.isEmpty()) {
                val errorMessage = activity.getString(R.string.unknown_error_occurred)
                AppUtils.showToast(activity, 0, errorMessage)
                return
            }
            // Permission is checked only once, for the value derived from the first item's path,
            // and not for each item.
            val firstDir = e_2.A((fileDirItems[0] as FileDirItem).path)
            // CopyMoveStartCallback receives the items, that value, the target folder, the copy
            // flag and a variant-2 ResultHandler that holds the same list.
            activity.checkPathPermission(
                firstDir,
                CopyMoveStartCallback(
                    activity, fileDirItems as ArrayList<FileDirItem>, firstDir, targetPath2, isCopyOperation, resultHandler
                )
            )
        }

        const val REQUEST_CODE: Int = 0
    }
}
