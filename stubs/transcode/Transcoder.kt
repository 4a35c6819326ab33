// Stands in for the image loader's resource transcoder (renamed): turns one resource into another.
package transcode

import decoder.DecodeOptions
import engine.CacheValue

interface Transcoder {
    fun transcode(toTranscode: CacheValue<*>, options: DecodeOptions): CacheValue<*>
}
