// Stand-in for the Smaato ad SDK's NullableArgumentFunction: a macro function that may take null.
package com.smaato.sdk.video.vast.tracking.macro;

public interface NullableArgumentFunction<T, R> {
    R apply(T value);
}
