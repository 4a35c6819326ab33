// Stands in for a merged holder of outside libraries' pieces: kind 29 is an ad SDK's button delay
// settings (d, e_3), kind 1 the image loader's header parsers (d) and array pool (e_3).
package com.google.android.gms.internal.measurement;

public class x_2 {
    public final int kind;
    public Object d;
    public Object e_3;

    public x_2(int kind) {
        this.kind = kind;
    }

    public x_2(int kind, Object d, Object e_3) {
        this.kind = kind;
        this.d = d;
        this.e_3 = e_3;
    }
}
