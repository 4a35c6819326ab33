// Stands in for the gesture library's position update listener (renamed): told to apply pending
// changes.
package gesture

interface GestureInterceptor {
    fun flush()
}
