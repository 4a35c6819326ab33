// Stand-in for the Smaato ad SDK's DiPlayerLayer: the VAST player module's registrations. No VAST ad plays here, so it registers nothing.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.DiRegistry;

public final class DiPlayerLayer {
    private DiPlayerLayer() {
    }

    public static void b(DiRegistry registry) {
    }

    public static void d(DiRegistry registry) {
    }

    public static void e(DiRegistry registry) {
    }

    public static void f(DiRegistry registry) {
    }

    public static void k(DiRegistry registry) {
    }

    public static void t(DiRegistry registry) {
    }

    public static void w(DiRegistry registry) {
    }
}
