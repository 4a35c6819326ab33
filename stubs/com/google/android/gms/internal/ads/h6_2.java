// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): the environment an ad loads in: the context (a) and the signals (b).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class h6_2 {
    public final Context a;
    public final Object b;

    public h6_2(Context a, Object b) {
        this.a = a;
        this.b = b;
    }
}
