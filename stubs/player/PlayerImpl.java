// Stands in for the media-player library's player implementation as the merged app classes reach
// into it: playlist, playback info masking, the playback-thread handler, listeners and analytics.
// The app plays video through the MediaPlayer-backed Player; this keeps the playlist state only.
package player;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import analytics.EventCollector;
import app.tasks2.MediaWrapperBase;
import source.MediaSource;
import source.ShuffleOrder;
import util.HandlerWrapper;

public class PlayerImpl extends MediaWrapperBase {
    public final MediaSource.Factory sourceFactory = new MediaSource.Factory();
    public final ArrayList<HolderSnapshot> holders = new ArrayList<>();
    public ShuffleOrder shuffleOrder = new ShuffleOrder(new int[0], new Random());
    public boolean lazyPreparation;
    public int pendingOperations;
    public PlaybackState playbackState =
            new PlaybackState(Timeline.EMPTY, new PlaybackState.PeriodId(new Object(), 0), 1, 0L);
    public final Looper applicationLooper;
    public final Handler eventHandler;
    public final InternalPlayer internalPlayer;
    public final Callbacks callbacks = new Callbacks(this);
    public final EventCollector eventCollector = new EventCollector(this);
    public final EventCollector analytics = eventCollector;
    public final Listeners listeners = new Listeners();

    public PlayerImpl() {
        super((Object) null);
        Looper looper = Looper.myLooper();
        applicationLooper = looper != null ? looper : Looper.getMainLooper();
        eventHandler = new Handler(applicationLooper);
        internalPlayer = new InternalPlayer(applicationLooper);
    }

    public void verifyThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public int getIndexFor(PlaybackState state) {
        return state.timeline.isEmpty() ? 0 : state.periodId.windowIndex;
    }

    public int getCurrentIndex() {
        return getIndexFor(playbackState);
    }

    public long getCurrentPosition() {
        return playbackState.positionUs / 1000;
    }

    public long getPositionUs(PlaybackState state) {
        return state.positionUs;
    }

    /**
     * Always false in this stub, whereas the library reports whether the playing period is an ad.
     */
    public boolean isPlayingAd() {
        return false;
    }

    /** The window index and position (in microseconds) a seek in the timeline lands on. */
    public Pair<Integer, Long> resolvePosition(Timeline timeline, int windowIndex, long positionMs) {
        long positionUs = positionMs == -9223372036854775807L ? 0L : util.Crc.msToUs(positionMs);
        return new Pair<>(timeline.isEmpty() ? 0 : windowIndex, positionUs);
    }

    public PlaybackState maskTimeline(PlaybackState state, Timeline timeline, Pair<Integer, Long> position) {
        PlaybackState.PeriodId periodId = position.first == state.periodId.windowIndex && timeline == state.timeline
                ? state.periodId : new PlaybackState.PeriodId(new Object(), position.first);
        return new PlaybackState(timeline, periodId, state.state, position.second);
    }

    /**
     * Takes the new playback info and tells the listeners what changed: 0 timeline, 11 position
     * discontinuity, 4 playback state.
     */
    public void updatePlaybackState(PlaybackState newState, int timelineChangeReason, int operationAcks,
                                    boolean positionDiscontinuity, int discontinuityReason,
                                    long discontinuityPositionUs, int oldWindowIndex) {
        // The timeline change reason, discontinuity reason and old window index are ignored in
        // this stub, whereas the library passes them on to listeners and sends more events.
        PlaybackState old = playbackState;
        playbackState = newState;
        pendingOperations -= operationAcks;
        if (old.timeline != newState.timeline) listeners.send(0, new ListenerEvent(0, newState.timeline));
        if (positionDiscontinuity) listeners.send(11, new ListenerEvent(11, discontinuityPositionUs));
        if (old.state != newState.state) listeners.send(4, new ListenerEvent(4, newState.state));
    }

    /** Takes a playback info update posted to the event handler and the operations it acknowledges. */
    public void handlePlaybackUpdate(PlaybackUpdate update) {
        // Applies every update at once, whereas the library holds updates back until all pending
        // operations are acknowledged.
        updatePlaybackState(update.playbackState, 1, update.operationAcks, false, 0, 0L, -1);
    }

    public PlayerSnapshot currentSnapshot() {
        return new PlayerSnapshot(playbackState.timeline, playbackState.periodId);
    }

    /** Receives events by id. */
    public interface EventListener {
        void onEvent(int eventId, Object event);
    }

    public static final class Listeners extends CopyOnWriteArrayList<EventListener> {
        public void send(int eventId, Object event) {
            for (EventListener listener : this) listener.onEvent(eventId, event);
        }
    }

    public static final class Callbacks {
        public final PlayerImpl player;

        Callbacks(PlayerImpl player) {
            this.player = player;
        }
    }

    /** The playback-thread side: keeps the playlist and seek position it is sent. */
    public static final class InternalPlayer implements Handler.Callback {
        public final Object handler;
        public MediaSourceListUpdate playlist;
        public SeekPosition seekPosition;

        InternalPlayer(Looper looper) {
            handler = new HandlerWrapper(new Handler(looper, this));
        }

        @Override
        public boolean handleMessage(android.os.Message msg) {
            // Only stores the playlist (17) and seek (3) messages, whereas the library's internal
            // player loads and plays media on these and on many other messages, which go unhandled
            // here.
            switch (msg.what) {
                case 17:
                    playlist = (MediaSourceListUpdate) msg.obj;
                    return true;
                case 3:
                    seekPosition = (SeekPosition) msg.obj;
                    return true;
                default:
                    return false;
            }
        }
    }
}
