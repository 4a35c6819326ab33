package functions

/** A deferred piece of work; what it returns depends on the caller. */
typealias Action = () -> Any?

/** Work handed two values, e.g. a loaded list and whether it is the first delivery. */
typealias ListCallback = (Any?, Any?) -> Any?
