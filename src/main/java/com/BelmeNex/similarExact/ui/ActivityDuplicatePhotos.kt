/*
 * Shows groups of exact duplicate photos in a list, lets the user check copies and deletes the
 * checked ones. onCreate binds the views, starts a SimilarTask and attaches a SimilarGroupAdapter.
 * The groups live in the companion's static duplicateGroups list, which the menu handlers and
 * updateSelectAllState read and mark. The select-all state flows from allSelected into
 * onCreateOptionsMenu through invalidateOptionsMenu. Deleting gathers the checked items into
 * selectedItems and selectedPaths, then takes one of three paths by platform level and by
 * DocumentFileHelper.canDeleteDirectly; the system-dialog path ends in onActivityResult with
 * request code 101.
 */
package com.BelmeNex.similarExact.ui

import app.gallery.DeferredAction
import ads.AdManager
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.gallery.action.MediaSelectionActivity
import app.listener.MediaActionLambda
import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.BelmeNex.R
import databinding.ActivityDuplicateBinding
import app.groups.ExactSimilarGroup
import kotlin.jvm.internal.Ref
import app.similar.DeleteSelectedAction
import app.similar.DuplicatePhotosListener
import app.gallery.media.SimilarMedia
import results.ActivityResultHandler
import app.gallery.similar.SimilarGroupAdapter
import app.gallery.similar.SimilarTask
import storage.DocumentFileHelper
import app.media.util.MediaUtils

class ActivityDuplicatePhotos : MediaSelectionActivity() {
    /**
     * Three separate DuplicatePhotosListener instances are made, each bound to this activity: this
     * one goes to the group task, the next to the similar-find task and the one further down to
     * the adapter.
     */
    val groupFetchListener = DuplicatePhotosListener(this)
    val similarFetchListener = DuplicatePhotosListener(this)
    /**
     * Registered in a field initializer so registration happens during construction, before the
     * activity is started, as the result API requires; results go to an ActivityResultHandler
     * built with this activity and the code 14.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 14)
    )
    /**
     * Assigned only once every required view is found in onCreate; any access before that throws.
     */
    lateinit var binding: ActivityDuplicateBinding

    val adapterListener = DuplicatePhotosListener(this)


    lateinit var databaseIndividualGroup: SimilarTask
    lateinit var adapterExactGroup: SimilarGroupAdapter
    lateinit var databaseSimilarFind: SimilarTask
    /**
     * Decides which of the select-all and deselect-all menu items is shown; set by the menu
     * handlers and by updateSelectAllState.
     */
    var allSelected: Boolean = false
    /**
     * Both collections are replaced, not cleared, on each delete press, so they only describe the
     * latest request.
     */
    var selectedItems: ArrayList<SimilarMedia> = ArrayList()
    /**
     * Holds the listHashCode of each group that has at least one checked item, once per group, in
     * the order the groups were walked.
     */
    var selectedPaths: LinkedHashSet<Any?> = LinkedHashSet()

