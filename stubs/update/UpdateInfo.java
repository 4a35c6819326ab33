// Stand-in for Google Play's in-app update info: what the store answered about this package.
// availability() uses the store's values (1 no update, 2 update available, 3 update in progress),
// status the install status (0 unknown, 11 downloaded).
package update;

import android.app.PendingIntent;

public final class UpdateInfo {
    public final String packageName;
    public final int status;
    private final int availability;

    public UpdateInfo(String packageName, int availability, int status) {
        this.packageName = packageName;
        this.availability = availability;
        this.status = status;
    }

    public int availability() {
        return availability;
    }

    /** The intent that starts an update flow of the options' type; none while no update is available. */
    public PendingIntent pendingIntentFor(UpdateOptions options) {
        return null;
    }
}
