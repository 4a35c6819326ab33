/*
 * Lazily yields only those source items whose predicate result equals the owner's expected flag. A
 * match is found by looking ahead from hasNext or next, and next hands it out and resets the
 * state. remove is unsupported because the view is read-only.
 */
package app.media;

import markers.Marker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, Marker {
    public final FilteringSequence owner;
    public final Iterator source;
    public Object nextItem;
    /**
     * -1 means no lookahead has been done yet, 1 means nextItem holds a match, and 0 means the
     * source is exhausted.
     */
    public int state;

    public FilteringIterator(FilteringSequence owner) {
        this.owner = owner;
        this.source = owner.source.iterator();
        this.state = -1;
    }

    public final void advance() {
        while (true) {
            Iterator it = source;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // The predicate result is cast to Boolean, so a non-Boolean result throws
            // ClassCastException.
            Boolean invoke = (Boolean) owner.predicate.invoke(next);
            if (invoke.booleanValue() == owner.expected) {
                nextItem = next;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    @Override
    public final boolean hasNext() {
        if (state == -1) {
            advance();
        }
        return state == 1;
    }

    @Override
    public final Object next() {
        if (state == -1) {
            advance();
        }
        if (state == 0) {
            throw new NoSuchElementException();
        }
        Object obj = nextItem;
        // Clears the reference so the iterator no longer keeps a returned item alive, and -1 makes
        // the next call look ahead again.
        nextItem = null;
        state = -1;
        return obj;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
