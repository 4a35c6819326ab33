// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): a javascript function call: its argument converter (b) and function name (d).
package com.google.android.gms.internal.ads;

public class zzbnc {
    public final Converter b;
    public final String d;

    public zzbnc(Converter b, String d) {
        this.b = b;
        this.d = d;
    }

    /** Turns a call's argument into its JSON form. */
    public interface Converter {
        Object zzb_3(Object argument);
    }
}
