// Stands in for the media-player library's media source event listener and its event dispatcher
// (shrunk names): the window index and period the events are about.
package com.applovin.exoplayer2.h;

import media.MediaId;

public interface q_2 {
    void onDownstreamFormatChanged(int windowIndex, MediaId mediaPeriodId, m_2 loadData);

    final class a_2 {
        public final int windowIndex;
        public final MediaId mediaPeriodId;

        public a_2(int windowIndex, MediaId mediaPeriodId) {
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        public static void d(a_2 dispatcher, q_2 listener, m_2 loadData) {
            listener.onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadData);
        }
    }
}
