/*
 * Toggles fullscreen in the preview activity when the image view (mode 0) or the GIF container
 * (any other mode) is tapped; MediaPreviewFragment attaches one listener of each kind. Both
 * branches run the same steps: flip controlsHidden, apply one of two system UI flag sets to the
 * decor view, hide or show the support action bar, then call updateControls.
 */
package app.gallery.action

import android.view.View
import com.BelmeNex.activity.Activity_G_Preivew

class FullscreenToggleListener(
    val fragment: MediaPreviewFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Tap on the image view toggles fullscreen
                val d = this.fragment
                // A tap that arrives after the fragment is detached, or in another host such as
                // the slide show, is ignored.
                if (d.activity is Activity_G_Preivew) {
                    val activityG_Preivew = d.activity as Activity_G_Preivew
                    // The flag is flipped first, so the branch below acts on the new state: true
                    // enters fullscreen and false leaves it.
                    activityG_Preivew.controlsHidden = !activityG_Preivew.controlsHidden
                    if (activityG_Preivew.controlsHidden) {
                        // Entering fullscreen sets the flags and then hides the action bar.
                        // Leaving shows the bar first and then sets the flags.
                        activityG_Preivew.getWindow().getDecorView()
                            .setSystemUiVisibility(3847)
                        val s = activityG_Preivew.getSupportActionBar()
                        if (s != null) {
                            s.hide()
                        }
                    } else {
                        val s2 = activityG_Preivew.getSupportActionBar()
                        if (s2 != null) {
                            s2.show()
                        }
                        activityG_Preivew.getWindow().getDecorView()
                            .setSystemUiVisibility(1792)
                    }
                    // This runs after either branch, so the activity's other controls always
                    // follow the new controlsHidden value.
                    activityG_Preivew.updateControls()
                }
            }

            else -> {
                // Tap on the GIF container toggles fullscreen
                val d2 = this.fragment
                if (d2.activity is Activity_G_Preivew) {
                    val activityG_Preivew2 = d2.activity as Activity_G_Preivew
                    // These steps match mode 0, so any change to the toggle has to be made in both
                    // branches.
                    activityG_Preivew2.controlsHidden = !activityG_Preivew2.controlsHidden
                    if (activityG_Preivew2.controlsHidden) {
                        activityG_Preivew2.getWindow().getDecorView()
                            .setSystemUiVisibility(3847)
                        val s3 = activityG_Preivew2.getSupportActionBar()
                        if (s3 != null) {
                            s3.hide()
                        }
                    } else {
                        val s4 = activityG_Preivew2.getSupportActionBar()
                        if (s4 != null) {
                            s4.show()
                        }
                        activityG_Preivew2.getWindow().getDecorView()
                            .setSystemUiVisibility(1792)
                    }
                    activityG_Preivew2.updateControls()
                }
            }
        }
    }
}
