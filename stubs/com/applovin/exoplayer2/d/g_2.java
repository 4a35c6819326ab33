// Stands in for the media-player library's DRM session event listener and its event dispatcher
// (shrunk names): the window index and period the events are about.
package com.applovin.exoplayer2.d;

import media.MediaId;

public interface g_2 {
    void onDrmSessionManagerError(int windowIndex, MediaId mediaPeriodId, Exception error);

    final class a_2 {
        public final int windowIndex;
        public final MediaId mediaPeriodId;

        public a_2(int windowIndex, MediaId mediaPeriodId) {
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        public static void e(a_2 dispatcher, g_2 listener, Exception error) {
            listener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, error);
        }
    }
}
