/*
 * Sequence of two variants. Variant 0 grows values from a seed by repeatedly applying transformer
 * through GeneratorIterator. Variant 1 hands another sequence and transformer to
 * TransformingIterator.
 */
package app.media

import callbacks.BooleanCallback

class TransformingSequence<T : Any>: MediaViewHolder {

    // 0: values generated from a seed, 1: values transformed from another sequence
    val variant: Int
    @JvmField
    val source: Any
    @JvmField
    val transformer: BooleanCallback<T>

    constructor(source: MediaViewHolder, transformer: BooleanCallback<T>) {
        variant = 1
        this.source = source
        this.transformer = transformer
    }

    constructor(sequence: SeedSource<T?>, getNextValue: BooleanCallback<T>) {
        variant = 0
        source = sequence
        this.transformer = getNextValue
    }

    override fun iterator(): Iterator<T> {
        return when (variant) {
            // GeneratorIterator invokes source as an Action, so a variant 0 seed has to be one or
            // iteration fails with a cast error.
            0 -> GeneratorIterator(this)
            else -> TransformingIterator(this) as Iterator<T>
        }
    }
}