    /**
     * With at least one group, the size work is handed to a DeferredAction run off the main
     * thread, together with this activity, a fresh mutable long holder and the code 5; with null
     * or an empty list the text is set at once to a zero total.
     */
    fun updateTotalSize(duplicates: ArrayList<ExactSimilarGroup>?) {
        val size = Ref.LongRef()
        if (duplicates != null && duplicates.size > 0) {
            MediaUtils.runOffMainThread(
                DeferredAction(
                    duplicates,
                    this,
                    size,
                    5
                )
            )
        } else {
            binding.totalSizeText.setText("All Items : 000.00 GB")
        }
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Views are bound by hand; a missing required view fails with its resource name
        val root = layoutInflater.inflate(R.layout.activity_duplicate_photos, null, false)
        // missingId always names the view about to be checked, so if a lookup returns null the
        // exception after the nested checks reports the first absent view; the app bar, bottom bar
        // and progress bar are checked this way even though they are not stored in the binding.
        var missingId = R.id.app_bar
        if (ViewBindings.findChildViewById<AppBarLayout>(root, R.id.app_bar) != null) {
            missingId = R.id.bottom_bar
            if (ViewBindings.findChildViewById<LinearLayout>(root, R.id.bottom_bar) != null) {
                missingId = R.id.collapsing_toolbar
                val collapsingToolbar =
                    ViewBindings.findChildViewById<CollapsingToolbarLayout>(root, R.id.collapsing_toolbar)
                if (collapsingToolbar != null) {
                    missingId = R.id.loading_layout
                    val contentLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.loading_layout)
                    if (contentLayout != null) {
                        missingId = R.id.progressBar
                        if (ViewBindings.findChildViewById<ProgressBar>(root, R.id.progressBar) != null) {
                            missingId = R.id.recycler_view
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recycler_view)
                            if (recyclerView != null) {
                                missingId = R.id.empty_text
                                val firstTextView = ViewBindings.findChildViewById<TextView>(root, R.id.empty_text)
                                if (firstTextView != null) {
                                    missingId = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<Toolbar>(
                                        root,
                                        R.id.toolbar
                                    )
                                    if (toolbar != null) {
                                        missingId = R.id.status_text
                                        val secondTextView =
                                            ViewBindings.findChildViewById<TextView>(root, R.id.status_text)
                                        if (secondTextView != null) {
                                            missingId = R.id.total_size_text
                                            val thirdTextView =
                                                ViewBindings.findChildViewById<TextView>(root, R.id.total_size_text)
                                            if (thirdTextView != null) {
                                                // The cast assumes the layout's root is a
                                                // RelativeLayout; any other root type throws
                                                // ClassCastException here.
                                                val rootLayout = root as RelativeLayout
                                                binding = ActivityDuplicateBinding(
                                                    rootLayout,
                                                    collapsingToolbar,
                                                    contentLayout,
                                                    recyclerView,
                                                    firstTextView,
                                                    toolbar,
                                                    secondTextView,
                                                    thirdTextView,
                                                    0
                                                )
                                                // Content view and action bar are set only after the
                                                // binding exists, since the calls below read views
                                                // through it.
                                                setContentView(rootLayout)
                                                setSupportActionBar(binding.toolbar)
                                                // The !! calls rely on setSupportActionBar having
                                                // just installed the toolbar, so the action bar is
                                                // non-null here.
                                                getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
                                                getSupportActionBar()!!.setHomeAsUpIndicator(R.drawable.arrow_back)
                                                getSupportActionBar()!!.setTitle("Exact Duplicate Photos")
                                                binding.collapsingToolbar.setTitle("Exact Similar Photos")
                                                binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedTitleText)
                                                binding.collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedTitleText)

                                                // The group task is built in its mode 1 and wired up field by field
                                                val individualGroup = SimilarTask(1)
                                                individualGroup.activity = this
                                                individualGroup.payload = groupFetchListener
                                                databaseIndividualGroup = individualGroup
                                                // The similar-find task takes the activity and its
                                                // listener through a constructor, while the group
                                                // task above is wired field by field after
                                                // construction.
                                                databaseSimilarFind = SimilarTask(this, similarFetchListener)
                                                // Started before the adapter is attached below.
                                                databaseIndividualGroup.execute()

                                                binding.recyclerView.setItemAnimator(DefaultItemAnimator())
                                                binding.recyclerView.setLayoutManager(
                                                    LinearLayoutManager(
                                                        getApplicationContext(),
                                                        LinearLayoutManager.VERTICAL,
                                                        false
                                                    )
                                                )
                                                this.adapterExactGroup = SimilarGroupAdapter(this, adapterListener)
                                                binding.recyclerView.setAdapter(this.adapterExactGroup)
                                                // Returning here skips the throw below, which is
                                                // reached only when some required view was missing.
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
        }
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // With no groups nothing is inflated, so the select and delete actions are absent until
        // the groups list fills and the menu is invalidated.
        if (!duplicateGroups.isEmpty()) {
            getMenuInflater().inflate(R.menu.menu_select_delete, menu)
            if (this.allSelected) {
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
        // Each menu press bumps the ad counter by one; the home branch subtracts it back because
        // onBackPressed adds its own, so a home press also nets exactly one.
        AdManager.displayCount++
        when (item.getItemId()) {
            android.R.id.home -> {
                AdManager.displayCount--
                onBackPressed()
            }

            R.id.action_select_all -> {
                // Every item but the first of each group gets checked
                for (duplicateGroup in duplicateGroups) {
                    // The !! assumes each group's list is set; a null list throws. Example: a
                    // group of three keeps item 0 unchecked and checks items 1 and 2, while a
                    // one-item group gets nothing checked and its flag left as it was.
                    val it2 = duplicateGroup.mediaGroupList!!.iterator()
                    var index = 0
                    while (it2.hasNext()) {
                        val mediaListExternal = it2.next()
                        if (index == 0) {
                            mediaListExternal.isChecked = false
                        } else {
                            mediaListExternal.isChecked = true
                            duplicateGroup.flag = false
                        }
                        index++
                    }
                }
                // The whole adapter is refreshed because checks may change in every group;
                // invalidateOptionsMenu then reruns onCreateOptionsMenu to swap the visible item.
                this.adapterExactGroup.notifyDataSetChanged()
                this.allSelected = true
                invalidateOptionsMenu()
            }

            R.id.action_deselect_all -> {
                for (duplicateGroup in duplicateGroups) {
                    val it = duplicateGroup.mediaGroupList!!.iterator()
                    while (it.hasNext()) {
                        val mediaListExternal = it.next()
                        mediaListExternal.isChecked = false
                    }
                    // Unlike select-all, every group's flag is cleared, including one-item groups.
                    duplicateGroup.flag = false
                }
                this.adapterExactGroup.notifyDataSetChanged()
                this.allSelected = false
                invalidateOptionsMenu()
            }

            R.id.action_delete -> {
                this.selectedItems = ArrayList()
                this.selectedPaths = LinkedHashSet()
                for (duplicateGroup in duplicateGroups) {
                    val it = duplicateGroup.mediaGroupList!!.iterator()
                    while (it.hasNext()) {
                        val mediaListExternal = it.next()
                        if (mediaListExternal.isChecked) {
                            this.selectedItems.add(mediaListExternal)
                            // A group with two checked items adds its hash only once, so
                            // selectedPaths counts groups while selectedItems counts items.
                            if (!this.selectedPaths.contains(duplicateGroup.listHashCode)) {
                                this.selectedPaths.add(duplicateGroup.listHashCode)
                            }
                        }
                    }
                }
                // With nothing checked the user is told and no delete path runs.
                if (this.selectedItems.isEmpty()) {
                    Toast.makeText(
                        getApplicationContext(),
                        "Select at least one image!",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (Build.VERSION.SDK_INT >= 30) {
                    // From API level 30, MediaStore.createDeleteRequest is used when direct
                    // deletion is not available; the iterator is taken up front but only walked in
                    // that branch.
                    val it = this.selectedItems.iterator()

                    val uriList = ArrayList<Uri>()
                    if (DocumentFileHelper.canDeleteDirectly(this)) {
                        // When DocumentFileHelper reports that direct deletion is allowed, the
                        // work goes to e_2.o with a MediaActionLambda built from code 18, this
                        // activity and uriList.
                        e_2.o(
                            this,
                            MediaActionLambda(
                                18,
                                this,
                                uriList
                            )
                        )
                    } else {
                        while (it.hasNext()) {
                            // Each content URI is the external images collection with the item's
                            // mediaId appended, so an id of 42 gives the collection URI ending in
                            // /42.
                            uriList.add(
                                Uri.withAppendedPath(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    it.next().mediaId.toString()
                                )
                            )
                        }
                        // The system shows its own confirmation for the listed URIs; its outcome
                        // returns to onActivityResult under request code 101.
                        ActivityCompat.startIntentSenderForResult(
                            this,
                            MediaStore.createDeleteRequest(
                                getContentResolver(),
                                uriList
                            ).intentSender, 101, null, 0, 0, 0, null
                        )
                    }
                } else {
                    // Below API level 30 the work goes to e_2.o with a DeleteSelectedAction in its
                    // mode 1.
                    e_2.o(
                        this,
                        DeleteSelectedAction(this, 1)
                    )
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }


    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // -1 is Activity.RESULT_OK, so a declined or cancelled system dialog leads to nothing; an
        // accepted one runs a DeleteSelectedAction in its mode 2 off the main thread.
        if (requestCode == 101 && resultCode == -1) {
            MediaUtils.runOffMainThread(
                DeleteSelectedAction(this, 2)
            )
        }
    }

    override fun onBackPressed() {
        // Both tasks are lateinit and assigned in onCreate, so this relies on onCreate having
        // completed; a running task only gets its cancelled field set and is not stopped by this
        // code.
        if (this.databaseIndividualGroup.status == AsyncTask.Status.RUNNING) {
            this.databaseIndividualGroup.cancelled = true
        }
        if (this.databaseSimilarFind.status == AsyncTask.Status.RUNNING) {
            this.databaseSimilarFind.cancelled = true
        }
        // Back handling goes through the dispatcher, then the ad counter is raised and an
        // interstitial requested with code 2.
        onBackPressedDispatcher.onBackPressed()
        AdManager.displayCount++
        AdManager.showInterstitial(this, 2)
    }

    companion object {
        /**
         * Kept in the companion, so the list is shared by every instance and outlives a single
         * activity; this file reads and marks its items but never assigns it.
         */
        @JvmField
        var duplicateGroups: ArrayList<ExactSimilarGroup> = ArrayList()

        // The selection is complete when every item but the first of each group is checked
        @JvmStatic
        fun updateSelectAllState(activity: ActivityDuplicatePhotos) {
            // Stops at the first unchecked item past index 0 and clears allSelected. Example: with
            // groups [a, b checked] and [c, d, e checked] and d unchecked, the walk ends at d with
            // allSelected false. An empty list, or groups of one item each, set allSelected true.
            for ((groupIndex, duplicateGroup) in duplicateGroups.withIndex()) {
                Log.d("aj12", "checkIsAllChildSelect: 01 " + groupIndex)
                for ((index, media) in duplicateGroup.mediaGroupList!!.withIndex()) {
                    if (index != 0 && !media.isChecked) {
                        Log.d("aj12", "checkIsAllChildSelect: 02")
                        activity.allSelected = false
                        activity.invalidateOptionsMenu()
                        return
                    }
                }
            }
            Log.d("aj12", "checkIsAllChildSelect: 03")
            activity.allSelected = true
            // The menu is invalidated in both outcomes so the shown item matches the flag.
            activity.invalidateOptionsMenu()
        }

    }
}
