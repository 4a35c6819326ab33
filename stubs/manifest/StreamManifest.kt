// Stands in for the media-player library's SmoothStreaming manifest: version, time scale,
// duration, whether it is live, and its stream index names.
package manifest

class StreamManifest(
    @JvmField val majorVersion: Int,
    @JvmField val minorVersion: Int,
    @JvmField val timeScale: Long,
    @JvmField val duration: Long,
    @JvmField val isLive: Boolean,
    @JvmField val streamNames: List<String>,
)
