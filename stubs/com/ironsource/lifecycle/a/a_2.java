// Stand-in for ironSource's session timer (obfuscated name kept): times how long the app stays in the
// background. No ironSource session runs here.
package com.ironsource.lifecycle.a;

public class a_2 {
    public final Listener a;
    public final Runnable b;
    public final SessionClock c = new SessionClock();
    public Object f;

    public a_2(Listener a, Runnable b) {
        this.a = a;
        this.b = b;
    }

    /** Restarts the session timeout after elapsed milliseconds already spent; no ad session runs here. */
    public void c(long elapsed) {
    }

    /** Stops the session timeout. */
    public void b() {
    }

    public interface Listener {
        void b(Object session);
    }

    /** When the app went to the background (b) and came back (c). */
    public static final class SessionClock {
        private long background;
        private long foreground;

        public void b(long time) {
            background = time;
        }

        public void c(long time) {
            foreground = time;
        }

        /** The time spent in the background. */
        public long b() {
            return foreground - background;
        }

        public void c() {
            background = 0;
            foreground = 0;
        }
    }
}
