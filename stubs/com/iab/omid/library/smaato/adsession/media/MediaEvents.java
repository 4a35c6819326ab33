// Stand-in for the IAB Open Measurement SDK's media events, as the Smaato ad SDK bundles it: no
// ad is measured here.
package com.iab.omid.library.smaato.adsession.media;

public class MediaEvents {
}
