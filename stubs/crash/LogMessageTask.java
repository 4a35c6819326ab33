// Stand-in for Firebase Crashlytics' log write: one message at a time since start. No log is kept here.
package crash;

public final class LogMessageTask implements Runnable {
    public final CrashController controller;
    public final long timestamp;
    public final String message;

    public LogMessageTask(CrashController controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
    }
}
