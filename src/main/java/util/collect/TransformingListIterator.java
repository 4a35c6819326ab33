/*
 * List iterator over a wrapped ListIterator that maps the elements returned by next and previous.
 * The index queries pass through unchanged, and add and set always throw
 * UnsupportedOperationException. Kind picks where the mapping function comes from: kind 0 uses the
 * owning TransformingList's function, and any other kind casts source to je and uses its field e
 * as a NullableFunction.
 */
package util.collect;

import com.google.android.gms.internal.ads.je;
import com.smaato.sdk.core.util.fi.NullableFunction;

import java.util.AbstractList;
import java.util.ListIterator;

public final class TransformingListIterator extends BaseTransformingIterator implements ListIterator {
    /**
     * 0 requires source to be a TransformingList; any other value requires a je.
     */
    public final int kind;
    public final AbstractList source;

    public TransformingListIterator(AbstractList abstractList, ListIterator listIterator, int i) {
        super(listIterator);
        this.kind = i;
        this.source = abstractList;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) this.iterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) this.iterator).nextIndex();
    }

    @Override
    public final Object previous() {
        return transform(((ListIterator) this.iterator).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.iterator).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    /**
     * The function is read from source on every call, so the cast in the chosen branch must match
     * the real type of source, or ClassCastException follows.
     */
    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                return ((TransformingList) this.source).function.apply(obj);
            default:
                return ((NullableFunction) ((je) this.source).e).apply(obj);
        }
    }
}
