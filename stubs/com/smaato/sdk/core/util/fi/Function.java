// Stand-in for the Smaato ad SDK's Function: a function from one value to another.
package com.smaato.sdk.core.util.fi;

public interface Function<T, R> {
    R apply(T value);
}
