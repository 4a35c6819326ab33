// Stands in for the media-player library's audio renderer event listener and its event
// dispatcher (shrunk names), which hands each event to the listener.
package com.applovin.exoplayer2.b;

import com.applovin.exoplayer2.c.h;
import com.applovin.exoplayer2.v_2;

public interface g_2 {
    void onAudioInputFormatChanged(v_2 format, h evaluation);

    void onAudioDecoderReleased(String decoderName);

    final class a_2 {
        public final g_2 listener;

        public a_2(g_2 listener) {
            this.listener = listener;
        }

        public static void d(a_2 dispatcher, v_2 format, h evaluation) {
            dispatcher.listener.onAudioInputFormatChanged(format, evaluation);
        }

        public static void a(a_2 dispatcher, String decoderName) {
            dispatcher.listener.onAudioDecoderReleased(decoderName);
        }
    }
}
