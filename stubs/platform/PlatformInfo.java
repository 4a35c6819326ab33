// Stand-in for the media player library's platform info: the Android version it runs on.
package platform;

import android.os.Build;

public final class PlatformInfo {
    public static final int version = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
