package app.callback

/**
 * A deferred piece of work with no argument; the result, if any, is the caller's to read.
 */
typealias Action = () -> Any?
