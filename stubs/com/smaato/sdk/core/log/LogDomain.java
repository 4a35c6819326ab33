// Stand-in for the Smaato ad SDK's LogDomain: the areas its log lines are filed under.
package com.smaato.sdk.core.log;

public enum LogDomain {
    CORE, BROWSER, VAST, AD, NETWORK, WIDGET, INTERSTITIAL, RICH_MEDIA, BANNER, NATIVE
}
