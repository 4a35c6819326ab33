// Part of the stand-in for Google Play's in-app update library: the install state listeners. With
// no store there are no installs, so no state is ever delivered to them.
package update;

import java.util.HashSet;
import java.util.Set;

public final class ListenerRegistry {
    public final UpdateLogger logger = new UpdateLogger("PlayCore");
    public final Set<Object> listeners = new HashSet<>();

    /** The store would start or stop sending install states here; there is none to listen to. */
    public void onListenersChanged() {
    }
}
