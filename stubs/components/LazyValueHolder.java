// Stand-in for Firebase's lazy set of provided values: providers queue until the values are first
// needed, and later providers are resolved at once.
package components;

import java.util.HashSet;
import java.util.Set;

import provider.ValueProvider;

public class LazyValueHolder {
    public final Set<ValueProvider> providers = new HashSet<>();
    public volatile Set<Object> values;
}
