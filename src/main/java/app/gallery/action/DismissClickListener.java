/*
 * Dialog click listener that dismisses the dialog whatever button index it receives.
 */
package app.gallery.action;

import android.content.DialogInterface;

import com.BelmeNex.activity.Activity_G_Album;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = Activity_G_Album.DEFAULT_VALUE;
        dialogInterface.dismiss();
    }
}
