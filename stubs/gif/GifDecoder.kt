// Stands in for the image loader's ByteBuffer-to-GIF decoder under a renamed package: Glide's
// ByteBufferGifDecoder.
package gif

typealias GifDecoder = com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder
