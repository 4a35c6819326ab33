// Stands in for the image loader's disk cache strategy under a renamed package: Glide's
// DiskCacheStrategy.
package cache

typealias CacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy
