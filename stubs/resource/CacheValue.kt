// Stands in for the image loader's resource holder, named without its type argument: Glide's
// Resource of any resource type.
package resource

typealias CacheValue = engine.CacheValue<*>
