/*
 * Performs one-time setup for several gallery screens and pages once their views have been laid
 * out, choosing the kind of target from the integer type. Every branch first unregisters itself
 * from the observer of the view it is handling, so each registration runs its setup once. The
 * slideshow, similar-preview and exact-similar-preview branches work out a start index from a
 * stored index or a path match. They then install a pager adapter, select that index, and attach
 * the activity as page-change listener. The gesture-view branches only call updateState() on a
 * controller, and the remaining activity branches hand their media list back to the activity.
 */
package app.listener

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.album.MediaItem
import app.callback.StringUtils
import app.gallery.action.VideoPreviewFragment
import app.gallery.media.SimilarMedia
import app.gallery.similar.PreviewPagerAdapter
import app.gallery.similar.MediaPageFragment
import app.gallery.similar.PreviewUiTask
import app.gallery.similar.SimilarMediaAdapter
import app.gallery.tasks.VideoPlayerFragment as VideoFragment
import app.gallery.MediaPagerAdapter as IteratorState
import app.render.ComponentFactory
import app.similar.PreviewTask
import app.task.CallbackTask
import app.ui.pager.MultiModeHelper
import com.BelmeNex.activity.Activity_G_Preivew
import com.BelmeNex.customView.CustomViewPager
import com.BelmeNex.similar.ui.ActivitySimilarPreview
import com.BelmeNex.similarExact.ui.ActivityExactSimilarPreview
import com.BelmeNex.slideShow.Activity_G_SlideShow
import com.BelmeNex.ss.ActivitySsPreview
import transform.RotatePageTransformer
import transformers.ModeSwitchedAdapter

/**
 * Runs the first-layout setup of a preview screen or page once its view is laid out;
 * [type] selects which kind of [target] is handled.
 */
