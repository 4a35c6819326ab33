// Stand-in for Firebase's dependency cycle error: names the components on the cycle.
package components;

import java.util.List;

public class CycleException extends RuntimeException {
    public final List<Component> components;

    public CycleException(List<Component> components) {
        super("Dependency cycle detected: " + components);
        this.components = components;
    }
}
