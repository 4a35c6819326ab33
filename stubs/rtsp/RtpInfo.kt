// Stands in for the media-player library's RTP-Info entry of a PLAY response (track Uri, first
// sequence number and RTP timestamp).
package rtsp

import android.net.Uri
import lists.FixedList

class RtpInfo(@JvmField val uri: Uri, @JvmField val sequenceNumber: Int, @JvmField val rtpTimestamp: Long) {
    companion object {
        /** "url=trackID=1;seq=45;rtptime=123, url=..."; a relative url is resolved on sessionUri. */
        @JvmStatic
        fun parseList(sessionUri: Uri, header: String): FixedList<RtpInfo> {
            val list = ArrayList<RtpInfo>()
            for (entry in header.split(',')) {
                var uri: Uri? = null
                var seq = -1
                var rtpTime = -9223372036854775807L
                for (attr in entry.split(';')) {
                    val eq = attr.indexOf('=')
                    if (eq < 0) continue
                    val value = attr.substring(eq + 1).trim()
                    when (attr.substring(0, eq).trim()) {
                        "url" -> uri = Uri.parse(value).let {
                            if (it.isAbsolute) it else sessionUri.buildUpon().appendEncodedPath(value).build()
                        }
                        "seq" -> seq = value.toInt()
                        "rtptime" -> rtpTime = value.toLong()
                    }
                }
                if (uri == null || seq == -1) throw player.MalformedMessageException.create(entry, null)
                list.add(RtpInfo(uri, seq, rtpTime))
            }
            return FixedList(list)
        }
    }
}
