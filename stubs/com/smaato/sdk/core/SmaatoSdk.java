// Stand-in for the Smaato ad SDK's SmaatoSdk: the SDK's settings.
package com.smaato.sdk.core;

public final class SmaatoSdk {
    private static boolean coppa;

    private SmaatoSdk() {
    }

    public static boolean getCoppa() {
        return coppa;
    }

    public static void setCoppa(boolean enabled) {
        coppa = enabled;
    }
}
