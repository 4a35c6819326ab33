// Stand-in for Firebase Remote Config's settings (and their builder): the least time between two
// fetches, in seconds.
package config;

public class ConfigSettings {
    public long minimumFetchIntervalSeconds;

    public ConfigSettings() {
    }

    public ConfigSettings(ConfigSettings builder) {
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }
}
