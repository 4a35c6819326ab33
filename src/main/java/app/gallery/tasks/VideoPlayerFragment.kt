/*
 * Plays one video item inside a preview fragment. A Glide thumbnail shows first; a Player is built
 * lazily, drawn on a TextureView, and mirrored by a seek bar and time labels kept in whole
 * seconds. Touches on touchView pass through a GestureDetector into the gesture callbacks: double
 * taps seek or toggle playback, and single taps show or hide the controls overlay. The player,
 * playing, positionMs and fullscreen state is shared by all of these paths. onCreateView must run
 * first because binding and media are lateinit, and onDestroy releases the player unless the
 * activity is only changing configuration.
 */
package app.gallery.tasks

import com.BelmeNex.R
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import app.album.MediaItem
import app.gallery.action.BasePreviewFragment
import app.listener.DelegatingClickListener
import app.listener.GestureListener
import app.listener.PlayerEventListener
import app.listener.PreviewLayoutListener
import app.tasks.HighlightRunnable
import com.bumptech.glide.Glide
import app.gallery.ClickBlocker
import databinding.FragmentControlsBinding
import gestures.GestureCallbacks
import player.MediaSource
import player.Player
import player.PlayerBuilder
import app.media.util.MediaUtils.Companion.formatDuration
import java.io.File

