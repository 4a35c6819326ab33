/*
 * Runs one of several fixed actions on the owner's c field for the given app metadata, with the
 * type code choosing the action. Each branch first calls b() on that field. Types 1 and 2 also
 * call t().k() and d() and reject metadata whose c string is empty. Type 2 stores consent built
 * from metadata.x and repeats the type 0 action only when g reports a change.
 */
package app.tasks2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzgv;
import com.google.android.gms.measurement.internal.zzha;
import com.google.android.gms.measurement.internal.zzhb;
import com.google.android.gms.measurement.internal.zzlh;
import com.google.android.gms.measurement.internal.zzq;

public final class ActionRunnable implements Runnable {
    public final int type;
    public final zzgv owner;
    public final zzq appMetadata;

    public ActionRunnable(zzgv owner, zzq appMetadata, int type) {
        this.type = type;
        this.owner = owner;
        this.appMetadata = appMetadata;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any type code other than 0, 1 or 2 falls to the default branch, which calls j.
        switch (this.type) {
            case 0: {
                zzgv owner = this.owner;
                owner.c.b();
                owner.c.m(this.appMetadata);
                return;
            }
            case 1: {
                zzgv owner = this.owner;
                owner.c.b();
                zzlh service = owner.c;
                service.t().k();
                service.d();
                zzq metadata = this.appMetadata;
                Preconditions.checkNotEmpty(metadata.c);
                service.I(metadata);
                return;
            }
            case 2: {
                zzgv owner = this.owner;
                owner.c.b();
                zzlh service = owner.c;
                service.t().k();
                service.d();
                zzq metadata = this.appMetadata;
                Preconditions.checkNotEmpty(metadata.c);
                zzhb consent = zzhb.b(100, metadata.x);
                // The stored value is read before p writes the new one, so g compares the new
                // consent with the earlier state over every key present in the new consent.
                zzhb storedConsent = service.M(metadata.c);
                service.s().p.c(metadata.c, consent, "Setting consent, package, consent");
                service.p(metadata.c, consent);
                if (consent.g(storedConsent, (zzha[]) consent.a.keySet().toArray(new zzha[0]))) {
                    service.m(metadata);
                    return;
                }
                return;
            }
            default: {
                zzgv owner = this.owner;
                owner.c.b();
                owner.c.j(this.appMetadata);
                return;
            }
        }
    }
}
