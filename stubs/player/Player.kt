// Stands in for the renamed media-player library's player (its main Player class), handing the
// work on to android.media.MediaPlayer.
package player

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Plays one Uri through android.media.MediaPlayer: setMediaSources only stores it, and prepare()
 * builds a fresh MediaPlayer that prepares asynchronously, whose callbacks set prepared, the
 * playback state and the listener events. Play requests made before preparation, and a positive
 * seek, are held and applied once preparation completes; getters read the MediaPlayer only while
 * prepared.
 */
class Player(val context: Context) {

    /** Playback events; states are [STATE_IDLE], [STATE_BUFFERING], [STATE_READY], [STATE_ENDED]. */
    interface Listener {
        fun onPlaybackStateChanged(state: Int) {}
        fun onIsPlayingChanged(isPlaying: Boolean) {}
        fun onVideoSizeChanged(width: Int, height: Int) {}
        fun onPlayerError(error: Exception) {}
    }

    class ListenerSet : CopyOnWriteArrayList<Listener>() {
        fun addListener(listener: Listener) {
            addIfAbsent(listener)
        }
    }

    val eventSource = ListenerSet()
    val listeners: ListenerSet get() = eventSource

    private var mediaPlayer: MediaPlayer? = null
    private var uri: Uri? = null
    private var surface: Surface? = null
    private var prepared = false
    private var playWhenReady = false
    private var pendingSeekMs = 0L
    var playbackState = STATE_IDLE
        private set

    val currentPosition: Long
        get() = if (prepared) mediaPlayer!!.currentPosition.toLong() else pendingSeekMs

    val duration: Long
        get() = if (prepared) mediaPlayer!!.duration.toLong().coerceAtLeast(0L) else 0L

    val isPlaying: Boolean
        get() = prepared && mediaPlayer!!.isPlaying

    fun setMediaSources(source: MediaSource) {
        uri = source.uri
    }

    fun prepare() {
        val uri = uri ?: return
        mediaPlayer?.release()
        prepared = false
        val mp = MediaPlayer()
        mediaPlayer = mp
        mp.setOnPreparedListener {
            prepared = true
            if (pendingSeekMs > 0) mp.seekTo(pendingSeekMs.toInt())
            changeState(STATE_READY)
            if (playWhenReady) startPlaying()
        }
        mp.setOnCompletionListener {
            changeState(STATE_ENDED)
            eventSource.forEach { it.onIsPlayingChanged(false) }
        }
        mp.setOnVideoSizeChangedListener { _, width, height ->
            if (width > 0 && height > 0) eventSource.forEach { it.onVideoSizeChanged(width, height) }
        }
        mp.setOnErrorListener { _, what, extra ->
            prepared = false
            changeState(STATE_IDLE)
            // Errors reach listeners as an IllegalStateException naming MediaPlayer's what and
            // extra codes, unlike the library's player, which reports its own playback exception
            // type.
            val error = IllegalStateException("MediaPlayer error $what ($extra)")
            eventSource.forEach { it.onPlayerError(error) }
            true
        }
        try {
            mp.setDataSource(context, uri)
            surface?.let { mp.setSurface(it) }
            changeState(STATE_BUFFERING)
            mp.prepareAsync()
        } catch (e: Exception) {
            changeState(STATE_IDLE)
            eventSource.forEach { it.onPlayerError(e) }
        }
    }

    fun setVideoSurface(surface: Surface?) {
        this.surface = surface
        mediaPlayer?.setSurface(surface)
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
        if (!prepared) return
        if (playWhenReady) startPlaying()
        else if (mediaPlayer!!.isPlaying) {
            mediaPlayer!!.pause()
            eventSource.forEach { it.onIsPlayingChanged(false) }
        }
    }

    fun seekTo(positionMs: Long) {
        if (prepared) {
            mediaPlayer!!.seekTo(positionMs.toInt())
            if (playbackState == STATE_ENDED) changeState(STATE_READY)
        } else pendingSeekMs = positionMs
    }

    fun stop() {
        if (prepared) mediaPlayer!!.stop()
        prepared = false
        changeState(STATE_IDLE)
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
        prepared = false
        eventSource.clear()
    }

    private fun startPlaying() {
        val mp = mediaPlayer!!
        if (mp.isPlaying) return
        if (playbackState == STATE_ENDED) changeState(STATE_READY)
        mp.start()
        eventSource.forEach { it.onIsPlayingChanged(true) }
    }

    private fun changeState(state: Int) {
        if (playbackState == state) return
        playbackState = state
        eventSource.forEach { it.onPlaybackStateChanged(state) }
    }

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4
    }
}
