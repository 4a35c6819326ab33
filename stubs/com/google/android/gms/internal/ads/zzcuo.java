// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): an ad component builder.
package com.google.android.gms.internal.ads;

public interface zzcuo {
    zzcuo d(zzexa value);

    zzcuo c(zzewd value);

    e6_2 zzh();
}
