// Stands in for the media-player library's network type observer (shrunk name): the current
// network type from ConnectivityManager, handed to listeners as they register.
package com.applovin.exoplayer2.l;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class w_2 {
    /** 0 unknown, 1 offline, 2 wifi, 3 cellular, 4 ethernet, 5 other. */
    public interface b {
        void onNetworkTypeChanged(int networkType);
    }

    private final Context context;

    public w_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return 0;
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return 1;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_MOBILE:
                return 3;
            case ConnectivityManager.TYPE_ETHERNET:
                return 4;
            default:
                return 5;
        }
    }

    public static void a(w_2 observer, b listener) {
        listener.onNetworkTypeChanged(observer.getNetworkType());
    }
}
