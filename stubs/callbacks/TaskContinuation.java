// Stands in for the crash reporter's background worker piece that ends its task queue's tail.
package callbacks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Ends a chain of tasks whatever the outcome of the task before it; kind 22 is the queue tail. */
public final class TaskContinuation implements Continuation {
    public final int kind;

    public TaskContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
