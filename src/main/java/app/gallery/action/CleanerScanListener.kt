/*
 * Resets, accumulates and shows the cleaner screen's counters, which are fields on
 * ActivityCleaner. Kind 0 is driven by onGroupSaved and other kinds by addGroup. onFetchStart
 * zeroes the pair for its kind, each saved or added group adds its items, and a
 * CleanerStatusUpdater is posted through runOnUiThread to show the totals. onFetchDone(false)
 * posts a final update and calls ActivityCleaner.postTotalSize.
 */
package app.gallery.action

import android.view.View
import app.gallery.media.IndividualGroup
import app.gallery.media.ScanListener
import app.groups.ExactSimilarGroup
import com.BelmeNex.activity.ActivityCleaner
import listeners.ScanProgressListener

// kind 0 counts the similar sets (scanCount/cacheBytes), other kinds the individual groups (scanState/mediaBytes).
class CleanerScanListener(
    private val cleaner: ActivityCleaner,
    private val kind: Int
): ScanListener, ScanProgressListener {
    /**
     * Ignored for every kind.
     */
    override fun onSortProgress(requestCode: Int, permissions: Array<String>) {
        when (kind) {
            else -> {}
        }
    }

    override fun onGroupSaved(set: ExactSimilarGroup) {
        when (kind) {
            0 -> {
                for (r in set.mediaGroupList) {
                    // Counts media items, not groups: a group of three 1 MB items adds 3 to
                    // scanCount and 3 MB to cacheBytes.
                    cleaner.cacheBytes += r.size
                    cleaner.scanCount++
                }
                cleaner.runOnUiThread(CleanerStatusUpdater(cleaner, 1))
            }
            else -> {}
        }
    }

    override fun onFetchDone(success: Boolean) {
        when (kind) {
            0 -> {
                if (!success) {
                    cleaner.runOnUiThread(CleanerStatusUpdater(cleaner, 0))
                    ActivityCleaner.postTotalSize(cleaner)
                }
            }
            else -> {
                if (success) return
                cleaner.runOnUiThread(CleanerStatusUpdater(cleaner, 2))
                ActivityCleaner.postTotalSize(cleaner)
            }
        }
    }

    override fun onFetchStart() {
        when (kind) {
            0 -> {
                cleaner.scanCount = 0
                cleaner.cacheBytes = 0L
            }
            else -> {
                cleaner.scanState = 0
                cleaner.mediaBytes = 0L
            }
        }
    }

    override fun addGroup(group: IndividualGroup) {
        when (kind) {
            0 -> {}
            else -> {
                for (r in group.mediaGroupList) {
                    cleaner.mediaBytes += r.size
                    cleaner.scanState++
                }
                cleaner.runOnUiThread(CleanerStatusUpdater(cleaner, 3))
            }
        }
    }

    override fun onComplete() {
        // This touches the view directly without runOnUiThread, so for either kind it must be
        // called on the main thread.
        cleaner.binding.progressLayout.progressContainer.visibility = View.GONE
    }
}
