// Stand-in for Firebase Crashlytics' crash write: records an uncaught exception. No report is kept here, so it completes at once.
package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

public final class HandleExceptionTask implements Callable<Task<Void>> {
    public final CrashController controller;
    public final long timestamp;
    public final Throwable error;
    public final Thread thread;
    public final Object handler;

    public HandleExceptionTask(CrashController controller, long timestamp, Throwable error, Thread thread, Object handler) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.error = error;
        this.thread = thread;
        this.handler = handler;
    }

    @Override
    public Task<Void> call() {
        return Tasks.forResult(null);
    }
}
