/*
 * Shared checked-change listener whose mode selects the action. Modes 0 to 2 save the switch state
 * as a boolean in Gallery_Preference under a key that depends on the mode. Any other mode forwards
 * the event to a Chip. The owner must be the settings activity for modes 0 to 2 and a Chip
 * otherwise, or the cast throws ClassCastException.
 */
package app.gallery.action

import ads.AdManager
import android.content.Context
import android.view.KeyEvent
import android.widget.CompoundButton
import com.BelmeNex.activity.Activity_G_Settings
import com.google.android.material.chip.Chip
import com.google.android.material.chip.g

class SettingsToggleListener(private val owner: KeyEvent.Callback, private val mode: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                val context = owner as Activity_G_Settings
                AdManager.displayCount++
                context.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE).edit()
                    .putBoolean("Album_Size_Show", isChecked).apply()
            }
            1 -> {
                val context = owner as Activity_G_Settings
                AdManager.displayCount++
                context.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE).edit()
                    .putBoolean("Center_Crop_Thumb", isChecked).apply()
            }
            // Unlike modes 0 and 1, this preference change does not bump AdManager.displayCount.
            2 -> {
                val context = owner as Activity_G_Settings
                context.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE).edit()
                    .putBoolean("Media_List_Show_Preview", isChecked).apply()
            }
            else -> (owner as Chip).g?.onCheckedChanged(button, isChecked)
        }
    }
}