class VideoPlayerFragment : BasePreviewFragment(), SeekBar.OnSeekBarChangeListener, TextureView.SurfaceTextureListener,
    GestureCallbacks, View.OnTouchListener {
    /**
     * Emptied by clearCache, which onDestroyView calls.
     */
    val viewCache = LinkedHashMap<Any, Any>()
    lateinit var binding: FragmentControlsBinding
    lateinit var media: MediaItem
    var fullscreen = false
    @JvmField var playing = false
    /**
     * Starts at 1x1 so resizeVideo's ratio is 1 rather than a division by zero.
     */
    val videoSize = Point(1, 1)
    var prepared = false
    @JvmField var player: Player? = null
    @JvmField var savedPosition = 0
    /**
     * Length in seconds, taken from media.duration, used as the seek bar maximum.
     */
    var durationSeconds = 0
    /**
     * Milliseconds; set to the player position on pause, and to the dragged value when no player
     * exists yet.
     */
    var positionMs = 0L
    var progressLocked = false
    var pendingProgress = 0
    var ready = false
    @JvmField var tracking = false

    var tapIndicator: ImageView? = null
    lateinit var gestureDetector: GestureDetector
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Used only to schedule hiding the double-tap indicator, separate from mainHandler so clearing
     * one leaves the other alone.
     */
    val hideHandler = Handler(Looper.getMainLooper())

    override fun onUpOrCancel(event: MotionEvent?) {
    }

    override fun clearCache() {
        viewCache.clear()
    }

    /**
     * A true argument means fullscreen: the controls fade to alpha 0 and the seek bar listener is
     * removed; otherwise the controls are made visible before fading back to 1.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        fullscreen = visible
        if (!fullscreen) binding.controls.visibility = View.VISIBLE
        binding.seekBar.setOnSeekBarChangeListener(if (fullscreen) null else this)
        binding.controls.animate().alpha(if (fullscreen) 0.0f else 1.0f).start()
    }

    /**
     * Seeks 10 s and rounds to whole seconds, e.g. at 25,400 ms forward gives 35,400 / 1000 =
     * 35.4, rounded to 35, then clamped to 0..duration/1000.
     */
    fun skipSeconds(isForward: Boolean) {
        if (player == null) {
            startPlayback()
            return
        }
        positionMs = 0
        val currentPos = player!!.currentPosition
        val change = 10
        val newPos =
            Math.round((if (isForward) (currentPos + change * 1000) else (currentPos - change * 1000)) / 1000.0f)
        seekTo(java.lang.Math.max(java.lang.Math.min(player!!.duration.toInt() / 1000, newPos), 0))
        // A skip also resumes playback if it was paused.
        if (!playing) togglePlayback()
    }

    /**
     * Returns early when detached or when a player exists, so extra calls change nothing.
     */
    fun initPlayer() {
        if (this.activity == null || this.player != null) return
        var b = PlayerBuilder(requireContext())
        this.player = b.build()

        val videoUri: Uri = if (media.path.startsWith("content://", false))
            Uri.parse(media.path) else
            Uri.fromFile(File(media.path))

        player!!.setMediaSources(MediaSource.fromUri(videoUri))
        player!!.prepare()
        prepared = true
        // If the texture is not ready yet, onSurfaceTextureAvailable attaches the surface later.
        if (binding.textureView.surfaceTexture != null) {
            player!!.setVideoSurface(Surface(binding.textureView.surfaceTexture))
        }
        player!!.eventSource.addListener(PlayerEventListener(this, 1))
    }

    fun pausePlayback() {
        if (player == null) return

        // At the end of the media, play-when-ready is left as it is; only the icon, screen flag
        // and position are updated.
        if (!isPlaybackEnded()) player?.setPlayWhenReady(false)
        binding.playIcon.setImageResource(R. drawable. btn_control_audio_play_selector)
        binding.playIcon.animate().alpha(1.0f).start()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        positionMs = player?.currentPosition ?: 0L
    }

    fun startPlayback() {
        // With no player, this only builds and prepares one and returns without setting
        // play-when-ready.
        if (player == null) {
            initPlayer()
            return
        }

        if (binding.thumb.visibility == View.VISIBLE) {
            binding.thumb.visibility = View.GONE
            initPlayer()
        }

        // A finished video restarts from second 0.
        if (isPlaybackEnded()) seekTo(0)
        binding.playIcon.setImageResource(R.drawable.btn_control_audio_pause_selector)
        binding.playIcon.animate().alpha(0.0f).start()
        player?.setPlayWhenReady(true)
        // Keeps the screen awake while playing; pausePlayback clears the flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resizeVideo()
        updateLayoutPadding()
        binding.gestureView.viewTreeObserver.addOnGlobalLayoutListener(PreviewLayoutListener(this, 3))
    }
    fun updateLayoutPadding () {
        val realDisplayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getRealMetrics(realDisplayMetrics)
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Real minus usable size detects a navigation bar, e.g. a real height of 2400 against 2274
        // usable leaves 126, which is greater than 0.
        val navBarWidth = realDisplayMetrics.widthPixels - displayMetrics.widthPixels
        val navBarHeight = realDisplayMetrics.heightPixels - displayMetrics.heightPixels

        if (navBarWidth > 0 || navBarHeight > 0) {
            binding.controls.setPadding(0,0,0,0)
            (binding.controls.layoutParams as RelativeLayout.LayoutParams).setMargins(0,0,0,0)
            if (!fullscreen) binding.controls.visibility = View.VISIBLE else binding.controls.visibility = View.GONE
        }
    }

    /**
     * Position is in seconds, e.g. 35 seeks the player to 35,000 ms and sets the bar and label to
     * 35.
     */
    fun seekTo(position: Int) {
        player?.seekTo(position * 1000L)
        binding.seekBar.progress = position
        binding.currentTime.text = formatDuration(position)
        // While paused, positionMs follows the new player position.
        if (!playing) positionMs = player?.currentPosition ?: 0L
    }

    /**
     * Fits the video inside the window while keeping its aspect, e.g. 1920x1080 (1.78) in a
     * 1080x2340 window (0.46) is wider, so it becomes 1080 wide by 1080 / 1.78 = 607 high.
     */
    fun resizeVideo() {
        if (activity == null) return
        val surfaceRatio = videoSize.x.toFloat() / videoSize.y
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val windowWidth = displayMetrics.widthPixels
        val windowHeight = displayMetrics.heightPixels
        val windowRatio = windowWidth.toFloat() / windowHeight

        val params = binding.textureView.layoutParams

        if (surfaceRatio > windowRatio) {
            params.width = windowWidth
            params.height = (windowWidth.toFloat() / surfaceRatio).toInt()
        } else {
            params.width = (surfaceRatio * windowHeight.toFloat()).toInt()
            params.height = windowHeight
        }

        binding.textureView.layoutParams = params
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentControlsBinding.inflate(inflater, container)
        // The item comes from the "media" argument and must be a MediaItem.
        media = requireArguments().getSerializable("media") as MediaItem
        Glide.with(requireContext()).load(media.path).into(binding.thumb)
        this@VideoPlayerFragment.binding.seekBar.setOnSeekBarChangeListener(this@VideoPlayerFragment)
        binding.seekBar.setOnClickListener(ClickBlocker(1))
        binding.playButton.setOnClickListener(DelegatingClickListener(this, 1))
        binding.gestureView.controller.setOnGesturesListener(GestureCallbacks.Listener(this))
        gestureDetector = GestureDetector(activity, GestureListener(this@VideoPlayerFragment, 1))
        binding.touchView.setOnTouchListener(this)
        // 4 = View.SYSTEM_UI_FLAG_FULLSCREEN
        fullscreen = (requireActivity().window.decorView.systemUiVisibility and 4) == 4
        binding.controls.visibility = if (fullscreen) View.GONE else View.VISIBLE
        durationSeconds = media.duration.toInt()
        resizeVideo()
        // Marks the binding as inflated so onDestroy may reset the views.
        ready = true
        binding.textureView.surfaceTextureListener = this@VideoPlayerFragment
        updateDuration()
        // With no player yet, this only sets the bar and label to 0.
        seekTo(0)
        return binding.root
    }

    override fun onDestroy() {
        activity?.let {
            // A configuration change keeps the player; any other destroy stops, releases and
            // clears it.
            if (!it.isChangingConfigurations) {
                pausePlayback()
                player?.stop()
                player?.release()
                player = null
                if (ready) {
                    binding.currentTime.text = formatDuration(0)
                    binding.seekBar.progress = 0
                    mainHandler.removeCallbacksAndMessages(null)
                }
            }
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Splits the view into thirds, e.g. width 1080 gives 360: rawX at most 360 skips back, at
     * least 720 skips forward, anything between toggles. When zoomed, a double tap only resets the
     * zoom.
     */
    override fun onDoubleTap(event: MotionEvent) {
        val width = binding.gestureView.width
        val widthOneThird = width / 3
        if (binding.gestureView.controller.state.zoom == 1.0f) {
            // rawX is a screen coordinate compared with the view's width.
            if (event.rawX <= widthOneThird) {
                skipSeconds(false)
                showTapIndicator(binding.replay) // Show the replay icon on the left
            } else if (event.rawX >= width - widthOneThird) {
                skipSeconds(true)
                showTapIndicator(binding.forword) // Show the forward icon on the right
            } else {
                togglePlayback()
            }
        } else binding.gestureView.controller.resetState()
    }

    override fun onDown(event: MotionEvent) {
    }

    override fun onLongPress(event: MotionEvent) {
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen always pauses playback.
        pausePlayback()
    }

    /**
     * Only user drags act. With a player it seeks; without one it stores the target in
     * milliseconds and calls startPlayback, which builds the player.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            if (player != null) {
                if (!progressLocked) pendingProgress = progress
                seekTo(progress)
            }
            if (player == null) {
                positionMs = progress * 1000L
                startPlayback()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateLayoutPadding()
    }

    override fun onSingleTapConfirmed(event: MotionEvent) {
        // When the "Instant_Change" preference is true, single taps leave the overlay unchanged.
        val settings = requireActivity().applicationContext.getSharedPreferences("Gallery_Preference", 0)
        if (!settings.getBoolean("Instant_Change", false)) {
            fullscreen = !fullscreen
            onVisibilityChanged(fullscreen)
        }
    }

    override fun onSingleTapUp(event: MotionEvent) {
    }

    /**
     * Holds playback while the thumb is dragged; onStopTrackingTouch resumes it.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        if (player == null) return
        player?.setPlayWhenReady(false)
        tracking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (player == null) return
        // Resumes directly if the playing flag is set; otherwise goes through startPlayback.
        if (playing) player?.setPlayWhenReady(true)
        else startPlayback()
        tracking = false
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        try {
            // A fresh Surface is handed to the player; any exception is ignored.
            player?.setVideoSurface(Surface(binding.textureView.surfaceTexture))
        } catch (ignored: Exception) {
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    /**
     * Every touch on touchView is handed to the gesture detector, and its result says whether the
     * touch was consumed.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    fun updateDuration() {
        // The bar's maximum and the total label are both in seconds.
        binding.seekBar.max = durationSeconds
        binding.totalTime.text = formatDuration(durationSeconds)
        activity?.runOnUiThread(ActionRunner(this, 0))
    }

    /**
     * Hides the last indicator, shows the new one and restarts a 500 ms timer, so quick repeated
     * taps keep it visible longer.
     */
    fun showTapIndicator(imageView: ImageView) {
        tapIndicator?.alpha = 0f
        tapIndicator = imageView
        tapIndicator?.alpha = 1f

        hideHandler.removeCallbacksAndMessages(null)
        hideHandler.postDelayed(HighlightRunnable(this, 9), 500L)
    }

    /**
     * Acts only while the fragment is attached to an activity.
     */
    fun togglePlayback() {
        if (activity != null && isAdded) {
            if (playing)  pausePlayback()
            else startPlayback()
        }
    }

    /**
     * Position 0 never counts as ended, so a fresh player is not treated as finished; e.g.
     * position 60,000 with duration 60,000 returns true.
     */
    fun isPlaybackEnded(): Boolean {
        val pos = player?.currentPosition ?: 0L
        val dur = player?.duration ?: 0L
        return (pos != 0L) && (pos >= dur)
    }
}
