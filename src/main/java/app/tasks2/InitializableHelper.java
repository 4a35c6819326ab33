/*
 * Base for helpers bound to a zzlh service that may be initialized only once and must be
 * initialized before checkInitialized passes. Construction increments the service's s and
 * initialization increments its t.
 */
package app.tasks2;

import com.google.android.gms.measurement.internal.zzlh;

public abstract class InitializableHelper extends ServiceHelper {
    public boolean initialized;

    public InitializableHelper(zzlh service) {
        super(service);
        zzlh owner = this.service;
        owner.s++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (!this.initialized) {
            // onInitialize runs before t and the flag change, so if it throws, the helper stays
            // uninitialized and initialize can be called again.
            onInitialize();
            zzlh owner = this.service;
            owner.t++;
            this.initialized = true;
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    public abstract void onInitialize();
}
