// Stand-in for AppLovin MAX's MaxAd: the handle its listeners receive.
package com.applovin.mediation;

public interface MaxAd {
}
