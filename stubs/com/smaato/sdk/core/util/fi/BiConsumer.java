// Stand-in for the Smaato ad SDK's BiConsumer: a function that takes two values.
package com.smaato.sdk.core.util.fi;

public interface BiConsumer<T, U> {
    void accept(T first, U second);
}
