/*
 * Builds and immediately shows a two-button message dialog whose buttons call back into two stored
 * actions. Each of the three constructors first stores the positive and negative actions, then
 * inflates dialog_message with the body text and creates an AlertDialog. The button listeners are
 * given this instance with kind 0 for positive and 1 for negative. They read positiveAction and
 * negativeAction only when clicked, so both fields must be assigned before show(), as every
 * constructor does.
 */
package app.dialog

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.gallery.action.AlbumResetAction
import app.gallery.action.PermissionSettingsAction
import com.BelmeNex.R

class ConfirmDialog {
    /**
     * Run by the positive button's listener, the one created with kind 0.
     */
    val positiveAction: () -> Unit
    /**
     * Run by the negative button's listener, the one created with kind 1.
     */
    val negativeAction: () -> Unit

    /**
     * Confirmation with OK and Cancel labels whose clicks go through ConfirmClickListener; message
     * becomes the title and text becomes the body.
     */
    constructor(
        activity: Activity,
        message: String,
        text: String,
        func: AlbumResetAction,
        owner: AlbumResetAction
    ) {
        this.positiveAction = func
        this.negativeAction = owner

        val view = activity.layoutInflater.inflate(R.layout.dialog_message, null)
        view.findViewById<TextView>(R.id.message)!!.text = text

        val builder = AlertDialog.Builder(
            activity,
            R.style.AlertDialogTheme
        )
            .setView(view)
            .setTitle(message)
            .setPositiveButton(
                R.string.ok,
                ConfirmClickListener(
                    this,
                    0
                )
            )
            .setNegativeButton(
                R.string.cancel,
                ConfirmClickListener(
                    this,
                    1
                )
            )
            .create()

        // Taps outside the dialog do not close it; key events go to DialogKeyListener with kind 1,
        // while the other constructors pass 3 and 2.
        builder.setCanceledOnTouchOutside(false)
        builder.setOnKeyListener(
            DialogKeyListener(
                this,
                1
            )
        )
        // Creating a ConfirmDialog both builds and displays the dialog, so no separate call is
        // needed.
        builder.show()
    }

    /**
     * Variant with caller-supplied labels: button names the positive button and doneText the
     * negative one, and clicks go through DialogClickListener.
     */
    constructor(
        activity: Activity,
        message: String,
        text: String,
        button: String,
        doneText: String,
        itemClick: () -> Unit,
        onClick: () -> Unit
    ) {
        this.positiveAction = itemClick
        this.negativeAction = onClick

        val view = activity.layoutInflater.inflate(R.layout.dialog_message, null)
        // As in the first constructor, message is the title and text is the body.
        view.findViewById<TextView>(R.id.message)!!.text = text

        val builder = AlertDialog.Builder(
            activity,
            R.style.AlertDialogTheme
        )
            .setView(view)
            .setTitle(message)
            .setPositiveButton(
                button,
                DialogClickListener(
                    this,
                    0
                )
            )
            .setNegativeButton(
                doneText,
                DialogClickListener(
                    this,
                    1
                )
            )
            .create()

        builder.setCanceledOnTouchOutside(false)
        builder.setOnKeyListener(
            DialogKeyListener(
                this,
                3
            )
        )
        builder.show()
    }

    /**
     * Permission-settings prompt with OK and Cancel; here title is the dialog title and message is
     * the body, and clicks go through ActionClickListener.
     */
    constructor(
        activity: Activity,
        title: String,
        message: String,
        callback: PermissionSettingsAction,
        owner: PermissionSettingsAction
    ) {
        this.positiveAction = callback
        this.negativeAction = owner

        val view = activity.layoutInflater.inflate(R.layout.dialog_message, null)
        view.findViewById<TextView>(R.id.message)!!.text = message

        val builder = AlertDialog.Builder(
            activity,
            R.style.AlertDialogTheme
        )
            .setView(view)
            .setTitle(title)
            .setPositiveButton(
                R.string.ok,
                ActionClickListener(
                    this,
                    0
                )
            )
            .setNegativeButton(
                R.string.cancel,
                ActionClickListener(
                    this,
                    1
                )
            )
            .create()

        builder.setCanceledOnTouchOutside(false)
        builder.setOnKeyListener(
            DialogKeyListener(
                this,
                2
            )
        )
        builder.show()
    }
}
