package app.conflicts

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import app.dialogs.ConflictDialogClickListener
import app.files.FileDirItem

/**
 * Asks what to do with fileDirItem, which already exists at the destination, and shows itself
 * at once. The choice (1 skip, 2 overwrite, 3 merge, 4 keep both) and "apply to all" go to
 * callback through ConflictDialogClickListener, which also stores them; the last stored choice
 * is preselected. "Apply to all" is offered only when showApplyToAll is set.
 */
class ConflictDialogState(
    val activity: Activity,
    val fileDirItem: FileDirItem,
    val showApplyToAll: Boolean,
    val callback: (Int, Boolean) -> Unit
) {
    val binding = Views(activity)

    init {
        val prefs = activity.applicationContext.getSharedPreferences("Gallery_Preference", 0)
        val selected = when (prefs.getInt("last_conflict_resolution", 1)) {
            2 -> binding.secondOptionButton
            3 -> binding.thirdOptionButton
            4 -> binding.fourthOptionButton
            else -> binding.firstOptionButton
        }
        binding.resolutionGroup.check(selected.id)
        binding.applyToAllCheckBox.isChecked = prefs.getBoolean("last_conflict_apply_to_all", true)
        binding.applyToAllCheckBox.visibility = if (showApplyToAll) View.VISIBLE else View.GONE
        AlertDialog.Builder(activity)
            .setTitle("\"" + fileDirItem.name + "\" already exists")
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok, ConflictDialogClickListener(this, 0))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The dialog's views: the four choices and the "apply to all" box. */
    class Views(activity: Activity) {
        val root = LinearLayout(activity)
        val resolutionGroup = RadioGroup(activity)
        val firstOptionButton = option(activity, "Skip")
        val secondOptionButton = option(activity, "Overwrite")
        val thirdOptionButton = option(activity, "Merge")
        val fourthOptionButton = option(activity, "Keep both")
        val applyToAllCheckBox = CheckBox(activity)

        init {
            root.orientation = LinearLayout.VERTICAL
            val padding = (16 * activity.resources.displayMetrics.density).toInt()
            root.setPadding(padding, padding, padding, 0)
            resolutionGroup.addView(firstOptionButton)
            resolutionGroup.addView(secondOptionButton)
            resolutionGroup.addView(thirdOptionButton)
            resolutionGroup.addView(fourthOptionButton)
            applyToAllCheckBox.text = "Apply to all"
            root.addView(resolutionGroup)
            root.addView(applyToAllCheckBox)
        }

        private fun option(activity: Activity, label: String): RadioButton {
            val button = RadioButton(activity)
            button.id = View.generateViewId()
            button.text = label
            return button
        }
    }
}
