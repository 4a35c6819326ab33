// Stands in for an HTTP client's header list builder: d adds, j removes by name, f checks a pair.
package d1;

import java.util.ArrayList;

public final class d_2 {
    public final ArrayList<String> names = new ArrayList<>();
    public final ArrayList<String> values = new ArrayList<>();

    public d_2(int capacity, byte unused) {
    }

    /**
     * Checks only for null and empty, while the HTTP client's own check also rejects control and
     * non-ASCII characters.
     */
    public static void f(String name, String value) {
        if (name == null) {
            throw new NullPointerException("name == null");
        }
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        if (value == null) {
            throw new NullPointerException("value for name " + name + " == null");
        }
    }

    public void d(String name, String value) {
        names.add(name);
        values.add(value.trim());
    }

    public void j(String name) {
        for (int i = names.size() - 1; i >= 0; i--) {
            if (names.get(i).equalsIgnoreCase(name)) {
                names.remove(i);
                values.remove(i);
            }
        }
    }
}
