// Stands in for an HTTP client's request, built from the app's request builder holder.
package kd;

import app.album.DataHolder;

public final class b0_2 {
    public final v_2 url;
    public final String method;

    public b0_2(DataHolder builder) {
        this.url = (v_2) builder.first;
        this.method = (String) builder.second;
    }
}
