/*
 * Applies the theme chosen in the settings screen's radio group. The checked button selects a
 * Screen_Mode value, which is saved in Gallery_Preference, and the matching AppCompat night mode,
 * which takes effect at once. Every change also counts toward AdManager.displayCount.
 */
package app.gallery.action

import ads.AdManager
import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDelegate
import com.BelmeNex.activity.Activity_G_Settings

class ScreenModeListener(
    private val activity: Activity_G_Settings
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The counter is bumped before the checks below, so a change that is then ignored still
        // counts.
        AdManager.displayCount++
        group.findViewById<View>(checkedId) as RadioButton? ?: return
        // RadioGroup reports -1 when its selection is cleared, and nothing is saved in that case.
        if (checkedId > -0x1) {
            // Dark, light and follow-system radio buttons
            when (checkedId) {
                0x7f0a03f5 -> {
                    activity.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE).edit()
                        .putInt("Screen_Mode", 0x20).apply()
                    // 2 is MODE_NIGHT_YES, 1 below is MODE_NIGHT_NO and -1 is
                    // MODE_NIGHT_FOLLOW_SYSTEM; an id matching none of the three buttons changes
                    // nothing.
                    AppCompatDelegate.setDefaultNightMode(0x2)
                }
                0x7f0a03f6 -> {
                    activity.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE).edit()
                        .putInt("Screen_Mode", 0x10).apply()
                    AppCompatDelegate.setDefaultNightMode(0x1)
                }
                0x7f0a03f7 -> {
                    activity.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE).edit()
                        .putInt("Screen_Mode", -0x64).apply()
                    AppCompatDelegate.setDefaultNightMode(-0x1)
                }
            }
        }
    }
}
