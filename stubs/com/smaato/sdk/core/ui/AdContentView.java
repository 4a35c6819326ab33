// Stand-in for the Smaato ad SDK's AdContentView: the view an ad's content is shown in.
package com.smaato.sdk.core.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class AdContentView extends FrameLayout {
    public AdContentView(Context context) {
        super(context);
    }
}
