/*
 * Shows groups of similar images and lets the user select, deselect and delete them. onCreate
 * builds the view binding, resets the shared group list, starts a SimilarTask and wires the
 * RecyclerView to a SimilarGroupAdapter. The groups live in the companion's similarGroups list,
 * which the menu handlers, checkAllChildSelected and the adapter all read and change. The
 * allSelected flag decides which menu item shows, and each change to it is followed by
 * invalidateOptionsMenu so onCreateOptionsMenu runs again. Deletion first gathers the checked
 * items. It then takes one of three paths, chosen by API level and file access.
 */
package com.BelmeNex.similar.ui

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.BelmeNex.R
import ads.AdManager
import app.gallery.action.BaseFileActivity
import app.listener.MediaActionLambda as DirectDeleteAction
import databinding.ActivityDuplicateBinding
import app.gallery.DeferredAction
import kotlin.jvm.internal.Ref
import app.gallery.media.IndividualGroup
import app.gallery.media.SimilarMedia
import app.gallery.media.SimilarSearchTask
import results.ActivityResultHandler
import app.gallery.similar.SimilarCleanupAction
import app.gallery.similar.SimilarDisplayController
import app.gallery.similar.SimilarGroupAdapter
import app.gallery.similar.SimilarTask
import storage.DocumentFileHelper
import app.media.util.MediaUtils.Companion.runOffMainThread

