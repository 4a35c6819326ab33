// Stands in for the media-player library's RTSP request (Uri, method and headers).
package rtsp

import android.net.Uri

class RtspRequest(@JvmField val uri: Uri, @JvmField val method: Int, @JvmField val headers: RtspHeaders)
