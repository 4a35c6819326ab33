package flow.internal;

import coroutine.ContextElement;
import coroutine.ContextKey;
import coroutine.ExecutionContext;
import function.ListCallback;

/**
 * Keeps the throwable that caused the abort next to a context; every lookup and combination goes
 * to baseContext unchanged.
 */
public final class AbortedContext implements ExecutionContext {
    public final Throwable cause;
    public final ExecutionContext baseContext;

    public AbortedContext(Throwable th, ExecutionContext context) {
        this.cause = th;
        this.baseContext = context;
    }

    @Override
    public final Object fold(Object initial, ListCallback operation) {
        return this.baseContext.fold(initial, operation);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return this.baseContext.get(key);
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        return this.baseContext.minusKey(key);
    }

    /**
     * The result is the base combination alone, so the abort cause is not carried into it.
     */
    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return this.baseContext.plus(context);
    }
}
