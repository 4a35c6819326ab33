package databinding

import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

/** Views of the settings screen (layout activity_settings), found by Activity_G_Settings. */
class SettingsBinding(
    @JvmField val rootLayout: CoordinatorLayout,
    @JvmField val secondaryActionText: TextView,
    @JvmField val primaryActionText: TextView,
    @JvmField val screenModeGroup: RadioGroup,
    @JvmField val albumSizeSwitch: SwitchCompat,
    @JvmField val centerCropSwitch: SwitchCompat,
    @JvmField val mediaPreviewSwitch: SwitchCompat,
    @JvmField val darkModeButton: RadioButton,
    @JvmField val lightModeButton: RadioButton,
    @JvmField val systemModeButton: RadioButton,
    @JvmField val toolbar: Toolbar
)
