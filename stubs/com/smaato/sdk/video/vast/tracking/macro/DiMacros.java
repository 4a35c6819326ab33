// Stand-in for the Smaato ad SDK's DiMacros: the VAST macro module. No VAST ad is ever played here, so it builds no macros.
package com.smaato.sdk.video.vast.tracking.macro;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.model.VastScenario;

/**
 * Every factory method returns null, whatever DiConstructor or VastScenario it is given, so
 * callers never receive a macro object.
 */
public final class DiMacros {
    private DiMacros() {
    }

    public static Object a(DiConstructor diConstructor) { return null; }

    public static Object c(DiConstructor diConstructor) { return null; }

    public static Object d(DiConstructor diConstructor) { return null; }

    public static Object e(DiConstructor diConstructor) { return null; }

    public static Object f(DiConstructor diConstructor, Float value) { return null; }

    public static Object h(DiConstructor diConstructor) { return null; }

    public static Object i(DiConstructor diConstructor, VastScenario scenario) { return null; }

    public static Object k(DiConstructor diConstructor) { return null; }

    public static Object m(DiConstructor diConstructor) { return null; }

    public static Object q(DiConstructor diConstructor) { return null; }

    public static Object r(DiConstructor diConstructor) { return null; }

    public static Object t(DiConstructor diConstructor, VastScenario scenario) { return null; }
}
