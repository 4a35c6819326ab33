// Stand-in for Firebase's component graph key: a provided key and whether it is scoped.
package components;

import java.util.Objects;

public final class KeyWithScope {
    public final Object key;
    public final boolean scoped;

    public KeyWithScope(Object key, boolean scoped) {
        this.key = key;
        this.scoped = scoped;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof KeyWithScope)) return false;
        KeyWithScope that = (KeyWithScope) other;
        return key.equals(that.key) && scoped == that.scoped;
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, scoped);
    }
}
