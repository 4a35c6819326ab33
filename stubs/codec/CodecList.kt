// Stands in for the media-player library's MediaCodecList wrapper: the codecs and how their
// features and secure decoders are reported.
package codec

import android.media.MediaCodecInfo

interface CodecList {
    fun getCodecCount(): Int
    fun getCodecInfoAt(index: Int): MediaCodecInfo
    fun secureDecodersExplicit(): Boolean
    fun isSecurePlaybackAvc(mimeType: String?, name: String?, capabilities: MediaCodecInfo.CodecCapabilities): Boolean
    fun isSoftwareOnly(codecName: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean
}
