package callbacks

/**
 * Maps one element of a sequence to the next value of type T.
 */
typealias BooleanCallback<T> = (Any?) -> T
