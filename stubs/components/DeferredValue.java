// Stand-in for Firebase's deferred provider: stands in for a value until provide() hands the real
// provider over, then tells the waiting handler.
package components;

import provider.ValueProvider;

public class DeferredValue implements ValueProvider {
    public static final ValueProvider EMPTY_PROVIDER = () -> null;

    public ValueProvider delegate = EMPTY_PROVIDER;
    public Handler handler;

    @Override
    public Object get() {
        return delegate.get();
    }

    /** Told once the real provider is there. */
    public interface Handler {
        void handle(ValueProvider provider);
    }
}
