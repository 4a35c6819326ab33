// Stands in for the image loader's stream-to-GIF decoder under a renamed package: Glide's
// StreamGifDecoder.
package gif

typealias GifStreamDecoder = com.bumptech.glide.load.resource.gif.StreamGifDecoder
