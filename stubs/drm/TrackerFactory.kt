// Stands in for the media-player library's DRM session manager provider.
package drm

interface TrackerFactory {
    fun createTracker(drmEventDispatcher: EventDispatcher?): Tracker
}
