// Stand-in for Firebase Crashlytics' breadcrumb source: hands analytics breadcrumbs to a receiver.
package breadcrumb;

import crash.BreadcrumbReceiver;

public interface ReceiverHost {
    void registerReceiver(BreadcrumbReceiver receiver);
}
