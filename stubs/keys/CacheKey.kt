// Stands in for the image loader's object signature key under a renamed package: Glide's ObjectKey.
package keys

typealias CacheKey = com.bumptech.glide.signature.ObjectKey
