// Stand-in for the ad SDK's banner and native ad controller as the app's AdManager holds it: it
// has no ad, so it shows none and the request stays pending.
package com.smaato.sdk.core.remoteconfig.generic;

import android.widget.LinearLayout;

public class a_2 {
    /** Shows a ready native ad in container; false when there is none. */
    public boolean p(LinearLayout container) {
        return false;
    }

    /** Shows a ready banner of the given type in container; false when there is none. */
    public boolean q(LinearLayout container, int type) {
        return false;
    }
}
