package app.media

/**
 * Supplies the first value of a generated sequence, or null for none.
 */
typealias SeedSource<T> = () -> T
