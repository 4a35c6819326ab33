// Stands in for the media-player library's handler wrapper, handing on to android.os.Handler.
package util;

import android.os.Handler;
import android.os.Message;

public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public Message obtainMessage(int what, Object obj) {
        return handler.obtainMessage(what, obj);
    }
}
