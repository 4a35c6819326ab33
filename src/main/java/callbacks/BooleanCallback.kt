package callbacks

/** Maps one value of a sequence to the next one, or null to end it. */
typealias BooleanCallback<T> = (T) -> T?
