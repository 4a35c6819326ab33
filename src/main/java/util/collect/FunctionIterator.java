/*
 * Iterator adapter whose transform applies the held Function to each element the wrapped iterator
 * returns; the function is stored as given.
 */
package util.collect;

import com.smaato.sdk.core.util.fi.Function;

import java.util.Iterator;

public final class FunctionIterator extends BaseTransformingIterator {
    public final Function function;

    public FunctionIterator(Iterator iterator, Function function) {
        super(iterator);
        this.function = function;
    }

    @Override
    public final Object transform(Object obj) {
        return this.function.apply(obj);
    }
}
