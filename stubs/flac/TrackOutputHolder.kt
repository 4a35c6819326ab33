// Stands in for the media-player library's FLAC sample number holder (the first sample number of
// a frame).
package flac

class TrackOutputHolder {
    @JvmField
    var position = 0L
}
