/*
 * Function that casts its argument to VastScenario and passes it, with the held DiConstructor, to
 * DiMacros.i; any other argument type throws ClassCastException.
 */
package vast.di;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

/**
 * Provides VAST macros for {@link VastScenario}.
 */
public final class ScenarioMacro implements ScenarioArgumentFunction {
    public final DiConstructor constructor;

    public ScenarioMacro(DiConstructor diConstructor) {
        this.constructor = diConstructor;
    }

    @Override
    public final Object apply(Object obj) {
        return DiMacros.i(this.constructor, (VastScenario) obj);
    }
}
