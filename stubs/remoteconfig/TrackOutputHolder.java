// Stand-in for Firebase Remote Config's settings (and their builder): the least time between two
// fetches, in seconds.
package remoteconfig;

public class TrackOutputHolder {
    public long fetchInterval;

    public TrackOutputHolder() {
    }

    public TrackOutputHolder(TrackOutputHolder builder) {
        this.fetchInterval = builder.fetchInterval;
    }
}
