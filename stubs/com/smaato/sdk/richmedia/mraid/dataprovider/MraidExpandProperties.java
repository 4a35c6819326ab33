// Stand-in for the Smaato ad SDK's MraidExpandProperties: an MRAID ad's expand properties.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public class MraidExpandProperties {
}
