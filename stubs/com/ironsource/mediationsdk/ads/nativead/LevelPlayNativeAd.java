// Stand-in for ironSource's LevelPlayNativeAd: holds its listener (c) and, once loaded, the ad's
// data (e) and view binder (f); nothing here ever loads one.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;

public class LevelPlayNativeAd {
    public LevelPlayNativeAdListener c;
    public AdapterNativeAdData e;
    public AdapterNativeAdViewBinder f;
}
