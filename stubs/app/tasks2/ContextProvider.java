// Stand-in for a piece of Firebase Analytics' measurement service: what a part of the service
// reaches through its owner (worker, log, context, clock, config).
// There is no analytics here: nothing is measured, kept or sent.
package app.tasks2;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzet;
import com.google.android.gms.measurement.internal.zzga;

public interface ContextProvider {
    zzga getScheduler();

    zzet getLogger();

    Context getContext();

    Clock getClock();

    zzab getConfig();
}
