// Stands in for the media-player library's video renderer event listener and its event
// dispatcher (shrunk names), which hands each event to the listener.
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.c.h;
import com.applovin.exoplayer2.v_2;

public interface n_2 {
    void onVideoInputFormatChanged(v_2 format, h evaluation);

    void onVideoDecoderReleased(String decoderName);

    void onVideoSizeChanged(o_2 videoSize);

    void onVideoCodecError(Exception error);

    final class a_2 {
        public final n_2 listener;

        public a_2(n_2 listener) {
            this.listener = listener;
        }

        public static void e(a_2 dispatcher, v_2 format, h evaluation) {
            dispatcher.listener.onVideoInputFormatChanged(format, evaluation);
        }

        public static void j(a_2 dispatcher, String decoderName) {
            dispatcher.listener.onVideoDecoderReleased(decoderName);
        }

        public static void f(a_2 dispatcher, o_2 videoSize) {
            dispatcher.listener.onVideoSizeChanged(videoSize);
        }

        public static void g(a_2 dispatcher, Exception error) {
            dispatcher.listener.onVideoCodecError(error);
        }
    }
}
