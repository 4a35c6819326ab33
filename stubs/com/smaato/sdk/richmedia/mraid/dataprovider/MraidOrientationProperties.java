// Stand-in for the Smaato ad SDK's MraidOrientationProperties: an MRAID ad's orientation properties.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public class MraidOrientationProperties {
}
