// Stands in for the image loader's second header parser, the one read through ExifInterface:
// Glide's ExifInterfaceImageHeaderParser.
package bitmap

typealias ImageTypeParser = com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser
