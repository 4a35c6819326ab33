// Stand-in for the Smaato ad SDK's DiLogLayer: where modules find the SDK's logger.
package com.smaato.sdk.core.log;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiLogLayer {
    private DiLogLayer() {
    }

    public static Logger getLoggerFrom(DiConstructor diConstructor) {
        return diConstructor.get(Logger.class);
    }
}
