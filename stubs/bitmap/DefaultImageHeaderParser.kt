// Stands in for the image loader's default header parser under a renamed package: Glide's own.
package bitmap

typealias DefaultImageHeaderParser = com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
