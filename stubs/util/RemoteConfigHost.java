// Stand-in for the Firebase app as the album screen reaches it: the process-wide container of its
// components, made on first use and set up by initialize().
package util;

import components.ComponentContainer;

public final class RemoteConfigHost {
    private static RemoteConfigHost instance;

    public final ComponentContainer container = new ComponentContainer();
    private boolean initialized;

    private RemoteConfigHost() {
    }

    public static synchronized RemoteConfigHost getInstance() {
        if (instance == null) instance = new RemoteConfigHost();
        return instance;
    }

    public synchronized void initialize() {
        initialized = true;
    }
}
