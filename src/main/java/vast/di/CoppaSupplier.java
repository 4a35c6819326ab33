/*
 * Supplier that reads SmaatoSdk.getCoppa() fresh on every get call instead of caching the value.
 */
package vast.di;

import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.util.fi.Supplier;

/**
 * Provides coppa from {@link SmaatoSdk}
 */
public final class CoppaSupplier implements Supplier {
    @Override
    public final Object get() {
        return SmaatoSdk.getCoppa();
    }
}
