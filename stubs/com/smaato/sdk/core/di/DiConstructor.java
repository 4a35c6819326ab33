// Stand-in for the Smaato ad SDK's DiConstructor: the dependency container that hands out what its registry holds.
package com.smaato.sdk.core.di;

import java.util.HashMap;
import java.util.Map;

public class DiConstructor {
    private final Map<Class<?>, ClassFactory<?>> factories = new HashMap<>();

    public <T> void register(Class<T> type, ClassFactory<T> factory) {
        factories.put(type, factory);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        ClassFactory<?> factory = factories.get(type);
        if (factory == null) throw new IllegalStateException("No factory for " + type.getName());
        return (T) factory.get(this);
    }
}
