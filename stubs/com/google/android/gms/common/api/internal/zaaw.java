// Stand-in for a piece of Google Play services (obfuscated name kept): the availability check of an API client: its context (c) and availability helper (d).
package com.google.android.gms.common.api.internal;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public class zaaw {
    public final Context c;
    public final GoogleApiAvailabilityLight d;

    public zaaw(Context c, GoogleApiAvailabilityLight d) {
        this.c = c;
        this.d = d;
    }
}
