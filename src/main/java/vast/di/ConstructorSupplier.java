package vast.di;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.fi.Supplier;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

/**
 * Supplies a value from {@link DiMacros} for the held {@link DiConstructor}.
 */
public final class ConstructorSupplier implements Supplier {
    public final DiConstructor constructor;

    public ConstructorSupplier(DiConstructor diConstructor) {
        this.constructor = diConstructor;
    }

    /**
     * Calls DiMacros.e on every get; this supplier keeps no result.
     */
    @Override
    public final Object get() {
        return DiMacros.e(this.constructor);
    }
}
