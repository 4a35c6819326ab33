// Stand-in for Google Play's in-app update component: makes the update manager for the app's
// context, once.
package update;

import java.util.function.Supplier;

import wrapper.ContextProvider;

public final class UpdateComponent {
    public final Supplier<Object> managerProvider;
    private UpdateManagerImpl manager;

    public UpdateComponent(ContextProvider contextProvider) {
        this.managerProvider = () -> {
            synchronized (this) {
                if (manager == null) manager = new UpdateManagerImpl(contextProvider.get());
                return manager;
            }
        };
    }
}
