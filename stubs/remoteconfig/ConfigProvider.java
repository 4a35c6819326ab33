// Stand-in for Firebase Remote Config's component: gives the app its one remote config client.
package remoteconfig;

public class ConfigProvider {
    private final RemoteConfig client = new RemoteConfig();

    public RemoteConfig configClient() {
        return client;
    }
}