class PreviewLayoutListener(val target: Any, val type: Int) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Called by the view tree observer after a layout pass, on the thread that does the layout.
     * The target is cast with as, so a target that does not match its type value fails with
     * ClassCastException before any listener is removed.
     */
    override fun onGlobalLayout() {
        // Values 0 to 6 each select one target class, and every other value falls through to the
        // exact-similar preview branch.
        when (type) {
            0 -> {
                val activity = target as Activity_G_SlideShow
                val binding = activity.binding
                // Unregistered before anything else, so a later layout pass of the pager does not
                // repeat the whole slideshow setup.
                binding.viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // A destroyed activity gets no setup, but the listener has already been removed,
                // so nothing further happens for it.
                if (!activity.isDestroyed) {
                    val mediaList = activity.mediaList
                    // The setup only runs when the list's hash differs from the value kept in
                    // pendingPage. Storing the new hash there means that another call with a list
                    // of equal contents, and so an equal hash, skips the setup.
                    if (mediaList.hashCode() != activity.pendingPage) {
                        activity.pendingPage = mediaList.hashCode()
                        // The list read above is stored back on the activity before the start page
                        // is derived from it.
                        activity.mediaList = mediaList
                        // A value of -1 means no start page has been chosen yet. A page that is
                        // already set is kept, clamped to the last index of the list.
                        if (activity.currentPage == -1) {
                            run {
                                // Linear search for the first item whose path matches mediaPath
                                // under StringUtils.equalsIgnoreCase. For example, with paths a, b
                                // and c and a mediaPath of b, the loop breaks with index 1.
                                val iterator2 = mediaList.iterator()
                                var index = 0
                                var matched = false
                                while (iterator2.hasNext()) {
                                    val value2 = iterator2.next()
                                    val i2 = value2 as MediaItem
                                    if (StringUtils.equalsIgnoreCase(
                                            i2.path,
                                            activity.mediaPath,
                                            true
                                        )
                                    ) {
                                        matched = true
                                        break
                                    }
                                    // Counted only for items that did not match, so index is the
                                    // position of the match when the loop breaks.
                                    index++
                                }
                                // Falls back to the first item when the path is not in the list
                                activity.currentPage = if (matched) index else 0
                            }
                        } else {
                            // Clamps a stored page to the list. For example, a currentPage of 7
                            // with 5 items becomes 4. With an empty list the result is -1, which
                            // is then passed to setCurrentItem.
                            activity.currentPage = Math.min(
                                    activity.currentPage,
                                    activity.mediaList.size - 1
                                )
                        }
                        // Runs a SlideShowTask with mode 1 on the UI thread before the pager is
                        // configured.
                        activity.runOnUiThread(SlideShowTask(activity, 1))
                        val fragmentManager = activity.supportFragmentManager
                        val mediaList2 = activity.mediaList
                        // The adapter is built from the list just stored on the activity and from
                        // the activity's support fragment manager.
                        val iteratorAdapter = IteratorState(activity, fragmentManager, mediaList2)
                        // Page transition chosen for the slideshow
                        when (activity.animationType) {
                            // Each animationType from 0 to 29 maps to exactly one transformer. For
                            // example, 3 gives ComponentFactory(2), 4 gives MultiModeHelper(2),
                            // and 25 and 26 give RotatePageTransformer(0) and (1). A value outside
                            // 0 to 29 leaves the pager's current transformer in place.
                            0 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    // Every branch passes true as the first argument, together
                                    // with a transformer built with a different constructor
                                    // number.
                                    viewPager.setPageTransformer(
                                        true,
                                        ComponentFactory(4)
                                    )
                                }
                            }
                            1 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        MultiModeHelper(1)
                                    )
                                }
                            }
                            2 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        ModeSwitchedAdapter(2)
                                    )
                                }
                            }
                            3 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        ComponentFactory(2)
                                    )
                                }
                            }
                            4 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        MultiModeHelper(2)
                                    )
                                }
                            }
                            5 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        ModeSwitchedAdapter(3)
                                    )
                                }
                            }
                            6 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        ComponentFactory(3)
                                    )
                                }
                            }
                            7 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        MultiModeHelper(3)
                                    )
                                }
                            }
                            8 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        ModeSwitchedAdapter(4)
                                    )
                                }
                            }
                            9 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        MultiModeHelper(4)
                                    )
                                }
                            }
                            10 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        ModeSwitchedAdapter(5)
                                    )
                                }
                            }
                            11 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        ComponentFactory(5)
                                    )
                                }
                            }
                            12 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        MultiModeHelper(5)
                                    )
                                }
                            }
                            13 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        ModeSwitchedAdapter(6)
                                    )
                                }
                            }
                            14 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        ComponentFactory(6)
                                    )
                                }
                            }
                            15 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        MultiModeHelper(6)
                                    )
                                }
                            }
                            16 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        ModeSwitchedAdapter(7)
                                    )
                                }
                            }
                            17 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        ComponentFactory(7)
                                    )
                                }
                            }
                            18 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        MultiModeHelper(7)
                                    )
                                }
                            }
                            19 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        ModeSwitchedAdapter(8)
                                    )
                                }
                            }
                            20 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        ComponentFactory(8)
                                    )
                                }
                            }
                            21 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        MultiModeHelper(8)
                                    )
                                }
                            }
                            22 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        ModeSwitchedAdapter(9)
                                    )
                                }
                            }
                            23 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        ComponentFactory(9)
                                    )
                                }
                            }
                            24 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        MultiModeHelper(9)
                                    )
                                }
                            }
                            25 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    // The only two animation types that use RotatePageTransformer.
                                    // The others use ComponentFactory, MultiModeHelper or
                                    // ModeSwitchedAdapter.
                                    viewPager.setPageTransformer(
                                        true,
                                        RotatePageTransformer(0)
                                    )
                                }
                            }
                            26 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        RotatePageTransformer(1)
                                    )
                                }
                            }
                            27 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        ModeSwitchedAdapter(10)
                                    )
                                }
                            }
                            28 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        ComponentFactory(10)
                                    )
                                }
                            }
                            29 -> {
                                binding.viewPager.also {
                                    val viewPager =
                                        it as CustomViewPager
                                    viewPager.setPageTransformer(
                                        true,
                                        MultiModeHelper(10)
                                    )
                                }
                            }
                        }
                        // Checked again because the work above may outlast the activity. A
                        // destroyed activity gets no adapter, although the later window, handler
                        // and menu calls still run.
                        if (!activity.isDestroyed) {
                            binding.viewPager.also { view ->
                                val pager = view as CustomViewPager
                                // The adapter is set before the current item, so the index is
                                // applied to the new pages and not to the previous adapter.
                                pager.setAdapter(iteratorAdapter)
                                // Moves the pager to the start page chosen above, either the
                                // matched path, 0, or the clamped stored page.
                                pager.setCurrentItem(activity.currentPage)
                                // Keeps two pages on each side of the current one alive, so nearby
                                // slides are ready before the next timed step.
                                pager.setOffscreenPageLimit(2)
                                // The activity is removed before it is added so it is never
                                // registered twice, even if this setup runs again for another
                                // list.
                                pager.removeOnPageChangeListener(activity)
                                pager.addOnPageChangeListener(activity)
                            }
                        }
                        // The slideshow runs full screen with the system UI hidden and is marked
                        // running before the first step is scheduled.
                        activity.hideSystemUi()
                        // The flag is set here so that the check on the handler below lets the
                        // first step be posted.
                        activity.slideshowRunning = true
                        activity.getWindow().addFlags(128)
                        // The next step is posted after intervalTime seconds, converted to
                        // milliseconds. For example, 5 gives 5000 ms.
                        val handler = activity.handler
                        // A null token clears every pending callback and message on this handler,
                        // so at most one delayed SlideShowTask is queued after this point.
                        handler.removeCallbacksAndMessages(null)
                        // SlideShowTask with mode 0 is the step that is delayed, unlike the mode 1
                        // task that runs right away above.
                        if (activity.slideshowRunning) {
                            handler.postDelayed(
                                SlideShowTask(activity, 0),
                                activity.intervalTime * 1000L
                            )
                        }
                        // Asks the activity to rebuild its options menu now that the list, page
                        // and running state have been set.
                        activity.invalidateOptionsMenu()
                    }
                }
            }
            1 -> {
                // The gesture view on this fragment is found as the secondary field of its
                // binding.
                val mediaPageFragment = target as MediaPageFragment
                // Removed first so that updateState() on the gesture controller runs once, after the
                // view's first layout.
                mediaPageFragment.getBinding().secondary.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mediaPageFragment.getBinding().secondary.controller.updateState()
            }
            2 -> {
                // The preview pager of this activity is the quaternary field of its binding.
                val activity = target as ActivitySsPreview
                val binding = activity.binding
                // Unregistered first, so the list is handed back only once per registration.
                binding.quaternary.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!activity.isDestroyed) {
                    val mediaList = activity.mediaList
                    // Passes the activity's own media list back to its setter after layout, so
                    // whatever the setter does runs with the views already measured.
                    activity.setMediaList(mediaList)
                }
            }
            3 -> {
                // The player view on this fragment is the view whose observer this listener is
                // removed from.
                val videoFragment = target as VideoFragment
                // Removed first so that updateState() on the gesture controller runs once, after the
                // view's first layout.
                videoFragment.binding.playerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                videoFragment.binding.playerView.controller.updateState()
            }
            4 -> {
                // The same sequence as the slideshow start, but all loading is left to loadMedia.
                val activity = target as Activity_G_Preivew
                val binding = activity.binding
                binding.viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!activity.isDestroyed) {
                    // Loads the activity's current media list once the pager has its size, and
                    // skips this when the activity is already destroyed.
                    activity.loadMedia(activity.mediaList)
                }
            }
            5 -> {
                // Like the video player branch, but the gesture controller sits on this fragment's
                // player view.
                val videoPreviewFragment = target as VideoPreviewFragment
                // Removed first so that updateState() on the gesture controller runs once, after the
                // view's first layout.
                videoPreviewFragment.binding.playerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                videoPreviewFragment.binding.playerView.controller.updateState()
            }
            6 -> {
                // Similar-media preview. A pager on quaternary shows the selected item, and a
                // RecyclerView on secondary lists all items.
                val activity = target as ActivitySimilarPreview
                val binding = activity.binding
                // Unregistered first, so adapters are not rebuilt on every layout pass of the
                // pager.
                binding.quaternary.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!activity.isDestroyed) {
                    activity.getMediaList()
                    // -1 means no child has been chosen yet, so the position is looked up by path.
                    // A value that is already set is kept but clamped.
                    if (activity.childPos == -1) {
                        run {
                            val iterator = activity.getMediaList().iterator()
                            var index = 0
                            var position = 0
                            while (iterator.hasNext()) {
                                val value = iterator.next()
                                val i = value as SimilarMedia
                                // Compares each item's path with the activity's path. The first
                                // match wins, and when nothing matches the position stays at its
                                // start value of 0.
                                if (StringUtils.equalsIgnoreCase(i.path, activity.path, true)) {
                                    position = index
                                    break
                                }
                                index++
                            }
                            // Assigned whether or not a match was found, so childPos is never left
                            // at -1 after the search.
                            activity.childPos = position
                        }
                    } else {
                        // Clamps a stored child position to the last index. For example, 9 with 4
                        // items gives 3, and an empty list gives -1.
                        activity.childPos = Math.min(activity.childPos, activity.getMediaList().size - 1)
                    }
                    // Runs PreviewUiTask with mode 0 before the pager adapter is built, mirroring
                    // the mode 1 run used when the list adapter is created.
                    activity.runOnUiThread(PreviewUiTask(activity, 0))
                    // The pager adapter is built from the current media list and the activity's
                    // support fragment manager.
                    val previewPagerAdapter = PreviewPagerAdapter(activity, activity.supportFragmentManager, activity.getMediaList())
                    if (!activity.isDestroyed) {
                        binding.quaternary.also { view ->
                            val pager = view as CustomViewPager
                            pager.setAdapter(previewPagerAdapter)
                            // Applied after setAdapter so that childPos refers to a page of the
                            // new adapter.
                            pager.setCurrentItem(activity.childPos)
                            pager.setOffscreenPageLimit(2)
                            // The activity is removed and added again so that it stays registered
                            // only once on the pager.
                            pager.removeOnPageChangeListener(activity)
                            pager.addOnPageChangeListener(activity)
                        }
                    }
                    activity.invalidateOptionsMenu()
                    val mediaList2 = activity.getMediaList()
                    // The first run creates the list adapter. Later runs keep the existing adapter
                    // and pass the list to CallbackTask 14.
                    if ((binding.secondary as RecyclerView).adapter == null) {
                        // The adapter receives the activity's uiHandler, which is not the handler
                        // used by the exact-similar branch.
                        activity.adapter = SimilarMediaAdapter(mediaList2, activity, activity.uiHandler)
                        activity.runOnUiThread(PreviewUiTask(activity, 1))
                        // Scrolling and selection are skipped for an empty list, where childPos
                        // could be -1.
                        if (mediaList2.isNotEmpty()) {
                            activity.scrollToCenter(activity.childPos)
                            // Marks the child position as selected in the adapter returned by
                            // getPreviewAdapter(), after the list has been scrolled to centre it.
                            activity.getPreviewAdapter().setSelectedPosition(activity.childPos)
                        }
                    } else {
                        // Reached when the RecyclerView already has an adapter, so the new list
                        // goes through CallbackTask 14 on the UI thread and no new adapter is
                        // created.
                        activity.runOnUiThread(CallbackTask(14, activity, mediaList2))
                    }
                }
            }
            else -> {
                // Any type other than 0 to 6 comes here. This branch repeats the similar-preview
                // setup with mediaList, PreviewTask, scrollTask and CallbackTask 19.
                val activity = target as ActivityExactSimilarPreview
                val binding = activity.binding
                binding.quaternary.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!activity.isDestroyed) {
                    activity.mediaList
                    // Same rule as the similar-preview branch: -1 triggers a path search with a
                    // fallback of 0, and any other value is clamped to the list size.
                    if (activity.childPos == -1) {
                        run {
                            val iterator = activity.mediaList.iterator()
                            var index = 0
                            var position = 0
                            while (iterator.hasNext()) {
                                val value = iterator.next()
                                val i = value as SimilarMedia
                                // The first item whose path matches activity.path under
                                // StringUtils.equalsIgnoreCase gives the child position.
                                if (StringUtils.equalsIgnoreCase(i.path, activity.path, true)) {
                                    position = index
                                    break
                                }
                                index++
                            }
                            activity.childPos = position
                        }
                    } else {
                        // Clamps a stored position, so 6 with 3 items becomes 2.
                        activity.childPos = Math.min(activity.childPos, activity.mediaList.size - 1)
                    }
                    // Runs PreviewTask with mode 0 on the UI thread before the pager adapter is
                    // created.
                    activity.runOnUiThread(PreviewTask(activity, 0))
                    val previewPagerAdapter = PreviewPagerAdapter(activity, activity.supportFragmentManager, activity.mediaList)
                    if (!activity.isDestroyed) {
                        binding.quaternary.also { view ->
                            val pager = view as CustomViewPager
                            pager.setAdapter(previewPagerAdapter)
                            // Set after the adapter so that it selects the computed child among
                            // the new pages.
                            pager.setCurrentItem(activity.childPos)
                            pager.setOffscreenPageLimit(2)
                            pager.removeOnPageChangeListener(activity)
                            pager.addOnPageChangeListener(activity)
                        }
                    }
                    activity.invalidateOptionsMenu()
                    val mediaList2 = activity.mediaList
                    // No adapter on the secondary RecyclerView means this is the first setup, so a
                    // SimilarMediaAdapter is created. Otherwise the list is forwarded instead.
                    if ((binding.secondary as RecyclerView).adapter == null) {
                        // This variant hands the adapter the activity's scrollTask, not a UI
                        // handler.
                        activity.adapter = SimilarMediaAdapter(mediaList2, activity, activity.scrollTask)
                        activity.runOnUiThread(PreviewTask(activity, 1))
                        // Centring and selection only run when there is at least one item, so an
                        // index of -1 is never used here.
                        if (mediaList2.isNotEmpty()) {
                            activity.scrollToCenter(activity.childPos)
                            activity.adapter.setSelectedPosition(activity.childPos)
                        }
                    } else {
                        // When the list adapter already exists, the current list is passed to
                        // CallbackTask 19 on the UI thread and no new adapter is created.
                        activity.runOnUiThread(CallbackTask(19, activity, mediaList2))
                    }
                }
            }
        }
    }
}
