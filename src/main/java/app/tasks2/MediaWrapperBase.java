/*
 * Shared base that keeps one untyped delegate and reads it as a different type in each method.
 * Depending on the constructor, the delegate is a zzgd instance, a PeekableStream, a
 * TrackerDelegate, a pooling ArrayDeque, a little-endian ByteBuffer or a TimelineWindow. A method
 * whose cast does not match the delegate that was set throws ClassCastException. setMediaSources
 * and seekTo also cast this to PlayerImpl and drive its playlist, shuffle order, internal player
 * messages and playback state updates.
 */
package app.tasks2;

import app.gallery.action.ScreenUpdateRunnable;
import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzet;
import com.google.android.gms.measurement.internal.zzga;
import com.google.android.gms.measurement.internal.zzgd;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Random;

import analytics.AnalyticsCollector;
import analytics.EventTime;
import collect.ArrayBackedList;
import collect.FixedList;
import drm.DelegatingTracker;
import drm.EventDispatcher;
import drm.Tracker;
import drm.TrackerDelegate;
import drm.TrackerFactory;
import errors.InvalidPositionException;
import helpers.CharUtil;
import player.HolderSnapshot;
import player.ListenerEvent;
import player.MediaItem;
import player.MediaSourceHolder;
import player.MediaSourceListUpdate;
import player.PlaybackState;
import player.PlaybackUpdate;
import player.PlayerImpl;
import player.PlaylistTimeline;
import player.SeekPosition;
import player.Timeline;
import player.TimelineWindow;
import pool.PoolKey;
import source.MediaSource;
import source.ShuffleOrder;
import stream.PeekableStream;
import util.Assertions;
import util.Crc;
import util.HandlerWrapper;

public abstract class MediaWrapperBase implements ContextProvider, PeekableStream, TrackerFactory {
    /**
     * Set by a constructor; ensureCapacity may later replace it with a larger buffer.
     */
    public Object delegate;

    public MediaWrapperBase(zzgd instance) {
        Preconditions.checkNotNull(instance);
        this.delegate = instance;
    }

    @Override // TrackerFactory
    public Tracker createTracker(EventDispatcher drmEventDispatcher) {
        // Wraps the delegate, which must implement TrackerDelegate, in a new DelegatingTracker on
        // every call.
        return new DelegatingTracker((TrackerDelegate) this.delegate, 2);
    }

    @Override // ContextProvider
    public zzga getScheduler() {
        throw null;
    }

    @Override // ContextProvider
    public zzet getLogger() {
        throw null;
    }

    @Override // ContextProvider
    public Context getContext() {
        throw null;
    }

    @Override // ContextProvider
    public Clock getClock() {
        throw null;
    }

    @Override // ContextProvider
    public zzab getConfig() {
        throw null;
    }

    @Override // PeekableStream
    public int length() {
        return ((PeekableStream) this.delegate).length();
    }

    @Override // PeekableStream
    public void close() {
        ((PeekableStream) this.delegate).close();
    }

    @Override // PeekableStream
    public InputStream getInputStream() throws IOException {
        // The delegate is reset before its stream is handed out, so readers start from the reset
        // point rather than where earlier reads stopped.
        reset();
        return ((PeekableStream) this.delegate).getInputStream();
    }

    public MediaWrapperBase(int kind) {
        // Kind 2 makes an empty queue for enqueue. Kind 3 allocates a 10240-byte buffer through
        // ensureCapacity; the delegate is still null here, so allocation always happens. Every
        // other kind holds a new TimelineWindow.
        switch (kind) {
            case 2:
                char[] chars = CharUtil.CHARS;
                this.delegate = new ArrayDeque(20);
                return;
            case 3:
                ensureCapacity(10240);
                return;
            default:
                this.delegate = new TimelineWindow();
                return;
        }
    }

