/*
 * Timer task that, when it fires, passes the manager's f to a.b, calls c.c() and then runs the
 * manager's b, in that order.
 */
package lifecycle.timer;

import com.ironsource.lifecycle.a.a_2;

import java.util.TimerTask;

public final class SessionTimeoutTask extends TimerTask {
    public final a_2 manager;

    public SessionTimeoutTask(a_2 timerManager) {
        this.manager = timerManager;
    }

    @Override
    public final void run() {
        a_2 current = this.manager;
        current.a.b(current.f);
        current.c.c();
        current.b.run();
    }
}
