// Stands in for the media-player library's DRM session event dispatcher.
package drm

class EventDispatcher