    public MediaWrapperBase(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Replaces the whole playlist with the single mediaItem. It builds the source, clears the old
     * holders and their shuffle entries, adds new holders and rebuilds the timeline. It then masks
     * the playback state, sends message 17 to the internal player and updates the state. It works
     * only when this is a PlayerImpl.
     */
    public void setMediaSources(MediaItem mediaItem) {
        ArrayBackedList items = FixedList.of(mediaItem);
        PlayerImpl impl = (PlayerImpl) this;
        impl.verifyThread();
        ArrayList sources = new ArrayList();
        for (int i = 0; i < items.size; i++) {
            sources.add(impl.sourceFactory.createSource((MediaItem) items.get(i)));
        }
        impl.verifyThread();
        impl.getIndexFor(impl.playbackState);
        impl.getCurrentPosition();
        impl.pendingOperations++;
        ArrayList holders = impl.holders;
        int position = 0;
        if (!holders.isEmpty()) {
            int size = holders.size();
            // Removes from the end backwards so each removal leaves lower indices in place; the
            // list ends empty and is refilled below.
            for (int i = size - 1; i >= 0; i--) {
                holders.remove(i);
            }
            ShuffleOrder oldOrder = impl.shuffleOrder;
            int[] indices = oldOrder.indices;
            int[] newIndices = new int[indices.length - size];
            int removed = 0;
            // Drops every shuffle entry that pointed at a removed holder (0 to size-1) and shifts
            // higher non-negative entries down by size; negative entries are kept as they are.
            // With size 2, indices [3, 1, 0, 2] become [1, 0].
            for (int j = 0; j < indices.length; j++) {
                int value = indices[j];
                if (value >= 0 && value < size) {
                    removed++;
                } else {
                    int targetIndex = j - removed;
                    if (value >= 0) {
                        value -= size;
                    }
                    newIndices[targetIndex] = value;
                }
            }
            // The new order is seeded from the old order's generator, so its randomness stays
            // derived from that sequence.
            impl.shuffleOrder = new ShuffleOrder(newIndices, new Random(oldOrder.random.nextLong()));
        }
        ArrayList holderList = new ArrayList();
        while (true) {
            int index = position;
            if (index >= sources.size()) {
                break;
            }
            MediaSourceHolder holder = new MediaSourceHolder((MediaSource) sources.get(index), impl.lazyPreparation);
            holderList.add(holder);
            // Each snapshot is inserted at its source's index, so holders follow source order from
            // 0 upward.
            holders.add(index, new HolderSnapshot(holder.uid, holder.source.timeline));
            position = index + 1;
        }
        impl.shuffleOrder = impl.shuffleOrder.cloneAndInsert(holderList.size());
        PlaylistTimeline timeline = new PlaylistTimeline(holders, impl.shuffleOrder);
        if (!timeline.isEmpty() && -1 >= timeline.windowCount) {
            throw new InvalidPositionException();
        }
        int firstIndex = timeline.getFirstIndex(false);
        PlaybackState masked = impl.maskTimeline(impl.playbackState, timeline, impl.resolvePosition(timeline, firstIndex, -9223372036854775807L));
        int state = masked.state;
        // When there is a first window and the masked state is not 1, the state becomes 2 if that
        // window lies inside the timeline and 4 otherwise. A first index of -1 or a state of 1
        // keeps the masked state.
        if (firstIndex != -1 && state != 1) {
            if (!timeline.isEmpty() && firstIndex < timeline.windowCount) {
                state = 2;
            } else {
                state = 4;
            }
        }
        PlaybackState updated = masked.withState(state);
        ((HandlerWrapper) impl.internalPlayer.handler).obtainMessage(17, new MediaSourceListUpdate(holderList, impl.shuffleOrder, firstIndex, Crc.msToUs(-9223372036854775807L))).sendToTarget();
        // The boolean argument is true only when the period uid changed and the previous timeline
        // was not empty.
        impl.updatePlaybackState(updated, 0, 1, !impl.playbackState.periodId.uid.equals(updated.periodId.uid) && !impl.playbackState.timeline.isEmpty(), 4, impl.getPositionUs(updated), -1);
    }

    /**
     * Seeks the current window to timeMs. It checks the index, reports a seek start to analytics
     * only while seekStarted is false, masks the state and sends message 3 with the position
     * converted to microseconds.
     */
    public void seekTo(long timeMs) {
        PlayerImpl impl = (PlayerImpl) this;
        int index = impl.getCurrentIndex();
        impl.verifyThread();
        Assertions.checkArgument(index >= 0);
        AnalyticsCollector analytics = impl.analytics;
        if (!analytics.seekStarted) {
            EventTime eventTime = analytics.createEventTime();
            analytics.seekStarted = true;
            analytics.sendEvent(eventTime, -1, new ListenerEvent(7));
        }
        Timeline timeline = impl.playbackState.timeline;
        // An index past the end of a non-empty timeline makes the seek a no-op, returning before
        // pendingOperations is incremented.
        if (!timeline.isEmpty() && index >= timeline.getWindowCount()) {
            return;
        }
        impl.pendingOperations++;
        // While an ad plays, no seek message is sent, but an update with one added operation is
        // still posted to the event handler.
        if (impl.isPlayingAd()) {
            Assertions.warn("ExoPlayerImpl", "seekTo ignored because an ad is playing");
            PlaybackUpdate update = new PlaybackUpdate(impl.playbackState);
            update.addOperations(1);
            PlayerImpl target = impl.callbacks.player;
            target.eventHandler.post(new ScreenUpdateRunnable(27, target, update));
            return;
        }
        PlaybackState state = impl.playbackState;
        int currentState = state.state;
        // State 3, and state 4 with a non-empty timeline, become 2 before masking; other states
        // pass through unchanged.
        if (currentState == 3 || (currentState == 4 && !timeline.isEmpty())) {
            state = impl.playbackState.withState(2);
        }
        // Read before updatePlaybackState changes the state, so it holds the index from before the
        // seek.
        int previousIndex = impl.getCurrentIndex();
        PlaybackState masked = impl.maskTimeline(state, timeline, impl.resolvePosition(timeline, index, timeMs));
        long positionUs = Crc.msToUs(timeMs);
        ((HandlerWrapper) impl.internalPlayer.handler).obtainMessage(3, new SeekPosition(timeline, index, positionUs)).sendToTarget();
        impl.updatePlaybackState(masked, 0, 1, true, 1, impl.getPositionUs(masked), previousIndex);
    }

    /**
     * Keeps the existing buffer when it already holds capacity bytes and allocates a new
     * little-endian one otherwise. In both cases clear() sets position to 0 and limit to capacity,
     * so later puts overwrite old contents. For example, asking for 8 after a 10240 allocation
     * reuses the 10240-byte buffer.
     */
    public void ensureCapacity(int capacity) {
        ByteBuffer byteBuffer = (ByteBuffer) this.delegate;
        if (byteBuffer == null || capacity > byteBuffer.capacity()) {
            ByteBuffer allocated = ByteBuffer.allocate(capacity);
            this.delegate = allocated;
            allocated.order(ByteOrder.LITTLE_ENDIAN);
        }
        ((Buffer) ((ByteBuffer) this.delegate)).clear();
    }

    /**
     * Writes at the current position and advances it; writing past the limit throws
     * BufferOverflowException.
     */
    public void putByte(byte b) {
        ((ByteBuffer) this.delegate).put(b);
    }

    /**
     * The pool is capped at 20 entries; once it is full, further buffers are discarded instead of
     * queued.
     */
    public void enqueue(PoolKey buffer) {
        ArrayDeque queue = (ArrayDeque) this.delegate;
        if (queue.size() < 20) {
            queue.offer(buffer);
        }
    }

    public void drainPending() {
        zzga scheduler = ((zzgd) this.delegate).l;
        zzgd.h(scheduler);
        scheduler.k();
    }

    @Override // PeekableStream
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return ((PeekableStream) this.delegate).read(buffer, offset, length);
    }

    @Override // PeekableStream
    public long skip(long count) throws IOException {
        return ((PeekableStream) this.delegate).skip(count);
    }

    @Override // PeekableStream
    public int available() throws IOException {
        return ((PeekableStream) this.delegate).available();
    }

    @Override // PeekableStream
    public void reset() throws IOException {
        ((PeekableStream) this.delegate).reset();
    }

    @Override // PeekableStream
    public byte peek() throws IOException {
        return ((PeekableStream) this.delegate).peek();
    }
}
