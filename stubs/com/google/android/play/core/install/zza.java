// Stand-in for Google Play's in-app update install state: a is the install status (4 installed,
// 5 failed, 11 downloaded).
package com.google.android.play.core.install;

public final class zza {
    public final int a;

    public zza(int a) {
        this.a = a;
    }
}
