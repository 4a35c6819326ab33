/*
 * Wraps an iterator and passes each element from next through the subclass's transform. hasNext
 * and remove go straight to the wrapped iterator, and a null iterator is rejected at construction.
 */
package util.collect;

import com.smaato.sdk.core.util.Objects;

import java.util.Iterator;

public abstract class BaseTransformingIterator implements Iterator {
    public final Iterator iterator;

    public BaseTransformingIterator(Iterator it) {
        this.iterator = (Iterator) Objects.requireNonNull(it);
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return transform(this.iterator.next());
    }

    @Override
    public final void remove() {
        this.iterator.remove();
    }

    /**
     * Called once per next; the subclass defines the mapping.
     */
    public abstract Object transform(Object obj);
}
