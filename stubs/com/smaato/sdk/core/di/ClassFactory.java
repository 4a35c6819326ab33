// Stand-in for the Smaato ad SDK's ClassFactory: makes one class's instance from the container.
package com.smaato.sdk.core.di;

public interface ClassFactory<T> {
    T get(DiConstructor diConstructor);
}
