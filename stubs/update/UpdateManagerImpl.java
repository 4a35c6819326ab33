// Stand-in for Google Play's in-app update manager: asks the stand-in store service, which finds
// no update, and holds the install state listener registry.
package update;

import android.app.Activity;
import android.content.Context;

public class UpdateManagerImpl implements UpdateManager {
    public final Context context;
    public final UpdateService service = new UpdateService();
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();

    public UpdateManagerImpl(Context context) {
        this.context = context;
    }

    /**
     * Starts the store's update flow for info; returns false when info offers no flow of that type,
     * which is always so here.
     */
    public boolean startUpdateFlowForResult(UpdateInfo info, int type, Activity activity, int requestCode) {
        return info.pendingIntentFor(UpdateOptions.forType(type)) != null;
    }
}
