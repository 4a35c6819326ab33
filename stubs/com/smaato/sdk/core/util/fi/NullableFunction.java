// Stand-in for the Smaato ad SDK's NullableFunction: a function that may take and give null.
package com.smaato.sdk.core.util.fi;

public interface NullableFunction<T, R> {
    R apply(T value);
}
