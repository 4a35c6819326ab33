/*
 * Lifecycle callback that records the current time in the manager's c field and then calls back
 * into the manager; manager must be set before either callback runs.
 */
package lifecycle.timer;

import com.ironsource.lifecycle.a.a_2;
import com.ironsource.lifecycle.c_2;

public final class SessionListener implements c_2 {
    public a_2 manager;

    @Override
    public final void a() {
        a_2 current = manager;
        current.c.c(System.currentTimeMillis());
        current.c(current.c.b());
    }

    @Override
    public final void b() {
        a_2 current = manager;
        current.c.b(System.currentTimeMillis());
        current.b();
    }
}
