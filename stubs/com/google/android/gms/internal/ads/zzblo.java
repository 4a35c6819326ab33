// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): an ad web view's javascript engine.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface zzblo {
    void i0(String function, JSONObject args);
}
