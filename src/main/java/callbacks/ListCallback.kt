package callbacks

/**
 * A callback with two arguments, e.g. a loaded list and whether it came from the stored copy.
 */
typealias ListCallback = (Any?, Any?) -> Unit
