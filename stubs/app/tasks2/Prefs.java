// Stand-in for a piece of Firebase Analytics' measurement service: its stored settings, held in memory.
// There is no analytics here: nothing is measured, kept or sent.
package app.tasks2;

import com.google.android.gms.measurement.internal.zzfe;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class Prefs {
    private static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;

    public final StringPref referrer = new StringPref();
    public final zzfe installTime = new zzfe();
    public final AtomicBoolean sessionPending = new AtomicBoolean();
    public final AtomicLong lastSessionTime = new AtomicLong();
    public final AtomicLong sessionId = new AtomicLong();

    /** Whether the last session ended more than the session timeout before now. */
    public boolean hasSessionExpired(long now) {
        return now - lastSessionTime.get() > SESSION_TIMEOUT_MILLIS;
    }

    /** One stored string setting. */
    public static final class StringPref {
        private String value;

        public String a() {
            return value;
        }

        public void b(String value) {
            this.value = value;
        }
    }
}
