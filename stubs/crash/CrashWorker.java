// Stand-in for Firebase Crashlytics' background worker: runs its tasks one after another.
package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashWorker {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void submit(Runnable task) {
        executor.execute(task);
    }

    public <T> Task<T> submitTask(Callable<Task<T>> callable) {
        return Tasks.call(executor, callable).continueWithTask(executor, task -> task.getResult());
    }
}
