/*
 * A sequence with no elements: one shared instance whose iterator is always the shared
 * EmptyIterator.
 */
package app.media;

import collections.EmptyIterator;

import java.util.Iterator;

public final class EmptySequence implements MediaViewHolder {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
