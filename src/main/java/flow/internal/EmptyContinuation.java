package flow.internal;

import coroutine.ContinuationCallback;
import coroutine.DispatcherHolder;
import coroutine.ExecutionContext;

/**
 * Shared continuation that discards every result; its context is always DispatcherHolder.INSTANCE.
 */
public final class EmptyContinuation implements ContinuationCallback {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final ExecutionContext getContext() {
        return DispatcherHolder.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
    }
}
