// Stand-in for ironSource's AdapterNativeAdViewBinder: binds a native ad's assets to views.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public abstract class AdapterNativeAdViewBinder {
}
