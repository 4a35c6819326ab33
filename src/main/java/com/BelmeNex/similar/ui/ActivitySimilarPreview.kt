/*
 * Displays one group of similar images, taken from ActivitySimilarDisplay.similarGroups at index
 * parentPos, as a pager plus a horizontal thumbnail strip that follows the current page. Selection
 * lives in the inherited scannedPaths as media ids: select-similar fills it, clear empties it, and
 * delete turns it into a list of SimilarMedia in mediaFiles. The selecting flag decides which menu
 * items show, so each change to it is followed by invalidateOptionsMenu. On API 30 and above
 * without the permission that DocumentFileHelper checks, deletion goes through the system
 * MediaStore delete request, and its result comes back through onActivityResult under request code
 * 101.
 */
package com.BelmeNex.similar.ui

import com.BelmeNex.R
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
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import ads.AdManager

import app.gallery.similar.SimilarPreviewBinding
import app.gallery.action.BaseFileActivity
import app.gallery.media.IndividualGroup
import app.gallery.media.SimilarMedia
import app.gallery.similar.PreviewActionLambda
import app.gallery.similar.PreviewUiTask
import app.gallery.similar.SimilarMediaAdapter
import app.listener.MediaActionLambda
import app.listener.PreviewLayoutListener
import app.listener.SystemUiListener
import app.media.util.MediaUtils

import com.BelmeNex.customView.CustomViewPager

import app.util.CollectionUtils

import storage.DocumentFileHelper

import scroll.ScrollTask

/**
 * Receives page changes from the pager and keeps childPos, the thumbnail strip and the menu in
 * step with them.
 */
class ActivitySimilarPreview : BaseFileActivity(), ViewPager.OnPageChangeListener {

    lateinit var binding: SimilarPreviewBinding
    lateinit var adapter: SimilarMediaAdapter
    private lateinit var individualGroup: IndividualGroup
    private lateinit var mediaList: ArrayList<SimilarMedia>

    var selecting = false
    var hidden = false

    /**
     * Both positions are -1 when the intent does not supply them; childPos is the page currently
     * shown.
     */
    var parentPos = -1
    var childPos = -1
    var path:String = ""

    val uiHandler = ScrollTask(this, 11)

    fun getIndividualGroup(): IndividualGroup {
        return individualGroup
    }

    fun getMediaList(): ArrayList<SimilarMedia> {
        return mediaList
    }

