// Stands in for an HTTP client's URL builder: b parses, answering 1 on success; a gives the URL.
package kd;

import java.net.URI;

public final class u {
    private String url;

    public int b(v_2 base, String input) {
        try {
            URI uri = base == null ? new URI(input) : new URI(base.url).resolve(input);
            String scheme = uri.getScheme();
            if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) || uri.getHost() == null) {
                return 0;
            }
            url = uri.toString();
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    public v_2 a() {
        return new v_2(url);
    }
}
