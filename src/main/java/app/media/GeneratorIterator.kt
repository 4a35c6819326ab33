/*
 * Lazily yields a seeded chain of values. The first value comes from invoking the source, and each
 * later one from the transformer applied to the previous value. The first null ends iteration.
 */
package app.media

import functions.Action

class GeneratorIterator<T : Any>(val source: TransformingSequence<T>) : Iterator<T> {
    var nextValue: T? = null
    /**
     * -2 means no value has been computed yet, -1 means next() took the last one, 0 means the
     * chain is exhausted and 1 means a value is ready.
     */
    var nextState: Int = -2

    fun calcNext() {
        nextValue = if (nextState == -2) {
            (source.source as Action).invoke() as T?
        } else {
            source.transformer.invoke(nextValue!!)
        }
        nextState = if (nextValue == null) 0 else 1
    }

    override fun next(): T {
        if (nextState < 0) {
            calcNext()
        }
        if (nextState == 0) {
            throw NoSuchElementException()
        }
        val result: T = nextValue as T
        // The taken value stays in nextValue because the following calcNext feeds it to the
        // transformer.
        nextState = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (nextState < 0) {
            calcNext()
        }
        return nextState == 1
    }
}
