/*
 * Drives the contextual action bar for media selection on one of two adapters, chosen by kind: 0
 * works on a MediaAdapter2 through selectedHashes, and any other value works on a
 * MediaGridAdapter2 through selectedIds. onCreateActionMode puts the adapter into selection mode,
 * gives it the ActionMode and a count view, and rebinds every row; onDestroyActionMode undoes each
 * of those steps. Between those two calls, onActionItemClicked maps each menu button to work on
 * the current selection. Most of that work goes to MediaUtils, either behind a media access
 * request or on a background thread. The adapter's selection set is the state all three methods
 * share, and kind must match the adapter's real type or the casts throw.
 */
package app.gallery

import com.BelmeNex.R
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.gallery.LoadMediaLambda as TagListLoader
import app.gallery.LoadMediaTask as GridTagListLoader
import app.gallery.action.DialogDismissListener
import app.gallery.action.DialogSaveClickListener
import app.gallery.action.TagDialogClickListener
import app.media.MediaActionTask
import app.tags.TagModel
import app.media.util.MediaUtils
import databinding.ConflictDialogBinding
import kotlin.jvm.internal.Ref
import ads.AdManager as ClickStats

/**
 * kind is fixed at construction and picks both the adapter cast and the numeric codes passed to
 * the action helpers below.
 */
