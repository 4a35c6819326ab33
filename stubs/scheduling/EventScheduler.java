// Stand-in for Google's data transport scheduler: with no backend registered, nothing is ever sent.
package scheduling;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import delivery.DefaultBackend;
import storage.EventStore;

public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");

    public final BackendRegistry backendRegistry = new BackendRegistry();
    public final EventStore guard = new EventStore();

    /** The backends events can go to, by name; none is registered here. */
    public static final class BackendRegistry {
        private final Map<String, DefaultBackend> backends = new HashMap<>();

        public DefaultBackend get(String name) {
            return backends.get(name);
        }
    }
}
