/*
 * Once-only initialization guard for wrappers around a zzgd instance; construction increments the
 * instance's G.
 */
package app.tasks2;

import com.google.android.gms.measurement.internal.zzgd;

public abstract class InitializableWrapper extends MediaWrapperBase {
    public boolean initialized;

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // initialized becomes true only when checkReady() returns false, after b() on the
        // instance; when it returns true, nothing changes and a later call may try again.
        if (!checkReady()) {
            ((zzgd) this.delegate).b();
            this.initialized = true;
        }
    }

    public InitializableWrapper(zzgd instance) {
        super(instance);
        ((zzgd) this.delegate).G++;
    }

    public abstract boolean checkReady();
}
