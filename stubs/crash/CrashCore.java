// Stand-in for Firebase Crashlytics' core: when it started and its controller.
package crash;

public class CrashCore {
    public final long startTime = System.currentTimeMillis();
    public final CrashController controller = new CrashController();
}
