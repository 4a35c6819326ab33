package placement;

/**
 * One app-open placement's settings: its network (1 AdMob, 5 AppLovin MAX), ad unit, the visits
 * that must pass before it may load or show, and its show cap (-1 for none).
 */
public class PlacementConfig {
    public int network;
    public String adUnitId;
    public int appVisitCap;
    public int placementCap;
}
