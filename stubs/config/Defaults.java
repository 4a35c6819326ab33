// Stand-in for Firebase Remote Config's defaults holder: the one shared instance.
package config;

public final class Defaults {
    public static final Defaults instance = new Defaults();

    private Defaults() {
    }
}
