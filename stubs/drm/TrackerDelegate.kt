// Stands in for the media-player library's DRM session manager, to which references hand their
// release.
package drm

interface TrackerDelegate {
    fun releaseReference(kind: Int)
}
