package ads.interstitial;

/** What a loader reports to: the manager that runs the interstitial waterfall. */
public interface InterstitialListener {
}
