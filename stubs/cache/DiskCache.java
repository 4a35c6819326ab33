// Stands in for an HTTP client's journaled disk cache (unused by the app's screens): entries are
// counted by size and trimmed least recently used first; no journal file is kept.
package cache;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class DiskCache {
    public boolean initialized;
    public boolean closed;
    public boolean mostRecentTrimFailed;
    public boolean mostRecentRebuildFailed;
    public int redundantOpCount;
    public Object journalWriter;
    public long size;
    public long maxSize;
    public final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(0, 0.75f, true);

    public void trimToSize() {
        Iterator<Map.Entry<String, Long>> it = entries.entrySet().iterator();
        while (size > maxSize && it.hasNext()) {
            size -= it.next().getValue();
            it.remove();
        }
    }

    public boolean journalRebuildRequired() {
        // Without a journal there is never one to rebuild.
        return false;
    }

    public void rebuildJournal() throws IOException {
    }
}
