// Stands in for the media-player library's media item (what to play, by Uri).
package player;

import android.net.Uri;

public final class MediaItem {
    public final Uri uri;

    public MediaItem(Uri uri) {
        this.uri = uri;
    }
}
