package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import sync.SyncClient;

/**
 * Kind 8: once the id and token tasks are both done, asks the sync client for its config; fails
 * with the first task's error when either did not succeed.
 */
public final class ContinuationAction implements Continuation {
    public final SyncClient holder;
    public final Task idTask;
    public final Task tokenTask;
    public final int kind;

    public ContinuationAction(SyncClient holder, Task idTask, Task tokenTask, int kind) {
        this.holder = holder;
        this.idTask = idTask;
        this.tokenTask = tokenTask;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        if (!idTask.isSuccessful()) {
            return Tasks.forException(idTask.getException());
        }
        if (!tokenTask.isSuccessful()) {
            return Tasks.forException(tokenTask.getException());
        }
        return holder.fetch((String) idTask.getResult(), tokenTask.getResult());
    }
}
