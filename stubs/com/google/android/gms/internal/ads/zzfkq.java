// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): a signal collector's error with its code.
package com.google.android.gms.internal.ads;

public class zzfkq extends Exception {
    public final int code;

    public zzfkq(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
