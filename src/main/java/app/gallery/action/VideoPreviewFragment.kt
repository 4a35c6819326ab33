/*
 * Plays one video inside a zoomable preview page and drives its overlay controls. The player is
 * built on first play, from a content URI or a file path, and gets the TextureView surface either
 * at once or when the surface becomes available. The seek bar counts seconds while the player
 * counts milliseconds, so seekTo, seekBy and drags convert by 1000. Double taps on the screen
 * edges skip ten seconds. pausePlayer and resumePlayer keep the play icon, the keep-screen-on flag
 * and the saved position in step with the player.
 */
package app.gallery.action

import app.media.util.PostedTask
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
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import app.album.MediaItem
import app.listener.DelegatingClickListener
import app.listener.GestureListener as GestureDelegate
import app.media.util.MediaUtils
import app.gallery.tasks.ActionRunner
import com.BelmeNex.activity.Activity_G_Preivew
import java.io.File
import player.MediaSource
import player.Player
import player.PlayerBuilder

/**
 * Previews the MediaItem passed in the "media" argument. The player is built lazily and released
 * when the fragment is destroyed.
 */
class VideoPreviewFragment : CachingFragment(), SeekBar.OnSeekBarChangeListener, TextureView.SurfaceTextureListener, gestures.GestureCallbacks, View.OnTouchListener {
    lateinit var binding: databinding.FragmentControlsBinding
    lateinit var media: MediaItem
    var hideUi = false
    @JvmField var playing = false
    var preparing = false

    val hideHandler = Handler(Looper.getMainLooper())
    lateinit var gestureDetector: GestureDetector
    @JvmField var player: Player? = null
    /**
     * Starting at 1x1 keeps the ratio in updateVideoSize finite, at 1.0, before any other size is
     * set.
     */
    val videoSize = Point(1, 1)
    @JvmField var iconState = 0
    var duration = 0
    /**
     * Milliseconds; set on pause, on a seek while paused, and from the seek bar when no player
     * exists yet.
     */
    var position = 0L

    var seekLocked = false
    var pendingSeek = 0
    var uiReady = false
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField var tracking = false

    var lastIcon: ImageView? = null

    /**
     * Emptied by clearCache whenever the view is destroyed.
     */
    val entries = java.util.LinkedHashMap<Any, Any?>()

    override fun onUpOrCancel(event: MotionEvent?) {
    }

    override fun clearCache() {
        entries.clear()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // A true argument means the UI is being hidden: the controls fade to alpha 0 and the seek
        // bar stops reporting to this fragment. False makes the controls visible before they fade
        // in.
        hideUi = visible
        if (!visible) {
            binding.controls.visibility = 0
        }
        binding.seekBar.setOnSeekBarChangeListener(if (visible) null else this)
        val shouldHide = visible
        val targetAlpha = if (shouldHide) 0.0f else 1.0f
        binding.controls.animate().alpha(targetAlpha).start()
    }

    fun seekBy(forward: Boolean) {
        val player = player
        if (player == null) {
            resumePlayer()
            return
        }
        position = 0L
        val sign = if (forward) 1 else -1
        // At 25,300 ms a forward skip gives round(35.3) = 35, capped to 30 for a 30,000 ms video;
        // at 4,000 ms a backward skip gives -6, raised to 0.
        val skipSec = Math.round((player.currentPosition + sign * 10_000) / 1000f)
        val clamped = Math.max(Math.min(player.duration.toInt() / 1000, skipSec), 0)
        seekTo(clamped)
        if (!playing) togglePlayback()
    }

