/*
 * Immutable bundle of a data collector, a request info provider and the SDK configuration. Each is
 * null-checked in the constructor, so an instance always has all three. The references are shared
 * with the caller, not copied.
 */
package vast.di;

import com.smaato.sdk.core.SdkConfiguration;
import com.smaato.sdk.core.ad.RequestInfoProvider;
import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.util.Objects;

/**
 * Stores macro related dependencies.
 */
public final class MacroDependencies {
    public final DataCollector dataCollector;
    public final RequestInfoProvider requestInfoProvider;
    public final SdkConfiguration configuration;

    public MacroDependencies(DataCollector dataCollector, RequestInfoProvider requestInfoProvider, SdkConfiguration sdkConfiguration) {
        this.dataCollector = (DataCollector) Objects.requireNonNull(dataCollector);
        this.requestInfoProvider = (RequestInfoProvider) Objects.requireNonNull(requestInfoProvider);
        this.configuration = (SdkConfiguration) Objects.requireNonNull(sdkConfiguration);
    }
}
