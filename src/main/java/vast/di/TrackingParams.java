/*
 * Immutable parameter object for tracking. The supplier and the date formatter are required and
 * null-checked, while the macro name and value strings are stored as given and may be null.
 */
package vast.di;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.utils.DateFormatUtils;

public final class TrackingParams {
    public final ConstructorSupplier supplier;
    public final DateFormatUtils dateFormatter;
    public final String macroName;
    public final String macroValue;

    public TrackingParams(ConstructorSupplier constructorSupplier, DateFormatUtils dateFormatUtils, String str, String str2) {
        this.supplier = (ConstructorSupplier) Objects.requireNonNull(constructorSupplier);
        this.dateFormatter = (DateFormatUtils) Objects.requireNonNull(dateFormatUtils);
        this.macroName = str;
        this.macroValue = str2;
    }
}
