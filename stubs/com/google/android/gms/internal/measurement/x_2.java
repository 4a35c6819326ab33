// Stands in for an ad SDK's remote config builder piece: the button delay settings.
package com.google.android.gms.internal.measurement;

public class x_2 {
    public final int kind;
    public Object d;
    public Object e_3;

    public x_2(int kind) {
        this.kind = kind;
    }
}
