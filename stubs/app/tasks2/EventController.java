// Stand-in for a piece of Firebase Analytics' measurement service: the event store.
// There is no analytics here: nothing is measured, kept or sent.
package app.tasks2;

import com.google.android.gms.measurement.internal.zzlh;

public class EventController {
    public final zzlh owner;

    public EventController(zzlh owner) {
        this.owner = owner;
    }

    /** Initializes the part. */
    public void m() {
    }

    /** Readies the store. */
    public void prepare() {
    }
}
