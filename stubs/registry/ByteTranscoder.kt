// Stands in for the image loader's GIF-to-bytes transcoder (renamed): Glide's
// GifDrawableBytesTranscoder does the work.
package registry

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

class ByteTranscoder(val kind: Int) : ResourceTranscoder<GifDrawable, ByteArray> by GifDrawableBytesTranscoder()
