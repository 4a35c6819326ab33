// Stand-in for a piece of the Google Mobile Ads SDK (obfuscated name kept): a list viewed through a function (e).
package com.google.android.gms.internal.ads;

import com.smaato.sdk.core.util.fi.NullableFunction;

import java.util.AbstractList;
import java.util.List;

public class je extends AbstractList<Object> {
    public final List<?> d;
    public final NullableFunction e;

    public je(List<?> d, NullableFunction e) {
        this.d = d;
        this.e = e;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object get(int index) {
        return e.apply(d.get(index));
    }

    @Override
    public int size() {
        return d.size();
    }
}
