// Stands in for the image loader's resource holder under a renamed package: Glide's Resource.
package engine

typealias CacheValue<Z> = com.bumptech.glide.load.engine.Resource<Z>
