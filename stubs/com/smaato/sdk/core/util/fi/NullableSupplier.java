// Stand-in for the Smaato ad SDK's NullableSupplier: gives a value that may be null.
package com.smaato.sdk.core.util.fi;

public interface NullableSupplier<T> {
    T get();
}
