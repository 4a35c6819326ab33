// Stand-in for the Smaato ad SDK's JavaScriptResource: a verification script of a VAST ad.
package com.smaato.sdk.video.vast.model;

public class JavaScriptResource {
}
