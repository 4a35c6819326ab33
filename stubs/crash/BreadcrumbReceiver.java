// Stand-in for Firebase Crashlytics' breadcrumb receiver: the core its breadcrumbs go to.
package crash;

public class BreadcrumbReceiver {
    public final CrashCore core;

    public BreadcrumbReceiver(CrashCore core) {
        this.core = core;
    }
}
