/*
 * Marker subtype of NullableArgumentFunction that adds no members.
 */
package vast.di;

import com.smaato.sdk.video.vast.tracking.macro.NullableArgumentFunction;

public interface ScenarioArgumentFunction extends NullableArgumentFunction {}
