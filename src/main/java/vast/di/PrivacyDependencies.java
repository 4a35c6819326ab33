/*
 * Immutable bundle of the GDPR data source, the data collector and the COPPA supplier, each
 * null-checked in the constructor. Because it keeps the supplier rather than a value, the COPPA
 * setting is read whenever get is called.
 */
package vast.di;

import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.gdpr.SomaGdprDataSource;
import com.smaato.sdk.core.util.Objects;

/**
 * Stores privacy related dependencies.
 */
public final class PrivacyDependencies {
    public final SomaGdprDataSource gdprSource;
    public final DataCollector dataCollector;
    public final CoppaSupplier coppaSupplier;

    public PrivacyDependencies(SomaGdprDataSource somaGdprDataSource, DataCollector dataCollector, CoppaSupplier coppaSupplier) {
        this.gdprSource = (SomaGdprDataSource) Objects.requireNonNull(somaGdprDataSource);
        this.dataCollector = (DataCollector) Objects.requireNonNull(dataCollector);
        this.coppaSupplier = (CoppaSupplier) Objects.requireNonNull(coppaSupplier);
    }
}
