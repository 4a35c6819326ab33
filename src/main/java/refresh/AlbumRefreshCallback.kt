package refresh

/**
 * Asks an album screen to reload its media list.
 */
interface AlbumRefreshCallback {
    fun scheduleAlbumRefresh()
}
