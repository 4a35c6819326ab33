// Stands in for the image loader's bitmap pool under a renamed package: Glide's BitmapPool.
package pool

typealias BitmapPool = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
