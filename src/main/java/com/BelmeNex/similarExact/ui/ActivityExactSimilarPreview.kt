/*
 * Shows one group of duplicate media, picked by index from
 * ActivityDuplicatePhotos.duplicateGroups, with a horizontal thumbnail strip, and lets the user
 * mark items and delete them. onCreate reads parentPos, childPos and path from the intent, copies
 * the group's list into mediaList and sets up the strip. Selection lives in the inherited
 * scannedPaths set of media ids; the menu actions fill or clear that set and then redraw the strip
 * adapter. Delete filters mediaList by that set into mediaFiles, and on Android 11 and later a
 * confirmed MediaStore delete request comes back through onActivityResult.
 */
package com.BelmeNex.similarExact.ui

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.gallery.action.BaseFileActivity
import ads.AdManager
import app.gallery.similar.SimilarPreviewBinding
import com.BelmeNex.R
import app.gallery.similar.SimilarMediaAdapter as AdapterSimilarPreviewRec
import app.gallery.media.SimilarMedia
import storage.DocumentFileHelper
import app.groups.ExactSimilarGroup
import app.listener.MediaActionLambda
import app.listener.PreviewLayoutListener
import app.listener.SystemUiListener
import scroll.ScrollTask
import app.similar.PreviewAction
import app.similar.PreviewTask
import app.media.util.MediaUtils

