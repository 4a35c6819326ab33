/*
 * Deferred work whose kind code picks how the untyped target is used. Kind 0 treats the target as
 * a TimeTracker and records elapsed time on it and its owner. Any other kind treats it as a zzks,
 * logs and starts an upload. A kind that does not match the target fails with ClassCastException.
 */
package app.tasks2;

import android.os.SystemClock;

import com.google.android.gms.measurement.internal.zzd;
import com.google.android.gms.measurement.internal.zzet;
import com.google.android.gms.measurement.internal.zzgd;
import com.google.android.gms.measurement.internal.zzkp;
import com.google.android.gms.measurement.internal.zzks;

import timing.TimeTracker;

public final class DelayedTask extends DelayedRunnable {
    public final int kind;
    public final Object target;

    public DelayedTask(Object target, ContextProvider schedulable, int kind) {
        super(schedulable);
        this.kind = kind;
        this.target = target;
    }

    @Override // DelayedRunnable
    public final void execute() {
        switch (kind) {
            case 0:
                // Pending work on the owner is drained before any time is recorded.
                TimeTracker tracker = (TimeTracker) target;
                ((zzkp) tracker.owner).drainPending();
                zzkp owner = (zzkp) tracker.owner;
                zzgd instance = owner.c;
                instance.p.getClass();
                // Two separate elapsedRealtime readings are taken, one for the tracker and one for
                // counter.o, so the two values can differ slightly.
                tracker.recordTime(SystemClock.elapsedRealtime(), false, false);
                zzgd instance2 = owner.c;
                zzd counter = instance2.j();
                instance2.p.getClass();
                counter.o(SystemClock.elapsedRealtime());
                return;
            default:
                zzks uploader = (zzks) target;
                uploader.p();
                zzet logger = ((zzgd) uploader.c).k;
                zzgd.h(logger);
                logger.p.a("Starting upload from DelayedRunnable");
                uploader.d.r();
                return;
        }
    }
}
