// Stands in for the remote config sync's completion step (remote config service): kind 16 schedules
// the next sync after the config task is done.
package completion;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import sync.SyncClient;

public final class CompletionAction implements Continuation {
    public final int kind;
    public final SyncClient holder;
    public final Task configTask;

    public CompletionAction(int kind, SyncClient holder, Task configTask) {
        this.kind = kind;
        this.holder = holder;
        this.configTask = configTask;
    }

    @Override
    public Object then(Task task) {
        holder.scheduleRetry();
        return null;
    }
}
