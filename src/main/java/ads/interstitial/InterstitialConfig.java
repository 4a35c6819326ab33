package ads.interstitial;

/**
 * The interstitial format's settings, shared by all its placements: when an ad may show (mode,
 * threshold, allowType1/2, limit), how the waterfall loads (sequential, waterfallEnabled,
 * adFormatCap) and the delays between shows, in milliseconds.
 */
public class InterstitialConfig {
    public int mode;
    public int threshold;
    public boolean allowType1;
    public boolean allowType2;
    public int limit;
    public int adInterval;
    public boolean waterfallEnabled;
    public int adFormatCap;
    public boolean sequential;
    public long firstDelay;
    public long delay;
}
