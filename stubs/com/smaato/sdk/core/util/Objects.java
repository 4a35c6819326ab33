// Stand-in for the Smaato ad SDK's Objects: null checks.
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Consumer;

public final class Objects {
    private Objects() {
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    /** Hands value to consumer unless it is null. */
    public static <T> void onNotNull(T value, Consumer<T> consumer) {
        if (value != null) consumer.accept(value);
    }
}
