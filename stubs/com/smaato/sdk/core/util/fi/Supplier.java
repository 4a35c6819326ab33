// Stand-in for the Smaato ad SDK's Supplier: gives a value.
package com.smaato.sdk.core.util.fi;

public interface Supplier<T> {
    T get();
}
