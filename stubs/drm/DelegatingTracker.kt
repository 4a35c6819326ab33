// Stands in for the media-player library's DRM session reference that hands its release to the
// session manager; kind says which reference it is.
package drm

class DelegatingTracker(@JvmField val delegate: TrackerDelegate, @JvmField val kind: Int) : Tracker {
    override fun release() = delegate.releaseReference(kind)
}
