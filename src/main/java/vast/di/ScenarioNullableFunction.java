/*
 * Marker interface extending NullableArgumentFunction; it declares nothing further.
 */
package vast.di;

import com.smaato.sdk.video.vast.tracking.macro.NullableArgumentFunction;

public interface ScenarioNullableFunction extends NullableArgumentFunction {}
