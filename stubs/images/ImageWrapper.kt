// Stands in for the image loader's GIF frame source under a renamed package: the GifDecoder of
// Glide's gifdecoder library.
package images

typealias ImageWrapper = com.bumptech.glide.gifdecoder.GifDecoder