    fun startPlayer() {
        val activity = activity
        if (activity != null && player == null) {
            player = PlayerBuilder(requireContext()).build()
            val uri: Uri = if (app.callback.StringUtils.startsWith(media.path, "content://", false)) {
                Uri.parse(media.path)
            } else {
                Uri.fromFile(File(media.path))
            }
            player!!.setMediaSources(MediaSource.fromUri(uri))
            player!!.prepare()
            preparing = true
            // If the texture is not ready yet, onSurfaceTextureAvailable attaches it later.
            if (binding.textureView.surfaceTexture != null) {
                player!!.setVideoSurface(Surface(binding.textureView.surfaceTexture))
            }
            player!!.listeners.add(app.listener.PlayerEventListener(this, 2))
        }
    }

    fun pausePlayer() {
        if (player == null) return
        if (!isEnded()) player?.setPlayWhenReady(false)
        binding.playIcon.setImageResource(R.drawable.btn_control_audio_play_selector)
        binding.playIcon.animate().alpha(1f).start()
        // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON; resumePlayer sets it again.
        activity?.window?.clearFlags(128)
        val currentPosition = player?.currentPosition ?: 0L
        position = currentPosition
    }

    fun resumePlayer() {
        // With no player, one is built and prepared first; play-when-ready then starts it once
        // it is prepared.
        if (player == null) {
            startPlayer()
        }

        // The thumbnail covers the texture until the first resume and is hidden only once; this
        // second startPlayer call does nothing when a player already exists.
        val imageView = binding.thumb
        if (imageView.visibility == View.VISIBLE) {
            binding.thumb.visibility = 8
            startPlayer()
        }

        // Resuming a finished video restarts it from 0.
        if (isEnded()) seekTo(0)
        binding.playIcon.setImageResource(R.drawable.btn_control_audio_pause_selector)
        binding.playIcon.animate().alpha(0f).start()
        player?.setPlayWhenReady(true)
        activity?.window?.addFlags(128)
    }

