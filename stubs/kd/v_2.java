// Stands in for an HTTP client's parsed URL.
package kd;

public final class v_2 {
    public final String url;

    public v_2(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
