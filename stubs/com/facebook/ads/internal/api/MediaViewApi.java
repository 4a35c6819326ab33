// Stand-in for Meta Audience Network's MediaViewApi: the loaded implementation behind a MediaView.
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

public interface MediaViewApi extends AdComponentViewApiProvider {
    void initialize(MediaView.ConstructorParams params, MediaView mediaView);
}
