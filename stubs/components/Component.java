// Stand-in for Firebase's component description: the keys it provides, its scope (0 unscoped) and
// what it depends on.
package components;

import java.util.List;
import java.util.Set;

public class Component {
    public final Set<Object> provides;
    public final int scope;
    public final List<Dependency> dependencies;

    public Component(Set<Object> provides, int scope, List<Dependency> dependencies) {
        this.provides = provides;
        this.scope = scope;
        this.dependencies = dependencies;
    }

    /** One dependency: the key it needs, its mode (0 direct) and kind (2 scoped). */
    public static final class Dependency {
        public final Object key;
        public final int mode;
        public final int kind;

        public Dependency(Object key, int mode, int kind) {
            this.key = key;
            this.mode = mode;
            this.kind = kind;
        }
    }
}
