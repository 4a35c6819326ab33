package app.callbacks

/**
 * The answer to a request: a Boolean (granted, confirmed), an Int code or a result map, as the
 * request defines.
 */
typealias BooleanCallback = (Any) -> Any?
