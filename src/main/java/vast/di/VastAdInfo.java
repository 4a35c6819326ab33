/*
 * Immutable holder pairing a required date formatter with a VAST scenario and a universal ad id.
 * Only the formatter is null-checked, so scenario and adId may be null.
 */
package vast.di;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.utils.DateFormatUtils;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.model.VastScenario;

public final class VastAdInfo {
    public final DateFormatUtils dateFormatter;
    public final VastScenario scenario;
    public final UniversalAdId adId;

    public VastAdInfo(DateFormatUtils dateFormatUtils, VastScenario vastScenario, UniversalAdId universalAdId) {
        this.dateFormatter = (DateFormatUtils) Objects.requireNonNull(dateFormatUtils);
        this.scenario = vastScenario;
        this.adId = universalAdId;
    }
}
