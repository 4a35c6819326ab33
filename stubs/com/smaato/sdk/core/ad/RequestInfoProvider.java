// Stand-in for the Smaato ad SDK's RequestInfoProvider: what an ad request says about itself.
package com.smaato.sdk.core.ad;

public class RequestInfoProvider {
}
