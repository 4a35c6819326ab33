// Stand-in for ironSource's AdapterNativeAdData: the assets of a loaded native ad.
package com.ironsource.mediationsdk.ads.nativead;

public abstract class AdapterNativeAdData {
}
