// Stand-in for the Smaato ad SDK's BannerError: why a banner failed.
package com.smaato.sdk.banner.widget;

public enum BannerError {
    NO_AD_AVAILABLE, INTERNAL_ERROR
}
