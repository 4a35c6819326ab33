package app.prompts

import androidx.appcompat.app.AlertDialog

/**
 * A shown prompt and the action its button runs after dismissing it.
 */
class DialogHolder(val dialog: AlertDialog?, val action: () -> Unit)
