// Stand-in for Firebase Remote Config's component: gives the app its one remote config client.
package config;

import remoteconfig.RemoteConfig;

public class ConfigComponent {
    private final RemoteConfig client = new RemoteConfig();

    public RemoteConfig defaultConfig() {
        return client;
    }
}
