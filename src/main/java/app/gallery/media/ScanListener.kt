package app.gallery.media

import app.groups.ExactSimilarGroup

/**
 * Progress of a scan for similar or duplicate media.
 */
interface ScanListener {
    fun onFetchStart()

    fun onSortProgress(count: Int, progress: Array<String>)

    fun onGroupSaved(group: ExactSimilarGroup)

    fun addGroup(group: IndividualGroup)

    fun onFetchDone(cancelled: Boolean)
}
