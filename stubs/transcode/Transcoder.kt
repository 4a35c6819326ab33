// Stands in for the image loader's resource transcoder (renamed): turns one resource into another.
package transcode

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource

interface Transcoder {
    fun transcode(toTranscode: Resource<*>, options: Options): Resource<*>
}
