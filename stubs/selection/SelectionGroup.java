// Stands in for the media-player library's track group: the formats of tracks that carry the same
// content.
package selection;

import player.TrackFormat;

public final class SelectionGroup {
    public final int length;
    public final TrackFormat[] formats;

    public SelectionGroup(TrackFormat... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
