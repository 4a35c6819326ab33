/*
 * Dialog button listener with two behaviors chosen by kind. Kind 0 reads the conflict dialog's
 * radio group and apply-to-all checkbox, stores both in Gallery_Preference as the last choice,
 * then passes them to the state's callback. Any other kind dismisses the holder's dialog and runs
 * its action.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import app.conflicts.ConflictDialogState
import app.prompts.DialogHolder

/**
 * owner is cast by kind, so it must be a ConflictDialogState for kind 0 and a DialogHolder
 * otherwise, or onClick throws ClassCastException.
 */
class ConflictDialogClickListener(val owner: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val state = owner as ConflictDialogState
                val binding = state.binding
                val checkedId = binding.resolutionGroup.checkedRadioButtonId
                // Maps the checked option to its resolution code, 2 when none of the others is checked
                val resolution = when (checkedId) {
                    binding.firstOptionButton.id -> 1
                    binding.thirdOptionButton.id -> 3
                    binding.fourthOptionButton.id -> 4
                    else -> 2
                }
                val applyToAll = binding.applyToAllCheckBox.isChecked
                val context: Context = state.activity
                // Mode 0 is private; apply() writes asynchronously.
                context.applicationContext.getSharedPreferences("Gallery_Preference", 0).edit()
                    .putBoolean("last_conflict_apply_to_all", applyToAll).apply()
                context.applicationContext.getSharedPreferences("Gallery_Preference", 0).edit()
                    .putInt("last_conflict_resolution", resolution).apply()
                state.callback(resolution, applyToAll)
            }
            else -> {
                val holder = owner as DialogHolder
                // A null dialog skips dismissal, but the action still runs.
                holder.dialog?.dismiss()
                holder.action()
            }
        }
    }
}
