/*
 * Same shape as ScenarioMacro but calls DiMacros.t: the argument is cast to VastScenario and
 * passed with the held constructor. A wrong type throws ClassCastException.
 */
package vast.di;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

/**
 * Provides VAST macros for {@link VastScenario}.
 */
public final class ScenarioValueMacro implements ScenarioNullableFunction {
    public final DiConstructor constructor;

    public ScenarioValueMacro(DiConstructor diConstructor) {
        this.constructor = diConstructor;
    }

    @Override
    public final Object apply(Object obj) {
        return DiMacros.t(this.constructor, (VastScenario) obj);
    }
}
