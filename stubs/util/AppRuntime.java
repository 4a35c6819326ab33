// Stand-in for the Firebase app: the process-wide container of its components (here the remote
// config component), made on first use.
package util;

import components.ComponentContainer;

public final class AppRuntime {
    private static AppRuntime instance;

    public final ComponentContainer components = new ComponentContainer();
    private boolean deleted;

    private AppRuntime() {
    }

    public static synchronized AppRuntime getInstance() {
        if (instance == null) instance = new AppRuntime();
        return instance;
    }

    public void checkNotDeleted() {
        if (deleted) throw new IllegalStateException("FirebaseApp was deleted");
    }
}
