// Stands in for the media-player library's media source as the playlist sees it: the item it was
// made from and its timeline (one window once the item is known).
package source;

import player.MediaItem;
import player.Timeline;

public class MediaSource {
    public final MediaItem mediaItem;
    public final Timeline timeline;

    public MediaSource(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        this.timeline = new Timeline() {
            @Override
            public int getWindowCount() {
                return 1;
            }
        };
    }

    /** Makes a media source for each media item. */
    public static class Factory {
        public MediaSource createSource(MediaItem mediaItem) {
            return new MediaSource(mediaItem);
        }
    }
}
