package app.gallery.media

import app.groups.ExactSimilarGroup

/**
 * Shows the groups read back from the database.
 */
interface GroupListPresenter {
    fun showFetching()

    fun onFindComplete(groups: List<IndividualGroup>?, cancelled: Boolean)

    fun onGroupsLoaded(groups: List<ExactSimilarGroup>?, cancelled: Boolean)
}
