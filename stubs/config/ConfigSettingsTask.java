// Stand-in for Firebase Remote Config's settings task: applies the settings to the client, run on
// the client's executor. kind is the case of the library's merged task class.
package config;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfig;

public final class ConfigSettingsTask implements Callable<Void> {
    public final int kind;
    public final RemoteConfig config;
    public final ConfigSettings settings;

    public ConfigSettingsTask(int kind, RemoteConfig config, ConfigSettings settings) {
        this.kind = kind;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.minimumFetchIntervalSeconds = settings.minimumFetchIntervalSeconds;
        return null;
    }
}
