// Stand-in for the Smaato ad SDK's UniversalAdId: a VAST ad's universal id.
package com.smaato.sdk.video.vast.model;

public class UniversalAdId {
}
