// Stands in for the media-player library's FLAC stream info as the frame header check reads it:
// channel count, the sample size and sample rate lookup keys, the sample rate, and (as
// sampleRate) the largest block size in samples.
package extractor

class WavFormat(
    @JvmField val channels: Int,
    @JvmField val sampleSizeCode: Int,
    @JvmField val sampleRate: Int,
    @JvmField val sampleRateCode: Int,
    @JvmField val sampleRateRaw: Int,
)