class SelectionActionCallback(val kind: Int, val adapter: RecyclerView.Adapter<*>) : ActionMode.Callback {
    /**
     * Returns true for every item, handled or not, and does nothing while the selection is empty;
     * any click with a non-empty selection bumps ClickStats.displayCount, even for ids that match
     * no branch.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = when(kind) {
        0 -> {
            val a = adapter as MediaAdapter2
            if (a.selectedHashes.isNotEmpty()) {
                ClickStats.displayCount++
                when (item.itemId) {
                    R.id.select_all_btn -> {
                        // Toggles: clears the selection when everything is already selected
                        if (a.countSelectable() == a.selectedHashes.size) {
                            a.finishActionMode()
                        } else {
                            // Marks every index of mediaList selected, then refreshes the count
                            // text once after the loop rather than per item.
                            for (i in 0 until a.mediaList.size) {
                                a.setSelected(i, true)
                            }
                            a.updateCountText()
                        }
                    }
                    R.id.action_settings -> {
                        // Acts on one item only: the first hash the set yields, so with three
                        // selected just one reaches postMediaAction; a hash whose media can no
                        // longer be found is skipped silently.
                        val media = a.findMediaByHash(a.selectedHashes.first())
                        if (media != null) MediaUtils.postMediaAction(a.activity, media)
                    }
                    R.id.copy_btn -> if (a.selectedHashes.isNotEmpty()) {
                        // The leading 1 marks the list adapter, where the grid branch passes 2;
                        // copy_btn and move_btn differ only in the trailing flag.
                        MediaUtils.requestMediaAccess(a.activity, false, app.gallery.action.CopyMoveLauncher(1, a, false))
                    }
                    R.id.move_btn -> if (a.selectedHashes.isNotEmpty()) {
                        MediaUtils.requestMediaAccess(a.activity, false, app.gallery.action.CopyMoveLauncher(1, a, true))
                    }
                    // MediaActionTask with code 2 runs only once media access is granted; the grid
                    // branch passes code 3 instead.
                    R.id.favorite_btn -> MediaUtils.requestMediaAccess(
                        a.activity,
                        false,
                        MediaActionTask(a, 2))
                    R.id.add_tag_btn -> {
                        val list = a.getSelectedItems()
                        MediaUtils.postMediaListAction(a.activity, list)
                    }
                    R.id.delete_btn -> {
                        val list = a.getSelectedItems()
                        // The snapshot from getSelectedItems is handed to a background task, so
                        // later selection changes do not alter what it processes.
                        MediaUtils.runOffMainThread(MediaSelectionTask(list, a, 2))
                    }

                    R.id.add_label_btn -> {
                        val activity = a.activity
                        val binding = ConflictDialogBinding.inflate(activity.layoutInflater)
                        val dialog = Dialog(activity, R.style.ThemeOverlay_GalleryLock_FullWidthDialog)
                        // Replaces the default window background with a transparent one so only
                        // the inflated layout is visible.
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.setCanceledOnTouchOutside(true)
                        dialog.setContentView(binding.root)
                        dialog.show()
                        binding.cancelView.setOnClickListener(DialogDismissListener(dialog, 5))
                        // Two rows scrolling horizontally; moving items between spans lets the
                        // grid close gaps left when items differ in size.
                        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
                        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
                        binding.recyclerView.layoutManager = layoutManager
                        // Shared by the loader and the add button, which may replace the list
                        val tags = Ref.ObjectRef<Any?>()
                        tags.element = ArrayList<TagModel>()
                        // The same map instance goes to TagAdapter and to the save listener, so
                        // the tag picks made in the list are the ones the listener reads.
                        val selectedTags = HashMap<Int?, Any?>()
                        val tagAdapter = TagAdapter(activity, tags.element as ArrayList<TagModel>, selectedTags)
                        binding.recyclerView.itemAnimator = DefaultItemAnimator()
                        binding.recyclerView.adapter = tagAdapter
                        binding.confirmView.setOnClickListener(DialogSaveClickListener(selectedTags, a, dialog, 3))
                        // The tag list starts empty and is filled in the background, so the dialog
                        // shows no tags until the loader finishes.
                        MediaUtils.runOffMainThread(TagListLoader(tags, a, binding, tagAdapter, 0))
                        binding.addView.setOnClickListener(TagDialogClickListener(a, tags, binding, tagAdapter, 3))
                    }
                    else -> {}
                }

            }
            true
        }
        else -> {
            // Mirrors branch 0 on MediaGridAdapter2, using countVisibleItems, setItemSelected and
            // updateSelectionCounter in place of the list methods, with different numeric codes.
            val a = adapter as MediaGridAdapter2
            if (a.selectedIds.isNotEmpty()) {
                ClickStats.displayCount++
                when (item.itemId) {
                    R.id.select_all_btn -> {
                        // Toggles: clears the selection when everything is already selected
                        if (a.countVisibleItems() == a.selectedIds.size) {
                            a.finishSelection()
                        } else {
                            for (i in 0 until a.mediaList.size) {
                                a.setItemSelected(i, true)
                            }
                            a.updateSelectionCounter()
                        }
                    }
                    R.id.action_settings -> {
                        val media = a.findMediaByHash(a.selectedIds.first())
                        if (media != null) {
                            MediaUtils.postMediaAction(a.activity, media)
                        }
                    }
                    R.id.copy_btn -> if (a.selectedIds.isNotEmpty()) {
                        MediaUtils.requestMediaAccess(a.activity, false, app.gallery.action.CopyMoveLauncher(2, a, false))
                    }
                    R.id.move_btn -> if (a.selectedIds.isNotEmpty()) {
                        MediaUtils.requestMediaAccess(a.activity, false, app.gallery.action.CopyMoveLauncher(2, a, true))
                    }
                    R.id.favorite_btn -> MediaUtils.requestMediaAccess(a.activity, false, MediaActionTask(a, 3))
                    R.id.add_tag_btn -> {
                        val list = a.getSelectedMedia()
                        MediaUtils.postMediaListAction(a.activity, list)
                    }
                    R.id.delete_btn -> {
                        val list = a.getSelectedMedia()
                        // With code 2, SelectionTask takes its else branch rather than its DELETE
                        // branch: it resets tag status and tag links for the selected ids, then
                        // ends selection on the UI thread.
                        MediaUtils.runOffMainThread(SelectionTask(list, a, 2))
                    }

                    R.id.add_label_btn -> {
                        val activity = a.activity
                        val binding = ConflictDialogBinding.inflate(activity.layoutInflater)
                        val dialog = Dialog(activity, R.style.ThemeOverlay_GalleryLock_FullWidthDialog)
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.setCanceledOnTouchOutside(true)
                        dialog.setContentView(binding.root)
                        dialog.show()
                        binding.cancelView.setOnClickListener(DialogDismissListener(dialog, 6))
                        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
                        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
                        binding.recyclerView.layoutManager = layoutManager
                        // Shared by the loader and the add button, which may replace the list
                        val tags = Ref.ObjectRef<Any?>()
                        tags.element = ArrayList<TagModel>()
                        val selectedTags = HashMap<Int?, Any?>()
                        val tagAdapter = TagAdapter(activity, tags.element as ArrayList<TagModel>, selectedTags)
                        binding.recyclerView.itemAnimator = DefaultItemAnimator()
                        binding.recyclerView.adapter = tagAdapter

                        // The save, cancel and add listeners carry codes 4, 6 and 5 here, against
                        // 3, 5 and 3 in the list branch.
                        binding.confirmView.setOnClickListener(DialogSaveClickListener(selectedTags, a, dialog, 4))
                        MediaUtils.runOffMainThread(GridTagListLoader(tags, a, binding, tagAdapter, 0))
                        binding.addView.setOnClickListener(TagDialogClickListener(a, tags, binding, tagAdapter, 5))
                    }
                    else -> {}
                }
            }
            true
        }
    }

    /**
     * Returns true so the mode starts; notifyDataSetChanged comes after the flag is set so that
     * visible rows rebind with selection mode already on.
     */
    override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean = when(kind) {
        0 -> {
            val a = adapter as MediaAdapter2
            a.selecting = true
            a.actionMode = actionMode
            val inflater = a.activity.menuInflater
            inflater.inflate(R.menu.menu_native_media, menu)
            // The view is inflated with no parent, so its layoutParams must be set by hand before
            // it becomes the mode's custom view.
            a.countView = a.activity.layoutInflater.inflate(R.layout.selection_count_view, null) as TextView
            a.countView!!.layoutParams = ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT
            )
            a.actionMode!!.customView = a.countView
            a.notifyDataSetChanged()
            true
        }
        else -> {
            val a = adapter as MediaGridAdapter2
            a.selectionEnabled = true
            a.actionMode = actionMode
            val inflater = a.activity.menuInflater
            inflater.inflate(R.menu.menu_native_media, menu)
            a.selectionCounter = a.activity.layoutInflater.inflate(R.layout.selection_count_view, null) as TextView
            a.selectionCounter!!.layoutParams = ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT
            )
            a.actionMode!!.customView = a.selectionCounter
            a.notifyDataSetChanged()
            true
        }
    }

    /**
     * Runs however the mode ends. It turns the flag off first, then deselects each row still
     * present and resets the count.
     */
    override fun onDestroyActionMode(mode: ActionMode) { when(kind) {
        0 -> {
            val a = adapter as MediaAdapter2
            a.selecting = false
            // Iterates a clone so setSelected can change selectedHashes without breaking the loop;
            // positionOfHash returns -1 for hashes no longer in mediaList, and those are skipped.
            for (hash in a.selectedHashes.clone() as HashSet<Int>) {
                val i = a.positionOfHash(hash)
                if (i != -1) {
                    a.setSelected(i, false)
                }
            }
            a.updateCountText()
            // Cleared anyway so that hashes of items that could not be located do not carry over
            // into the next selection.
            a.selectedHashes.clear()
            a.actionMode = null
            a.notifyDataSetChanged()
        } else -> {
            val a = adapter as MediaGridAdapter2
            a.selectionEnabled = false
            // Same teardown as branch 0: the clone guards the loop, and indexOfHash returning -1
            // skips items that are gone.
            for (hash in a.selectedIds.clone() as HashSet<Int>) {
                val i = a.indexOfHash(hash)
                if (i != -1) {
                    a.setItemSelected(i, false)
                }
            }
            a.updateSelectionCounter()
            a.selectedIds.clear()
            a.actionMode = null
            a.notifyDataSetChanged()
        }
    }
    }

    /**
     * Returning false in both branches tells Android the menu was not changed, so the menu
     * inflated in onCreateActionMode stays as it is.
     */
    override fun onPrepareActionMode(mode: ActionMode,  menu: Menu) = when(kind) {
        0 -> false
        else -> false
    }
}
