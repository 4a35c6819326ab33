/*
 * Creates one static e_2 instance when the class first loads.
 */
package flow.internal;

import com.google.gson.internal.e_2;

public abstract class NullMarkers {
    public static final e_2 nullMarker;

    static {
        nullMarker = new e_2("NULL", 5, false);
    }
}
