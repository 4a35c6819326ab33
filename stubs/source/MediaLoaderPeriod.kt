// Stands in for the media-player library's media period with a loader; it is told when its
// loader has been released.
package source

class MediaLoaderPeriod {
    @JvmField
    var loaderReleased = false

    fun onLoaderReleased() {
        loaderReleased = true
    }
}
