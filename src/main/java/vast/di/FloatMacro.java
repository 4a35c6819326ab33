/*
 * Function that casts its argument to Float and passes it, with the held DiConstructor, to
 * DiMacros.f. A non-Float argument throws ClassCastException, while null passes the cast.
 */
package vast.di;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

/**
 * Provides macros for float value.
 */
public final class FloatMacro implements Function {
    public final DiConstructor constructor;

    public FloatMacro(DiConstructor diConstructor) {
        this.constructor = diConstructor;
    }

    @Override
    public final Object apply(Object obj) {
        return DiMacros.f(this.constructor, (Float) obj);
    }
}