class ActivityExactSimilarPreview : BaseFileActivity(),
    ViewPager.OnPageChangeListener {
    /**
     * onResume reads this to decide whether the strip is GONE or VISIBLE.
     */
    var isListHidden = false
    /**
     * Decides which one of selectAll and discard the menu shows.
     */
    var allSelected = false
    lateinit var mediaList: ArrayList<SimilarMedia>
    /**
     * Stays -1 when the intent has no group index, and onCreate then finishes the activity.
     */
    var parentPos: Int = -1
    lateinit var exactSimilarGroup: ExactSimilarGroup
    lateinit var adapter: AdapterSimilarPreviewRec
    /**
     * Index of the page currently shown; onPageSelected only reacts when a new position differs
     * from it.
     */
    var childPos = -1
    var path: String = ""
    lateinit var binding: SimilarPreviewBinding
    val scrollTask = ScrollTask(this, 19)

    /**
     * Casts the strip's current adapter, so reading this before an adapter of that type is
     * attached to binding.secondary throws.
     */
    val previewAdapter: AdapterSimilarPreviewRec
        get() = binding.secondary.adapter as AdapterSimilarPreviewRec

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.setStatusBarColor(Color.TRANSPARENT)
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
        }

        binding = SimilarPreviewBinding.inflateRecycler(layoutInflater)
        setContentView(binding.root)

        // Starts the screen with no media ids marked as selected.
        scannedPaths.clear()
        mediaFiles = ArrayList<SimilarMedia>()
        mediaList = ArrayList<SimilarMedia>()


        parentPos = getIntent().getIntExtra("parentPos", -1)
        childPos = getIntent().getIntExtra("childPos", -1)
        path = getIntent().getStringExtra("path") ?: ""

        supportActionBar?.setTitle(MediaUtils.getFileName(path))
        supportActionBar?.show()

        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )
        // Finishing here comes before duplicateGroups is indexed, because a lookup with -1 would
        // throw.
        if (parentPos == -1) {
            finish()
            return
        }
        exactSimilarGroup = ActivityDuplicatePhotos.duplicateGroups[parentPos]


        // ArrayList.clone is a shallow copy, so changes to mediaList's order or size leave the
        // group's own list alone, while the items are still shared.
        mediaList = (exactSimilarGroup.mediaGroupList as ArrayList<SimilarMedia>).clone() as ArrayList<SimilarMedia>

        applyNavigationBarMargin()
        val itemAnimator =
            DefaultItemAnimator()
        binding.secondary.itemAnimator = itemAnimator

        val layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.secondary.layoutManager = layoutManager
        binding.secondary.setHasFixedSize(true)
        val vto =
            binding.quaternary.getViewTreeObserver()
        vto.addOnGlobalLayoutListener(PreviewLayoutListener(this, 7))
        getWindow().getDecorView()
            .setOnSystemUiVisibilityChangeListener(SystemUiListener(this, 4))
    }


    /**
     * The menu is inflated only when mediaList has items, and exactly one of selectAll and discard
     * is made visible; invalidateOptionsMenu calls elsewhere rebuild it after allSelected changes.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (!mediaList.isEmpty()) {
            menuInflater.inflate(R.menu.external_similar_preview_action, menu)
            if (allSelected) {
                menu!!.findItem(R.id.selectAll).setVisible(false)
                menu.findItem(R.id.discard).setVisible(true)
            } else {
                menu!!.findItem(R.id.selectAll).setVisible(true)
                menu.findItem(R.id.discard).setVisible(false)
            }
        }


        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Every menu item adds one. Home removes it here and then onBackPressed adds one again, so
        // both home and the back key add one in total.
        AdManager.displayCount++
        val i = menuItem.getItemId()
        val identifiers = scannedPaths
        when (i) {
            android.R.id.home -> {
                AdManager.displayCount--
                onBackPressed()
            }

            R.id.delete -> {
                // Keeps mediaList's order and takes only the items whose mediaId is in the
                // selection set.
                mediaFiles = mediaList.filter { identifiers.contains(it.mediaId) }

                if (mediaFiles.isEmpty()) {
                    Toast.makeText(
                        applicationContext,
                        "Select at least one image!",
                        Toast.LENGTH_SHORT
                    ).show()

                } else {
                    val mediaUri = ArrayList<Uri>()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // When this check passes, control goes to e_2.p with MediaActionLambda and
                        // returns early, without building URIs or a MediaStore request.
                        if (DocumentFileHelper.isDataObtained(this)) {
                            com.bumptech.glide.e_2.p(this, MediaActionLambda(20, mediaUri, this))

                            return super.onOptionsItemSelected(menuItem)
                        }

                        // Each id is appended to the external images content URI, so id 42 becomes
                        // that URI followed by /42.
                        for (media in mediaFiles) {
                            mediaUri.add(
                                Uri.withAppendedPath(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    media.mediaId.toString()
                                )
                            )
                        }
                        Log.d("aj12", "deleteMedia: " + mediaUri.size)
                        // createDeleteRequest needs API 30. Its intent sender shows the system
                        // dialog asking the user to confirm, and the answer reaches
                        // onActivityResult under request code 101.
                        val intentSender = MediaStore.createDeleteRequest(
                            getContentResolver(),
                            mediaUri
                        )
                            .getIntentSender()
                        ActivityCompat.startIntentSenderForResult(
                            this,
                            intentSender,
                            101,
                            null,
                            0,
                            0,
                            0,
                            null
                        )


                    } else {
                        // Before Android 11, deletion is handed to PreviewAction through e_2.p
                        // instead of a system confirmation.
                        com.bumptech.glide.e_2.p(this, PreviewAction(this, 1))
                    }


                }
            }

            R.id.selectAll -> {
                // Index 0 is skipped and ids already present are not added again, so with four
                // items only items 1 to 3 end up selected.
                mediaList.forEachIndexed { index, item ->
                    if (index != 0 && !identifiers.contains(item.mediaId)) {
                        // The !! throws if an item has no mediaId.
                        identifiers.add(item.mediaId!!)
                    }
                }
                allSelected = true
                invalidateOptionsMenu()
                previewAdapter.notifyDataSetChanged()
            }

            R.id.discard -> {
                // identifiers is the same object as scannedPaths, so this clears the inherited
                // selection itself.
                identifiers.clear()
                allSelected = false
                invalidateOptionsMenu()
                previewAdapter.notifyDataSetChanged()
            }

            else -> {}
        }
        return super.onOptionsItemSelected(menuItem)
    }


    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        if (childPos != position) {
            childPos = position
            // Runs on the UI thread only when the page really changed, followed by centring and
            // highlighting the matching thumbnail.
            runOnUiThread(PreviewTask(this, 0))
            scrollToCenter(childPos)
            previewAdapter.setSelectedPosition(childPos)
            invalidateOptionsMenu()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    fun applyNavigationBarMargin() {
        // This cast assumes the strip's parent lays it out with LinearLayout parameters.
        val layoutParams = binding.secondary.getLayoutParams() as LinearLayout.LayoutParams

        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait the bottom margin equals the system navigation_bar_height dimension,
            // which keeps the strip clear of the translucent navigation bar. A missing resource
            // gives id 0 and so a margin of 0.
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val bottomMargin =
                if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
            layoutParams.setMargins(0, 0, 0, bottomMargin)
        } else {
            layoutParams.setMargins(0, 0, 0, 0)
        }

        binding.secondary.setLayoutParams(layoutParams)
    }

    /**
     * Uses an offset of half the screen width minus half the item width, which places the item in
     * the middle. For example, a 1080 px screen and a 200 px item give scrollToPositionWithOffset
     * an offset of 440 px.
     */
    fun scrollToCenter(position: Int) {
        val displayMetrics =
            DisplayMetrics()
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics)
        val itemWidth =
            getResources().getDimension(R.dimen.normal_image_view_width)
        val marginStart =
            (displayMetrics.widthPixels - itemWidth) / 2
        (binding.secondary.
        getLayoutManager()!! as LinearLayoutManager).scrollToPositionWithOffset(
            position,
            marginStart.toInt()
        )
    }

    override fun onResume() {
        super.onResume()
        if (isListHidden) binding.secondary.setVisibility(View.GONE)
        else binding.secondary.setVisibility(View.VISIBLE)
    }

    override fun onBackPressed() {
        // Default back handling runs first, then the counter is raised before an interstitial may
        // show.
        super.onBackPressed()
        AdManager.displayCount++
        AdManager.showInterstitial(this, 2)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientation may have changed, so the strip's bottom margin is worked out again.
        applyNavigationBarMargin()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed delete request runs PreviewAction off the main thread; a cancelled
        // dialog leaves everything unchanged.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            MediaUtils.runOffMainThread(PreviewAction(this, 2))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
