// Stand-in for Firebase Remote Config's settings task: applies the settings to the client, run on
// the client's executor. kind is the case of the library's merged task class.
package remoteconfig;

import java.util.concurrent.Callable;

public final class FetchTask implements Callable<Void> {
    public final int kind;
    public final RemoteConfig config;
    public final TrackOutputHolder settings;

    public FetchTask(int kind, RemoteConfig config, TrackOutputHolder settings) {
        this.kind = kind;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.minimumFetchIntervalSeconds = settings.fetchInterval;
        return null;
    }
}
