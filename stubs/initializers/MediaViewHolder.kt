// Stands in for the Kotlin runtime's synchronized lazy value (renamed by the shrinker): the
// initializer runs once, on first read, and the runtime's own lazy does the work.
package initializers

class MediaViewHolder(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)
