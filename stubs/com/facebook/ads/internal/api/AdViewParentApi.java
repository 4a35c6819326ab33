// Stand-in for Meta Audience Network's AdViewParentApi: how an ad view hands configuration changes on.
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
