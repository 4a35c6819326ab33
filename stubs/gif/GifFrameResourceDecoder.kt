// Stands in for the image loader's GIF frame decoder under a renamed package: Glide's
// GifFrameResourceDecoder.
package gif

typealias GifFrameResourceDecoder = com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder
