/*
 * Adapts a CallbackSequence to Iterable so it can be used in for-each loops. iterator() delegates
 * straight to the sequence's iterator().
 */
package app.media;

import app.callback.CallbackSequence;

import markers.Marker;

import java.util.Iterator;

public final class SequenceIterable implements Iterable, Marker {
    public final MediaViewHolder sequence;

    public SequenceIterable(CallbackSequence callbackSequence) {
        this.sequence = callbackSequence;
    }

    @Override
    public final Iterator iterator() {
        return sequence.iterator();
    }
}
