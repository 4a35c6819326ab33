// Stand-in for Firebase's component declaration as a registrar lists it.
package components;

import java.util.Set;

/**
 * Keeps the declaration fields exactly as passed, checking none of them and building nothing from
 * them.
 */
public final class FirebaseComponent<T> {
    public final String name;
    public final Set<Object> providedInterfaces;
    public final Set<Object> dependencies;
    public final int instantiation;
    public final int type;
    public final Factory<T> factory;
    public final Set<Object> publishedEvents;

    public FirebaseComponent(String name, Set<Object> providedInterfaces, Set<Object> dependencies, int instantiation, int type, Factory<T> factory, Set<Object> publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }

    /** Makes the component's instance. */
    public interface Factory<T> {
    }
}
