/*
 * Holds the views of the video page, from the gesture frame and texture view through the seek bar
 * and time texts. inflate finds every one of them or throws, and the extra fields give some of
 * them a second name.
 */
package databinding

import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.BelmeNex.R
import com.alexvasilkov.gestures.views.GestureFrameLayout

/** Views of the video page with its playback controls (layout fragment_controls). */
class FragmentControlsBinding(
    @JvmField val root: RelativeLayout,
    @JvmField val gestureView: GestureFrameLayout,
    @JvmField val textureView: TextureView,
    @JvmField val thumb: ImageView,
    @JvmField val touchView: View,
    @JvmField val playButton: FrameLayout,
    @JvmField val playIcon: ImageView,
    @JvmField val controls: LinearLayout,
    @JvmField val seekBar: SeekBar,
    @JvmField val currentTime: TextView,
    @JvmField val replay: ImageView,
    @JvmField val forword: ImageView,
    @JvmField val totalTime: TextView
) {
    /**
     * Set once from the constructor arguments, these fields hold the same references, so
     * gestureFrame, playerView and gestureView are one view.
     */
    @JvmField val gestureFrame: GestureFrameLayout = gestureView
    @JvmField val playerView: GestureFrameLayout = gestureView
    @JvmField val touchOverlay: View = touchView
    @JvmField val positionText: TextView = currentTime

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentControlsBinding {
            // parent only lends its layout parameters; with attachToRoot false the view is not
            // added to it.
            val view = inflater.inflate(R.layout.fragment_controls, parent, false)
            // Each index in this array is the index into views and must line up with the
            // constructor call below: index 0, gesture_view, becomes gestureView and index 11,
            // total_time, becomes totalTime.
            val ids = intArrayOf(R.id.gesture_view, R.id.texture_view, R.id.thumb, R.id.touch_view, R.id.play_button,
                R.id.play_icon, R.id.controls, R.id.seek_bar, R.id.current_time, R.id.replay, R.id.forword, R.id.total_time)
            // Lookups run in array order, and the first missing id throws with that id's name.
            val views = ids.map {
                ViewBindings.findChildViewById<View>(view, it)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(it))
            }
            return FragmentControlsBinding(view as RelativeLayout, views[0] as GestureFrameLayout, views[1] as TextureView,
                views[2] as ImageView, views[3], views[4] as FrameLayout, views[5] as ImageView, views[6] as LinearLayout,
                views[7] as SeekBar, views[8] as TextView, views[9] as ImageView, views[10] as ImageView, views[11] as TextView)
        }
    }
}
