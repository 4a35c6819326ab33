// Stands in for the image loader's image header parser registry under a renamed package (Glide's
// ImageHeaderParserRegistry): the parsers, in the order added.
package registry

import com.bumptech.glide.load.ImageHeaderParser

class HeaderMap {
    @JvmField
    val listeners: MutableList<ImageHeaderParser> = ArrayList()
}
