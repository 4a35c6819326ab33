/*
 * A sequence over a TransformingSequence that keeps items whose NullCheckPredicate result equals
 * expected. Each iterator() call starts a new FilteringIterator over a fresh source iteration.
 */
package app.media;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class FilteringSequence implements MediaViewHolder {
    public final MediaViewHolder source;
    public final boolean expected;
    public final Function1 predicate;

    /**
     * The predicate is always NullCheckPredicate.INSTANCE; only expected varies between instances.
     */
    public FilteringSequence(TransformingSequence source, boolean expected) {
        NullCheckPredicate nullCheckPredicate = NullCheckPredicate.INSTANCE;
        this.source = source;
        this.expected = expected;
        this.predicate = nullCheckPredicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
