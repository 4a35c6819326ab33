// Stand-in for the Smaato ad SDK's VastScenario: a parsed VAST ad.
package com.smaato.sdk.video.vast.model;

public class VastScenario {
}
