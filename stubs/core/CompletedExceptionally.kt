// Stands in for the coroutines library's "completed with an exception" state (renamed): the
// cause, and whether it was already handled.
package core

class CompletedExceptionally(@JvmField val handled: Boolean, @JvmField val cause: Throwable)
