// Stands in for the image loader's animated GIF drawable under a renamed package: Glide's GifDrawable.
package gif

typealias GifDrawable = com.bumptech.glide.load.resource.gif.GifDrawable
