// Stand-in for the Smaato ad SDK's Consumer: a function that takes a value.
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T value);
}
