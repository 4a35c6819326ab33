/*
 * Immutable pair of a date formatter and random utilities. Both are required, and a null for
 * either makes the constructor throw before the object exists.
 */
package vast.di;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.utils.DateFormatUtils;
import com.smaato.sdk.video.utils.RandomUtils;

/**
 * Holds date format and random utils.
 */
public final class DateRandomUtils {
    public final DateFormatUtils dateFormatter;
    public final RandomUtils randomUtils;

    public DateRandomUtils(DateFormatUtils dateFormatUtils, RandomUtils randomUtils) {
        this.dateFormatter = (DateFormatUtils) Objects.requireNonNull(dateFormatUtils);
        this.randomUtils = (RandomUtils) Objects.requireNonNull(randomUtils);
    }
}
