// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): a source of ad loaders.
package com.google.android.gms.internal.ads;

public interface zzdrd {
}