    fun updateBottomInset() {
        val realMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getRealMetrics(realMetrics)
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        var navBarHeight = 0
        // A gap between the real display size and the app's usable size is taken to mean an
        // on-screen navigation bar, whose height comes from the system dimen resource.
        if (realMetrics.widthPixels - displayMetrics.widthPixels > 0 || realMetrics.heightPixels - displayMetrics.heightPixels > 0) {
            val resources = requireContext().resources
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) {
                navBarHeight = resources.getDimensionPixelSize(resourceId)
            }
        }
        val list = requireActivity().applicationContext
            .getSharedPreferences("Gallery_Preference", 0)
            .getBoolean("Media_List_Show_Preview", true)
        var marginPx = (if (list) resources.getDimension(R.dimen.thumbnail_size) else 0.0f).toInt()
        val sidePadding: Int
        // 2 is Configuration.ORIENTATION_LANDSCAPE. In portrait the bar height is added to the
        // bottom margin; in landscape it pads both sides. E.g. an 80 px thumbnail_size and a 48 px
        // bar give margin 128 and padding 0 in portrait, and margin 80 and padding 48 in
        // landscape.
        if (resources.configuration.orientation != 2) {
            marginPx += navBarHeight
            sidePadding = 0
        } else {
            sidePadding = navBarHeight
        }
        binding.controls.setPadding(sidePadding, 0, sidePadding, 0)
        val params = binding.controls.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, 0, 0, marginPx)
        if (!hideUi) {
            binding.controls.visibility = 0
        } else {
            binding.controls.visibility = 8
        }
    }

    fun seekTo(progress: Int) {
        // With no player, only the seek bar and the time label change.
        player?.seekTo(progress * 1000.toLong())
        binding.seekBar.progress = progress
        val durationText = MediaUtils.formatDuration(progress)
        binding.currentTime.text = durationText
        // While paused, the player's current position is saved; with no player it becomes 0.
        if (!playing) {
            val currentPosition = player?.currentPosition ?: 0L
            position = currentPosition
        }
    }

    fun updateVideoSize() {
        if (activity == null) return
        val videoW = videoSize.x
        val videoH = videoSize.y
        val videoRatio = videoW.toFloat() / videoH
        val displayMetrics = DisplayMetrics()
        val display = activity?.windowManager?.defaultDisplay
        display?.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        val screenW = screenWidth.toFloat()
        val screenH = screenHeight.toFloat()
        val layoutParams = binding.textureView.layoutParams
        val videoAspect = videoRatio
        val screenAspect = screenW / screenH
        // Fits the video inside the screen and keeps its ratio: a 1920x1080 video on a 1080x2340
        // portrait screen is the wider one (1.78 > 0.46), so it gets width 1080 and height 607.
        if (videoAspect > screenAspect) {
            val newHeight: Float
            layoutParams.width = screenWidth
            newHeight = screenW / videoRatio
            layoutParams.height = newHeight.toInt()
        } else {
            val newWidth: Float
            newWidth = videoRatio * screenH
            layoutParams.width = newWidth.toInt()
            layoutParams.height = screenHeight
        }
        binding.textureView.layoutParams = layoutParams
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateVideoSize()
        updateBottomInset()
        binding.gestureFrame.viewTreeObserver.addOnGlobalLayoutListener(app.listener.PreviewLayoutListener(this, 5))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = databinding.FragmentControlsBinding.inflate(inflater, container)
        // The "media" argument must hold a MediaItem; otherwise the cast throws.
        val item = requireArguments().getSerializable("media")
        media = item as MediaItem

        com.bumptech.glide.Glide.with(requireContext()).load(media.path).into(binding.thumb)
        binding.seekBar.setOnSeekBarChangeListener(this)
        val listener = DelegatingClickListener(this, 11)
        binding.playButton.setOnClickListener(listener)
        binding.gestureFrame.controller.setOnGesturesListener(gestures.GestureCallbacks.Listener(this))
        gestureDetector = GestureDetector(activity, GestureDelegate(this, 2))
        uiReady = true
        binding.touchOverlay.setOnTouchListener(this)
        // Bit 4 is View.SYSTEM_UI_FLAG_FULLSCREEN, so the controls start hidden when the host is
        // already full screen.
        hideUi = (requireActivity().window.decorView.systemUiVisibility and 4) == 4
        updateVideoSize()
        updateBottomInset()
        binding.textureView.surfaceTextureListener = this
        val visibility = if (hideUi) 8 else 0
        binding.controls.visibility = visibility
        duration = media.duration.toInt()
        // duration must be set before initProgress, which uses it as the seek bar maximum;
        // seekTo(0) then shows the start time without any player.
        initProgress()
        seekTo(0)
        return binding.root
    }

    override fun onDestroy() {
        // The player is released whenever this fragment instance is destroyed.
        if (activity != null) {
            pausePlayer()
            player?.stop()
            player?.release()
            player = null
            // uiReady becomes true only after onCreateView has bound the views, so a fragment
            // destroyed before that skips the UI reset.
            if (uiReady) {
                val durationText = MediaUtils.formatDuration(0)
                binding.currentTime.text = durationText
                binding.seekBar.progress = 0
                mainHandler.removeCallbacksAndMessages(null)
            }
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onDoubleTap(event: MotionEvent) {
        val width = binding.gestureFrame.width
        val threshold = width / 3
        // Edge skips apply only at zoom 1.0; a double tap on a zoomed frame resets the zoom
        // instead.
        val shouldSeekBack = binding.gestureFrame.controller.state.zoom == 1.0f
        if (shouldSeekBack) {
            // With a 1080 px frame the threshold is 360: rawX up to 360 seeks back, rawX from 720
            // seeks forward, and anything in between toggles playback.
            val direction = when {
                event.rawX <= threshold -> false
                event.rawX >= width - threshold -> true
                else -> { togglePlayback(); return }
            }
            seekBy(direction)
            val icon: ImageView = if (direction) binding.forword else binding.replay
            showIconFade(icon)
            return
        }
        binding.gestureFrame.controller.resetState()
    }

    override fun onDown(event: MotionEvent) {
    }

    override fun onLongPress(event: MotionEvent) {
    }

    override fun onPause() {
        super.onPause()
        pausePlayer()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only user drags act. With a player, a drag seeks at once; before any player exists, a
        // drag stores the position (e.g. progress 12 gives 12,000 ms) and resumePlayer builds the
        // player.
        if (fromUser) {
            if (this.player != null) {
                if (!seekLocked) {
                    pendingSeek = progress
                }
                seekTo(progress)
            } else {
                val sec = progress
                position = sec * 1000L
                resumePlayer()
            }
        } else return
    }
    override fun onResume() {
        super.onResume()
        updateBottomInset()
    }

    override fun onSingleTapConfirmed(event: MotionEvent) {
        // Taps change the host's chrome only while the Instant_Change preference is off, which is
        // its default.
        if (!requireActivity().applicationContext
                .getSharedPreferences("Gallery_Preference", 0)
                .getBoolean("Instant_Change", false) && activity is Activity_G_Preivew) {
            // Other hosts, such as the slide show, ignore the tap.
            val activity = activity as Activity_G_Preivew
            // Flipping controlsHidden picks the systemUiVisibility value and the action bar state
            // below, and updateControls is called afterwards in both cases.
            activity.controlsHidden = !activity.controlsHidden
            if (activity.controlsHidden) {
                activity.window.decorView.systemUiVisibility = 3847
                activity.supportActionBar?.hide()
            } else {
                activity.supportActionBar?.show()
                activity.window.decorView.systemUiVisibility = 1792
            }
            activity.updateControls()
        }
    }

    override fun onSingleTapUp(event: MotionEvent) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        val p = player ?: return
        // Playback is held while the thumb is dragged, without changing playing or the play icon.
        p.setPlayWhenReady(false)
        tracking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val p = player ?: return
        // On release, a video that was playing resumes; one that was paused is started through
        // resumePlayer, which also swaps the icon.
        if (playing) {
            p.setPlayWhenReady(true)
        } else {
            resumePlayer()
        }
        tracking = false
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        try {
            val p = player
            if (p != null) {
                // Only an existing player is given the surface here; startPlayer handles the case
                // where the surface came first.
                p.setVideoSurface(Surface(binding.textureView.surfaceTexture))
            }
        } catch (e: Exception) {}
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true;
    }

    override fun onSurfaceTextureSizeChanged(tex: SurfaceTexture, width: Int, height: Int) {

    }

    override fun onSurfaceTextureUpdated(tex: SurfaceTexture) {

    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // The overlay's touches are consumed only when the gesture detector reports handling them.
        return gestureDetector.onTouchEvent(event)
    }

    fun initProgress() {
        // The bar's maximum is the media duration, in the same unit that seekTo treats as seconds.
        binding.seekBar.max = duration
        val text = MediaUtils.formatDuration(duration)
        binding.totalTime.text = text
        getActivity()?.runOnUiThread(ActionRunner(this, 10))
    }

    fun showIconFade(icon: ImageView) {
        // Only one skip icon shows at a time: the previous icon is hidden at once and its pending
        // delayed task is dropped before a new one is posted 500 ms out.
        lastIcon?.alpha = 0f
        lastIcon = icon
        icon.alpha = 1f
        hideHandler.removeCallbacksAndMessages(null)
        hideHandler.postDelayed(PostedTask(this, 14), 500)
    }

    fun togglePlayback() {
        if (activity != null && isAdded) {
            if (playing) pausePlayer() else resumePlayer()
        }
    }

    fun isEnded(): Boolean {
        val currentPosition = player?.currentPosition ?: 0L
        val duration = player?.duration ?: 0L
        val playing = currentPosition
        // A position of 0 never counts as ended, so a fresh or missing player is not ended; e.g.
        // 30,000 of 30,000 ms is ended.
        return playing != 0L && playing >= duration
    }
}
