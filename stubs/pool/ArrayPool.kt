// Stands in for the image loader's byte-array pool under a renamed package: Glide's ArrayPool.
package pool

typealias ArrayPool = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
