/*
 * Maps each source item through the owner's transformer as it is pulled, with one transformer call
 * per next(). hasNext only asks the source, so no item is transformed before it is requested.
 */
package app.media;

import markers.Marker;

import java.util.Iterator;

public final class TransformingIterator implements Iterator, Marker {
    public final TransformingSequence owner;
    public final Iterator source;

    public TransformingIterator(TransformingSequence owner) {
        this.owner = owner;
        // The owner's source is cast to MediaViewHolder, and a source of any other type throws
        // here at construction.
        this.source = ((MediaViewHolder) owner.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public final Object next() {
        return owner.transformer.invoke(source.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
