package app.dialog

import android.content.Context
import app.album.MediaItem
import app.util.AppUtils
import gallery.util.AppHelpers

/**
 * The callback receives a sorted list plus true for the stored batch, or false for the freshly
 * queried one.
 */
class MediaLoader(
    private val mode: Int,
    private val context: Context,
    private val query: String?,
    private val callback: (ArrayList<MediaItem>, Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        val albumType = mode
        val queryText = query
        val appContext = context

        // Stored media is delivered first, then a fresh query replaces it when it differs.
        val firstBatch = (try {
            // mode 0 reads photos, 2 videos, 8 category media, and 16 runs a search with the query
            // wrapped in %. Any other mode looks up by path, or yields an empty list when there is
            // no query.
            when (albumType) {
                2 -> AppHelpers.getFolderDao(appContext).getByType()
                0 -> AppHelpers.getFolderDao(appContext).getAll()
                8 -> AppHelpers.getFolderDao(appContext).getFavorites()
                16 -> {
                    AppHelpers.getFolderDao(appContext).getByParentLike("%" + queryText + "%")
                }
                else -> {
                    if (queryText != null)
                        AppHelpers.getFolderDao(appContext).getByParent(queryText)
                    else ArrayList<MediaItem>()
                }
            }
        } catch (e: Exception) {
            // A failing DAO call falls back to an empty list, so the first callback still runs.
            ArrayList<MediaItem>()
        }) as ArrayList<MediaItem>

        val firstSorted = AppHelpers.groupAndSortItems(
            AppHelpers.filterByFlags(firstBatch, AppUtils.getFilterType(appContext)),
            AppUtils.getGroupType(appContext),
            AppUtils.getMediaSortType(appContext),
            AppUtils.getDateFormat(appContext),
            false
        )
        // The callback gets a copy, so changes it makes do not affect the list compared below.
        callback.invoke(ArrayList(firstSorted), true)
        val freshBatch = AppHelpers.groupAndSortItems(
            AppHelpers.filterByFlags(
                AppHelpers.queryMediaFiles(appContext, albumType, queryText),
                AppUtils.getFilterType(appContext)
            ),
            AppUtils.getGroupType(appContext),
            AppUtils.getMediaSortType(appContext),
            AppUtils.getDateFormat(appContext),
            false
        )
        // Differing hashes send the fresh list and sync the store. Stored items missing from the
        // fresh result are deleted and new ones inserted. Header rows are skipped in both
        // directions.
        if (firstSorted.hashCode() != freshBatch.hashCode()) {
            callback.invoke(ArrayList(freshBatch), false)
            firstSorted.filter { !it.isHeader && !freshBatch.contains(it) }
                .forEach { AppHelpers.getFolderDao(appContext).deleteMedia(it) }
            freshBatch.filter { !it.isHeader && !firstSorted.contains(it) }
                .forEach { AppHelpers.getFolderDao(appContext).insertMedia(it) }
        }
    }
}
