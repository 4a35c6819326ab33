/*
 * Read-through view of a backing list: get, remove and iteration return elements mapped by the
 * function, while size, isEmpty and clear act on the backing list directly. The list reference is
 * kept rather than copied, so changes to the backing list show through. Both arguments must be
 * non-null.
 */
package util.collect;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.NullableFunction;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class TransformingList extends AbstractList implements RandomAccess, Serializable {
    public final NullableFunction function;
    public final List list;

    public TransformingList(List list, NullableFunction nullableFunction) {
        this.list = (List) Objects.requireNonNull(list);
        this.function = (NullableFunction) Objects.requireNonNull(nullableFunction);
    }

    @Override
    public final void clear() {
        this.list.clear();
    }

    @Override
    public final Object get(int i) {
        Object obj = this.list.get(i);
        return this.function.apply(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.list.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Goes through listIterator, so iteration maps elements too.
        return listIterator();
    }

    @Override
    public final ListIterator listIterator(int i) {
        // Kind 0 tells the iterator to map with this list's own function.
        return new TransformingListIterator(this, this.list.listIterator(i), 0);
    }

    /**
     * Removes from the backing list and returns the mapped form of the removed element. add and
     * set are not overridden, so AbstractList throws UnsupportedOperationException for them.
     */
    @Override
    public final Object remove(int i) {
        Object remove = this.list.remove(i);
        return this.function.apply(remove);
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
