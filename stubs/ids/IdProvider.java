// Stands in for the installation id provider of the remote config/analytics service.
package ids;

import com.google.android.gms.tasks.Task;

public interface IdProvider {
    Task requestId();

    Task requestToken();
}
