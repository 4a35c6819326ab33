// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): the web view an ad runs in; E is its gmsg handler table.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.Map;

public class zzcfi {
    public static final Object E = new Object();

    /** Runs the gmsg path with the parts of its url and its params. No ad web view runs here. */
    public void K(String path, List<?> parts, Map<String, String> params) {
    }
}
