// Stands in for the media-player library's timeline: the windows (playable items) a player has.
package player;

public abstract class Timeline {
    public abstract int getWindowCount();

    public boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /** A timeline with no windows. */
    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }
    };
}
