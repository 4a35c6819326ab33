/*
 * Immutable wrapper around one FloatMacro; a null argument makes the constructor throw.
 */
package vast.di;

import com.smaato.sdk.core.util.Objects;

/**
 * Holds float macro provider
 */
public final class ProviderHolder {
    public final FloatMacro provider;

    public ProviderHolder(FloatMacro floatMacro) {
        this.provider = (FloatMacro) Objects.requireNonNull(floatMacro);
    }
}
