// Stand-in for a piece of Firebase Analytics' measurement service: the upload settings of the service (owner).
// There is no analytics here: nothing is measured, kept or sent.
package app.tasks2;

import com.google.android.gms.measurement.internal.zzlh;

public class DefaultOption {
    public final zzlh owner;

    public DefaultOption(zzlh owner) {
        this.owner = owner;
    }
}
