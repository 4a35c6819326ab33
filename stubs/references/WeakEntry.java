// Stands in for an image loader's weak reference to an active resource, kept with its key.
package references;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WeakEntry extends WeakReference<Object> {
    public final Object key;

    public WeakEntry(Object key, Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
        this.key = key;
    }
}