class ActivitySimilarDisplay : BaseFileActivity() {
    /**
     * Assigned in onCreate before any other member uses it, so reading it earlier throws.
     */
    lateinit var binding: ActivityDuplicateBinding
    lateinit var databaseSimilarFind: SimilarSearchTask
    lateinit var databaseIndividualGroup: SimilarTask
    /**
     * A separate SimilarDisplayController is created for each of three roles; this one goes to the
     * adapter in onCreate.
     */
    val selectionListener = SimilarDisplayController(this)
    /**
     * Decides in onCreateOptionsMenu whether "select all" or "deselect all" is visible.
     */
    var allSelected = false
    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity is started, as registerForActivityResult requires.
     */
    val activityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(
                this,
                11
            )
        )
    lateinit var adapterSimilarGroup: SimilarGroupAdapter
    val groupFetchListener = SimilarDisplayController(this)
    val similarFindListener = SimilarDisplayController(this)
    /**
     * Filled afresh on each delete action with every checked item across all groups.
     */
    var selectedImages: ArrayList<SimilarMedia> = ArrayList()
    /**
     * Holds the listHashCode of each group with at least one checked item; a LinkedHashSet keeps
     * first-seen order and drops repeats.
     */
    var selectedGroupIds: MutableSet<Int> = LinkedHashSet()

    companion object {
        // Kept in the companion, so it outlives any one activity instance; onCreate replaces it
        // with an empty list.
        var similarGroups: ArrayList<IndividualGroup> = ArrayList()
        // Sets allSelected to true only when every item after the first in each group is checked;
        // the first item of a group is ignored. For groups [[a,b,c],[d]] with b and c checked the
        // result is true, because d is a first item. If b is unchecked, it returns false at b. An
        // empty list gives true.
        fun checkAllChildSelected(activity: ActivitySimilarDisplay) {
            for ((i, individualGroup) in similarGroups.withIndex()) {
                Log.d("aj12", "checkIsAllChildSelect: 01 $i")
                for ((j, similarMedia) in individualGroup.mediaGroupList.withIndex()) {
                    // Index 0 is skipped, matching select-all, which leaves the first item of each
                    // group unchecked.
                    if (j != 0 && !similarMedia.isChecked) {
                        Log.d("aj12", "checkIsAllChildSelect: 02")
                        activity.allSelected = false
                        // Returns right after refreshing the menu, so later groups are not scanned
                        // once an unchecked item is found.
                        activity.invalidateOptionsMenu()
                        return
                    }
                }
            }
            Log.d("aj12", "checkIsAllChildSelect: 03")
            activity.allSelected = true
            activity.invalidateOptionsMenu()
        }
    }

    /**
     * Null or empty input shows a fixed placeholder. Otherwise the groups and a fresh LongRef
     * holder go to a DeferredAction that runs off the main thread.
     */
    fun updateTotalSize(similarMedias: ArrayList<IndividualGroup>?) {

        // A mutable Long box, so the deferred work has a shared value it can change.
        val str = kotlin.jvm.internal.Ref.LongRef()
        if (similarMedias != null && similarMedias.size > 0) {
            val eventListener = DeferredAction(
                similarMedias,
                this,
                str,
                4
            )
            runOffMainThread(eventListener)
        } else {
            binding.totalSizeText.text = "All Items : " + "000.00 GB"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the request code passed with the MediaStore delete request in
        // onOptionsItemSelected. Only a confirmed request (RESULT_OK) goes on to the cleanup work;
        // a cancel does nothing.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            runOffMainThread(SimilarCleanupAction(this, 2))
        }
    }

    override fun onBackPressed() {
        // Marks each task that is still running as cancelled before leaving. A task that has
        // finished or not started is left alone.
        if (databaseIndividualGroup.status == AsyncTask.Status.RUNNING) {
            databaseIndividualGroup.cancelled = true
        }
        if (databaseSimilarFind.status == AsyncTask.Status.RUNNING) {
            databaseSimilarFind.cancelled = true
        }
        // Hands the back press to the dispatcher, then counts the press and asks AdManager for an
        // interstitial.
        onBackPressedDispatcher.onBackPressed()
        AdManager.displayCount++
        AdManager.showInterstitial(this, 2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looks up every required view; the first one missing is reported by its ID
        val view = layoutInflater.inflate(R.layout.activity_similar_display, null, false)
        // missingId is moved to the next ID just before each lookup. When a lookup fails, it still
        // holds the ID that failed.
        var missingId = R.id.app_bar
        var inflatedBinding: ActivityDuplicateBinding? = null
        // app_bar, bottom_bar and progressBar only have to exist; they are not passed to the
        // binding.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar) != null) {
            missingId = R.id.bottom_bar
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottom_bar) != null) {
                missingId = R.id.collapsing_toolbar
                val collapsingToolbar =
                    ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsing_toolbar)
                if (collapsingToolbar != null) {
                    missingId = R.id.loading_layout
                    val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.loading_layout)
                    if (linearLayout != null) {
                        missingId = R.id.progressBar
                        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar) != null) {
                            missingId = R.id.recycler_view
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                            if (recyclerView != null) {
                                missingId = R.id.empty_text
                                val firstTextView = ViewBindings.findChildViewById<TextView>(view, R.id.empty_text)
                                if (firstTextView != null) {
                                    missingId = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<Toolbar>(
                                        view,
                                        R.id.toolbar
                                    )
                                    if (toolbar != null) {
                                        missingId = R.id.status_text
                                        val secondTextView =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.status_text)
                                        if (secondTextView != null) {
                                            missingId = R.id.total_size_text
                                            val totalSizeText =
                                                ViewBindings.findChildViewById<TextView>(view, R.id.total_size_text)
                                            if (totalSizeText != null) {
                                                inflatedBinding = ActivityDuplicateBinding(
                                                    view as RelativeLayout,
                                                    collapsingToolbar,
                                                    linearLayout,
                                                    recyclerView,
                                                    firstTextView,
                                                    toolbar,
                                                    secondTextView,
                                                    totalSizeText,
                                                    1
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (inflatedBinding == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        // Non-null here, because a null binding threw above.
        binding = inflatedBinding
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Not null, because setSupportActionBar was just given the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.arrow_back)
        // Clears groups left in the companion by an earlier instance, so stale data is not shown
        // or deleted.
        similarGroups = ArrayList()
        binding.collapsingToolbar.title = "Similar Images"
        binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedTitleText)
        binding.collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedTitleText)


        // The group-fetch task gets this activity and groupFetchListener before execute is called
        // below.
        databaseIndividualGroup = SimilarTask(0).apply {
            this.activity = this@ActivitySimilarDisplay
            payload = groupFetchListener
        }

        // Created here so that onBackPressed can read its status; it is not started in this
        // method.
        databaseSimilarFind = SimilarSearchTask(this,similarFindListener)

        databaseIndividualGroup.execute()
        val defaultItemAnimator = DefaultItemAnimator()
        binding.recyclerView.itemAnimator = defaultItemAnimator
        val linearLayoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        adapterSimilarGroup = SimilarGroupAdapter(this, selectionListener)
        binding.recyclerView.adapter = adapterSimilarGroup
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // With no groups, no menu is inflated, so select and delete actions do not appear. The
        // menu!! calls are only reached when a menu has been inflated.
        if (similarGroups.isNotEmpty()) {
            menuInflater.inflate(R.menu.menu_select_delete, menu)
            if (allSelected) {
                menu!!.findItem(R.id.action_select_all).setVisible(false)
                menu.findItem(R.id.action_deselect_all).setVisible(true)
            } else {
                menu!!.findItem(R.id.action_select_all).setVisible(true)
                menu.findItem(R.id.action_deselect_all).setVisible(false)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Counts every menu selection; the home case below takes one back off.
        AdManager.displayCount++
        when (item.itemId) {
            R.id.action_delete -> {
                // Both collections are replaced rather than cleared, so each delete starts from
                // only the current checks.
                selectedImages = ArrayList()
                selectedGroupIds = LinkedHashSet()
                for (individualGroup in similarGroups) {
                    for (similarMedia in individualGroup.mediaGroupList) {
                        if (similarMedia.isChecked) {
                            selectedImages.add(similarMedia)
                            if (!selectedGroupIds.contains(individualGroup.listHashCode)) {
                                selectedGroupIds.add(individualGroup.listHashCode)
                            }
                        }
                    }
                }
                // With nothing checked, a toast is shown and nothing is deleted.
                if (selectedImages.isEmpty()) {
                    Toast.makeText(
                        applicationContext,
                        "Select at least one image!",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val uriList = ArrayList<Uri>()
                    // On Android 11 (API 30) and later, the path depends on whether
                    // DocumentFileHelper reports file access.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (DocumentFileHelper.hasFileAccess(this)) {
                            // The uriList passed here is still empty; the URIs are only built in
                            // the branch below.
                            com.bumptech.glide.e_2.o(this, DirectDeleteAction(13, this, uriList))
                        } else {
                            // Each media ID becomes a content URI under the external images
                            // collection; for example, mediaId 42 gives EXTERNAL_CONTENT_URI
                            // followed by "/42".
                            for (similarMedia in selectedImages) {
                                uriList.add(
                                    Uri.withAppendedPath(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        similarMedia.mediaId.toString()
                                    )
                                )
                            }
                            // createDeleteRequest returns a PendingIntent that shows the system
                            // confirmation dialog for the deletion. The outcome comes back to
                            // onActivityResult with request code 101.
                            val deleteRequest: PendingIntent =
                                MediaStore.createDeleteRequest(contentResolver, uriList)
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
                    } else {
                        // Below API 30, no system confirmation is used and the cleanup action is
                        // handed off directly.
                        com.bumptech.glide.e_2.o(this, SimilarCleanupAction(this, 1))
                    }

                }
            }

            R.id.action_deselect_all -> {
                // Unlike select-all, this also unchecks the first item of each group.
                for (individualGroup in similarGroups) {
                    for (similarMedia in individualGroup.mediaGroupList) {
                        similarMedia.isChecked = false
                    }
                    // Every group's visible flag is cleared, whatever it held before.
                    individualGroup.visible = false
                }
                allSelected = false
                invalidateOptionsMenu()
                // notifyDataSetChanged redraws every row, since checks changed across all groups.
                adapterSimilarGroup.notifyDataSetChanged()
            }

            R.id.action_select_all ->
                // Every item except the first of each group gets selected
                {
                    for (individualGroup in similarGroups) {
                        for ((i, similarMedia) in individualGroup.mediaGroupList.withIndex()) {
                            if (i == 0) {
                                similarMedia.isChecked = false
                            } else {
                                similarMedia.isChecked = true
                                // A group's visible flag is cleared only when the group has at
                                // least two items; a group of one is left as it was.
                                individualGroup.visible = false
                            }
                        }
                    }
                    allSelected = true
                    invalidateOptionsMenu()
                    adapterSimilarGroup.notifyDataSetChanged()
                }

            android.R.id.home -> {
                // Cancels the increment at the top, since onBackPressed increments the counter
                // itself.
                AdManager.displayCount--
                onBackPressed()
            }
        }
        // Every handled case still falls through to the superclass, whose return value is passed
        // back.
        return super.onOptionsItemSelected(item)
    }
}
