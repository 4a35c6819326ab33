// Stand-in for Google Play's in-app update service: there is no store here, so the service answers
// every request itself: no update is available and nothing waits to be installed.
package update;

public final class UpdateService {
    public static final UpdateLogger logger = new UpdateLogger("PlayCore");

    public final ServiceClient client = new ServiceClient();

    UpdateInfo requestUpdateInfo(String packageName) {
        return new UpdateInfo(packageName, 1, 0);
    }
}
