/*
 * Coroutine context that stores a throwable next to a base context and forwards fold, get,
 * minusKey and plus to that base unchanged. Key lookups and folds therefore give exactly the base
 * context's results.
 */
package flow.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class AbortedContext implements CoroutineContext {
    public final Throwable cause;
    public final CoroutineContext baseContext;

    public AbortedContext(Throwable th, CoroutineContext context) {
        this.cause = th;
        this.baseContext = context;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return this.baseContext.fold(initial, operation);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.baseContext.get(key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.baseContext.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // The result is built from the base alone, so neither this wrapper nor its cause survives
        // a plus.
        return this.baseContext.plus(context);
    }
}
