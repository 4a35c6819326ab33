package app.callbacks

/** Told the outcome of a step: most often whether it succeeded or was allowed. */
typealias BooleanCallback = (Any) -> Any?
