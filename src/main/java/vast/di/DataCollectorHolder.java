/*
 * Immutable holder for one DataCollector; passing null makes the constructor throw.
 */
package vast.di;

import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.util.Objects;

public final class DataCollectorHolder {
    public final DataCollector dataCollector;

    public DataCollectorHolder(DataCollector dataCollector) {
        this.dataCollector = (DataCollector) Objects.requireNonNull(dataCollector);
    }
}