    fun getPreviewAdapter(): SimilarMediaAdapter {
        // Reads the adapter back from the thumbnail RecyclerView itself rather than from the
        // adapter field.
        return (binding.secondary as RecyclerView).adapter as SimilarMediaAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar!!.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24)
        // From API 28 the status bar and action bar become transparent and the navigation bar
        // translucent, so content draws behind both.
        if (Build.VERSION.SDK_INT >= 28) {
            this.window.statusBarColor = Color.TRANSPARENT
            this.supportActionBar!!.setBackgroundDrawable(ColorDrawable(0))
            this.window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
        binding = SimilarPreviewBinding.inflateRecycler(this.layoutInflater)
        setContentView(binding.primary as LinearLayout)

        // Each preview starts with no selected ids, so ids left from an earlier screen do not
        // count as selected here.
        scannedPaths.clear()
        mediaFiles = ArrayList()
        mediaList = ArrayList()

        parentPos = intent.getIntExtra("parentPos", -1)
        childPos = intent.getIntExtra("childPos", -1)

        path = intent.getStringExtra("path") ?: ""

        supportActionBar?.title = MediaUtils.getFileName(path)
        supportActionBar?.show()
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // Without a group index there is nothing to show, and returning here keeps individualGroup
        // from being read before it is set.
        if (parentPos == -1) {
            finish()
            return
        }

        individualGroup = ActivitySimilarDisplay.similarGroups[parentPos]
        // ArrayList.clone gives a separate list that shares its elements, so adding or removing
        // entries here leaves the group's own list as it is.
        mediaList = (getIndividualGroup().mediaGroupList as ArrayList<SimilarMedia>).clone() as ArrayList<SimilarMedia>

        // Gives the thumbnail strip room above the navigation bar, which the layout flags set
        // above let content draw under.
        applyNavigationBarMargin()

        val defaultItemAnimator = DefaultItemAnimator()

        (binding.secondary as RecyclerView).itemAnimator = defaultItemAnimator
        (binding.secondary as RecyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        (binding.secondary as RecyclerView).setHasFixedSize(true)

        (binding.quaternary as CustomViewPager).viewTreeObserver.addOnGlobalLayoutListener(PreviewLayoutListener(this, 6))
        this.window.decorView.setOnSystemUiVisibilityChangeListener(SystemUiListener(this, 3))
    }

    /* Centers the given thumbnail in the horizontal strip. */
    fun scrollToCenter(position: Int) {
        val displayMetrics = DisplayMetrics().also {
            windowManager.defaultDisplay.getMetrics(it)
        }
        // The offset puts the thumbnail's left edge where a centred item would start: a 1080 px
        // wide screen with a 120 px thumbnail gives (1080 - 120) / 2 = 480, so the item covers 480
        // to 600.
        val f = (displayMetrics.widthPixels - resources.getDimension(R.dimen.thumbnail_size)) / 2
        val layoutManager = (binding.secondary as RecyclerView).layoutManager
        (layoutManager!! as LinearLayoutManager).scrollToPositionWithOffset(position, f.toInt())
    }

    override fun onPageScrolled(i: Int, f: Float, i2: Int) {

    }

    override fun onPageSelected(i: Int) {
        // Reselecting the page already shown does nothing, which avoids scrolling the strip and
        // rebuilding the menu again.
        if (childPos != i) {
            childPos = i
            runOnUiThread(PreviewUiTask(this, 0))
            scrollToCenter(childPos)
            getPreviewAdapter().setSelectedPosition(childPos)
            invalidateOptionsMenu()
        }
    }

    override fun onPageScrollStateChanged(i: Int) {

    }

    override fun onResume() {
        super.onResume()
        // The strip's visibility follows the hidden flag again when the activity returns to the
        // foreground.
        if (hidden) {
            (binding.secondary as RecyclerView).visibility = View.GONE
        } else {
            (binding.secondary as RecyclerView).visibility = View.VISIBLE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu tap counts toward the ad counter; the first branch takes its tap back out.
        AdManager.displayCount++
        val itemId = item.itemId
        val arrayList = scannedPaths
        var i = 0
        when (itemId) {
            // The decrement cancels the tap counted above, because onBackPressed adds its own
            // count.
            16908332 -> {
                AdManager.displayCount--
                onBackPressed()
            }

            R.id.action_select_similar -> {
                // Selects every image of the group except the first one
                for (mediaFiles in getMediaList()) {
                    val i2 = i + 1
                    if (i != 0 && !CollectionUtils.contains(arrayList, mediaFiles.mediaId)) {
                        arrayList.add(mediaFiles.mediaId!!)
                    }
                    i = i2
                }
                selecting = true
                invalidateOptionsMenu()
                getPreviewAdapter().notifyDataSetChanged()
            }

            R.id.action_delete -> {
                // Rebuilt in the group's order so that it holds only the media whose ids are
                // currently selected.
                mediaFiles = ArrayList()
                for (next in getMediaList()) {
                    if (CollectionUtils.contains(arrayList, next.mediaId)) {
                        (mediaFiles as ArrayList<SimilarMedia>).add(next)
                    }
                }
                // With nothing selected the user gets a toast, and no deletion is started.
                if ((mediaFiles as ArrayList<SimilarMedia>).isEmpty()) {
                    Toast.makeText(
                        applicationContext,
                        "Select at least one image!",
                        Toast.LENGTH_SHORT
                    ).show()
                    return super.onOptionsItemSelected(item)
                }
                val arrayList2 = ArrayList<Uri>()
                if (Build.VERSION.SDK_INT >= 30) {
                    if (DocumentFileHelper.hasPermission(this)) {
                        com.bumptech.glide.e_2.p(this, MediaActionLambda(15, this, arrayList2))
                    } else {
                        // Each content URI is the external images collection with the media id
                        // appended, which is the form MediaStore.createDeleteRequest takes.
                        for (next2 in mediaFiles as ArrayList<SimilarMedia>) {
                            arrayList2.add(
                                Uri.withAppendedPath(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    next2.mediaId.toString()
                                )
                            )
                        }
                        // The system shows its own confirmation; request code 101 is what
                        // onActivityResult checks for.
                        ActivityCompat.startIntentSenderForResult(
                            this@ActivitySimilarPreview,
                            MediaStore.createDeleteRequest(contentResolver, arrayList2)
                                .getIntentSender(),
                            101,
                            null,
                            0,
                            0,
                            0,
                            null
                        )
                    }
                } else {
                    com.bumptech.glide.e_2.p(this, PreviewActionLambda(this, 1))
                }
            }

            // Clearing empties the shared id list and switches the menu back to offering
            // select-similar.
            R.id.action_clear_selection -> {
                arrayList.clear()
                selecting = false
                invalidateOptionsMenu()
                getPreviewAdapter().notifyDataSetChanged()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // With an empty group no menu is inflated, so none of the actions can be reached.
        if (getMediaList().isEmpty()) {
            return super.onCreateOptionsMenu(menu)
        }
        menuInflater.inflate(R.menu.menu_similar_preview, menu)
        // Only one of select-similar and clear-selection is visible at a time, depending on
        // selecting.
        if (selecting) {
            menu!!.findItem(R.id.action_select_similar).isVisible = false
            menu.findItem(R.id.action_clear_selection).isVisible = true
        } else {
            menu!!.findItem(R.id.action_select_similar).isVisible = true
            menu.findItem(R.id.action_clear_selection).isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        // Only the delete request started with code 101 and returning result -1 leads to follow-up
        // work, and that work runs off the main thread.
        if (i == 101 && i2 == -1) {
            MediaUtils.runOffMainThread(PreviewActionLambda(this, 2))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Leaving by back press also counts toward the ad counter before the interstitial call.
        AdManager.displayCount++
        AdManager.showInterstitial(this, 2)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation changes whether a bottom margin applies, so it is worked out again.
        applyNavigationBarMargin()
    }

    /**
     * In portrait the strip's bottom margin is the platform's navigation_bar_height dimension, or
     * 0 if the lookup finds no such resource. In landscape the margin is 0. The layout params are
     * set again so the new margin takes effect.
     */
    fun applyNavigationBarMargin() {
        val layoutParams = (binding.secondary as RecyclerView).layoutParams as LinearLayout.LayoutParams
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            var i = 0
            if (identifier > 0) {
                i = resources.getDimensionPixelSize(identifier)
            }
            layoutParams.setMargins(0, 0, 0, i)
        } else {
            layoutParams.setMargins(0, 0, 0, 0)
        }
        (binding.secondary as RecyclerView).layoutParams = layoutParams
    }


    companion object {
        const val DEFAULT_MODE = 0
    }
}
