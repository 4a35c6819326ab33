// Stands in for the media-player library's playlist entry holding a media source.
package player;

import source.MediaSource;

public final class MediaSourceHolder {
    public final Object uid = new Object();
    public final MediaSource source;
    public final boolean lazyPreparation;

    public MediaSourceHolder(MediaSource source, boolean lazyPreparation) {
        this.source = source;
        this.lazyPreparation = lazyPreparation;
    }
}
