// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): an ad component built from its modules.
package com.google.android.gms.internal.ads;

public class e6_2 {
    public final Object[] modules;

    public e6_2(z5_2 graph, zzcpa module, zzdfh component, zzdav a, zzcus b, zzefr c, zzeho d, zzcqx e, zzexa f, zzewd g) {
        this.modules = new Object[]{graph, module, component, a, b, c, d, e, f, g};
    }
}
