// Stand-in for the Smaato ad SDK's NativeAdRepository: loads a native ad's images. No native ad loads here.
package com.smaato.sdk.nativead.repository;

import android.net.Uri;
import android.widget.ImageView;

public class NativeAdRepository {
    public static void q(NativeAdRepository repository, Uri uri, ImageView view) {
    }
}
