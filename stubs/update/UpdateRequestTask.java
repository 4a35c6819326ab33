// Part of the stand-in for Google Play's in-app update library: a request to the store service.
// kind 0 asks for the package's update info, kind 1 completes a downloaded update (there is none,
// so it completes at once), kind 2 runs another request on the client's thread and fails the
// task if that request throws.
package update;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class UpdateRequestTask implements Runnable {
    public final int kind;
    public final Object target;
    public final TaskCompletionSource source;
    public final TaskCompletionSource result;
    public final Object argument;

    public UpdateRequestTask(UpdateService service, TaskCompletionSource source, String packageName, TaskCompletionSource result) {
        this(service, source, result, packageName, 0);
    }

    public UpdateRequestTask(Object target, TaskCompletionSource source, TaskCompletionSource result, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.result = result;
        this.argument = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 0:
                result.trySetResult(((UpdateService) target).requestUpdateInfo((String) argument));
                return;
            case 1:
                result.trySetResult(null);
                return;
            default:
                try {
                    ((Runnable) argument).run();
                } catch (RuntimeException e) {
                    source.trySetException(e);
                }
        }
    }
}
