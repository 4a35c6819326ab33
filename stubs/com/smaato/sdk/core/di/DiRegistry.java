// Stand-in for the Smaato ad SDK's DiRegistry: the set of factories a module registers.
package com.smaato.sdk.core.di;

import java.util.HashMap;
import java.util.Map;

public class DiRegistry {
    public final Map<Class<?>, ClassFactory<?>> factories = new HashMap<>();

    public <T> void registerFactory(Class<T> type, ClassFactory<T> factory) {
        factories.put(type, factory);
    }
}
