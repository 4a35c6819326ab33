// Stand-in for a piece of Firebase Analytics' measurement service: the service component worker.
// There is no analytics here: nothing is measured, kept or sent.
package app.tasks2;

import com.google.android.gms.measurement.internal.zzlh;

public class AnalyticsWorker implements ServiceComponent {
    public final zzlh owner;

    public AnalyticsWorker(zzlh owner) {
        this.owner = owner;
    }

    /** Initializes the part. */
    public void m() {
    }

    @Override
    public void verifyState() {
    }
}
