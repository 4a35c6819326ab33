// Stands in for the crash reporter's background worker piece that runs a queued callable.
package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

/** Runs the callable once the task before it is done; kind 22 is a queued submission. */
public final class CallableContinuation implements Continuation {
    public final Callable callable;
    public final int kind;

    public CallableContinuation(Callable callable, int kind) {
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) throws Exception {
        return callable.call();
    }
}
