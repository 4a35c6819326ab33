// Stands in for the media-player library's RTSP headers (case-insensitive names, several values
// each).
package rtsp;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import parts.MessageParts;

public final class RtspHeaders {
    private final Map<String, List<String>> headers;

    /**
     * Keeps the parts' own map, so later changes to it show here, whereas the library's headers
     * are an immutable copy.
     */
    public RtspHeaders(MessageParts parts) {
        this.headers = parts.headers;
    }

    /** The first value of the header, or null when absent. */
    public String get(String name) {
        List<String> values = headers.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public List<String> values(String name) {
        List<String> values = headers.get(name);
        return values == null ? Collections.emptyList() : values;
    }

    public Multimap asMultimap() {
        return new Multimap(headers);
    }

    public static final class Multimap {
        private final Map<String, List<String>> headers;

        Multimap(Map<String, List<String>> headers) {
            this.headers = headers;
        }

        public Keys keys() {
            return new Keys(headers.keySet());
        }

        public List<String> get(String name) {
            List<String> values = headers.get(name);
            return values == null ? Collections.<String>emptyList() : values;
        }
    }

    public static final class Keys {
        private final Set<String> names;

        Keys(Set<String> names) {
            this.names = names;
        }

        public Iterator<Object> elementIterator() {
            return Collections.<Object>unmodifiableCollection(names).iterator();
        }
    }
}
