package ads.interstitial;

/**
 * One interstitial placement's settings: its network (1 AdMob, 2 Meta Audience Network,
 * 4 ironSource, 5 AppLovin MAX), ad unit, the visits that must pass before it may load or show,
 * and its show cap (-1 for none).
 */
public class InterstitialPlacement {
    public int network;
    public String adUnitId;
    public int appVisitCap;
    public int placementCap;
}
