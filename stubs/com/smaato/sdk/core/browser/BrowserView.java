// Stand-in for the Smaato ad SDK's BrowserView: the SDK's in-app browser screen.
package com.smaato.sdk.core.browser;

import android.content.Intent;

public interface BrowserView {
    void redirectToExternalApp(Intent intent);
}
