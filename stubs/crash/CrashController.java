// Stand-in for Firebase Crashlytics' controller: the worker crash handling runs on. Reports are kept nowhere.
package crash;

public class CrashController {
    public final CrashWorker worker = new CrashWorker();
}
