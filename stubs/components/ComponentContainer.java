// Stand-in for Firebase's component runtime: makes each component class asked for once (it needs a
// no-argument constructor) and hands out that one instance.
package components;

import java.util.HashMap;
import java.util.Map;

public final class ComponentContainer {
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public synchronized Object get(Class<?> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            try {
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component for " + type.getName(), e);
            }
            instances.put(type, instance);
        }
        return instance;
    }
}
