// Stand-in for Firebase Remote Config's client: there is no server, so a fetch brings nothing and
// every value comes from the defaults the app sets. Work runs on the client's own executor.
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RemoteConfig {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public long minimumFetchIntervalSeconds;
    private final Map<String, Object> defaults = new HashMap<>();

    /** Fetches (nothing, with no server) and activates; the result tells whether new values became active. */
    public Task<Boolean> fetchAndActivate() {
        return activate();
    }

    /** Activates the last fetched values; none were ever fetched, so nothing changes. */
    public Task<Boolean> activate() {
        return Tasks.call(executor, () -> false);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        return Tasks.call(executor, () -> {
            synchronized (defaults) {
                defaults.clear();
                defaults.putAll(values);
            }
            return null;
        });
    }

    public String getString(String key) {
        Object value = value(key);
        return value == null ? "" : String.valueOf(value);
    }

    public long getLong(String key) {
        Object value = value(key);
        return value instanceof Number ? ((Number) value).longValue() : value == null ? 0L : Long.parseLong(value.toString());
    }

    public double getDouble(String key) {
        Object value = value(key);
        return value instanceof Number ? ((Number) value).doubleValue() : value == null ? 0.0 : Double.parseDouble(value.toString());
    }

    public boolean getBoolean(String key) {
        Object value = value(key);
        return value instanceof Boolean ? (Boolean) value : value != null && Boolean.parseBoolean(value.toString());
    }

    private Object value(String key) {
        synchronized (defaults) {
            return defaults.get(key);
        }
    }
}
