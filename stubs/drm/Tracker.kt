// Stands in for the media-player library's DRM session manager reference, released when done.
package drm

interface Tracker {
    fun release()
}
