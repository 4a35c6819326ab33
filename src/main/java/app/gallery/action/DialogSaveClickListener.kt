/*
 * Handles the positive-button click of several dialogs, with type choosing the behavior. Types 0
 * to 2 read an interval, an animation choice and a loop switch from a slideshow dialog and
 * validate the interval. On success they start Activity_G_SlideShow with those settings and
 * dismiss the dialog. On failure they put an error on the interval field and leave the dialog
 * open. Type 3 and every other type pass a non-empty tag selection to SaveTagsTask on a background
 * runner, or show a toast when nothing is selected.
 */
package app.gallery.action

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import dialogs.DialogViews
import app.gallery.MediaAdapter2
import app.gallery.MediaGridAdapter2
import app.gallery.SaveTagsTask
import app.listener.AnimationModel
import tasks.BackgroundRunner as ThreadUtils
import com.BelmeNex.activity.ActivityTagList
import com.BelmeNex.activity.Activity_G_AlbumMedia
import com.BelmeNex.activity.Activity_G_Preivew
import com.BelmeNex.slideShow.Activity_G_SlideShow
import com.google.android.gms.internal.ads.k6_2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.HashMap

/**
 * Type decides how captured and owner are cast on each click. Type 0 expects DialogViews with
 * ActivityTagList, type 1 DialogViews with Activity_G_AlbumMedia, and type 2 a k6_2 holder with
 * Activity_G_Preivew. Type 3 expects a HashMap with MediaAdapter2, and any other value a HashMap
 * with MediaGridAdapter2. A mismatched pair throws ClassCastException only when the button is
 * clicked, not at construction.
 */
class DialogSaveClickListener(
    @JvmField val captured: Any?,
    @JvmField val owner: Any?,
    @JvmField val dialog: Dialog,
    @JvmField val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val dialog: Dialog = this.dialog
        val owner = this.owner
        val captured = this.captured
        when (type) {
            0 -> {
                val holder = captured as DialogViews
                val activity = owner as ActivityTagList
                // The interval is read as text so it can be checked before Integer.parseInt runs
                // while the intent is built.
                val text: String = (holder.intervalInput as TextInputEditText).text.toString()
                // The selected spinner item must be an AnimationModel, and its type value is sent
                // to the slideshow as AnimationType.
                val animationModel: AnimationModel = (holder.animationSpinner as Spinner).selectedItem as AnimationModel
                val intervalLayout = holder.intervalLayout as TextInputLayout
                // Empty text is rejected before parsing and zero is rejected as an interval.
                // Text that is not an integer is rejected as well.
                if (text != "" && (text.toIntOrNull() ?: 0) != 0) {
                    // Clearing the error first removes a message left by an earlier rejected
                    // attempt, for example typing 0 and then 5.
                    intervalLayout.error = null
                    intervalLayout.isErrorEnabled = false
                    // The media extra is copied from the path extra this activity was started
                    // with, and isParentPath is always false. isTitle and title are forwarded
                    // unchanged, with isTitle defaulting to false when absent. For input 5 the
                    // slideshow receives IntervalTime 5.
                    activity.startActivity(
                        Intent(activity, Activity_G_SlideShow::class.java)
                            .putExtra("media", activity.intent.getStringExtra("path"))
                            .putExtra("IntervalTime", Integer.parseInt(text))
                            .putExtra("AnimationType", animationModel.type)
                            .putExtra("LoopSlideshow", (holder.loopSwitch as SwitchCompat).isChecked)
                            .putExtra("isParentPath", false)
                            .putExtra("isTitle", activity.intent.getBooleanExtra("isTitle", false))
                            .putExtra("title", activity.intent.getStringExtra("title"))
                    )
                    // The dialog is dismissed only after the slideshow is launched, so a rejected
                    // interval keeps it visible for correction.
                    dialog.dismiss()
                } else {
                    intervalLayout.error = "Interval should not be empty or 0(Zero)"
                }
            }
            1 -> {
                val holder = captured as DialogViews
                val activity_g_album_media = owner as Activity_G_AlbumMedia
                val text: String = (holder.intervalInput as TextInputEditText).text.toString()
                val animationModel: AnimationModel = (holder.animationSpinner as Spinner).selectedItem as AnimationModel
                val intervalLayout = holder.intervalLayout as TextInputLayout
                // This uses the same check as type 0: 10 passes, while an empty field, 0 or 1.5
                // show the error.
                if (text != "" && (text.toIntOrNull() ?: 0) != 0) {
                    intervalLayout.error = null
                    intervalLayout.isErrorEnabled = false
                    activity_g_album_media.startActivity(
                        Intent(activity_g_album_media, Activity_G_SlideShow::class.java).putExtra(
                            "media",
                            activity_g_album_media.intent.getStringExtra("path")
                        ).putExtra("IntervalTime", Integer.parseInt(text)).putExtra(
                            "AnimationType",
                            animationModel.type
                        ).putExtra(
                            "LoopSlideshow",
                            (holder.loopSwitch as SwitchCompat).isChecked
                        ).putExtra("isParentPath", false).putExtra(
                            "isTitle",
                            activity_g_album_media.intent.getBooleanExtra("isTitle", false)
                        ).putExtra(
                            "title",
                            activity_g_album_media.intent.getStringExtra("title")
                        )
                    )
                    dialog.dismiss()
                } else {
                    intervalLayout.error = "Interval should not be empty or 0(Zero)"
                }
            }
            2 -> {
                val k6 = captured as k6_2
                val activity_g_preivew = owner as Activity_G_Preivew
                // Here the text field, spinner, switch and layout come from the k6_2 holder
                // instead of DialogViews. The casts fix which of its fields plays which role.
                val text: String = (k6.e as TextInputEditText).text.toString()
                val animationModel3: AnimationModel = (k6.f as Spinner).selectedItem as AnimationModel
                val intervalLayout = k6.h as TextInputLayout
                if (text != "" && (text.toIntOrNull() ?: 0) != 0) {
                    intervalLayout.error = null
                    intervalLayout.isErrorEnabled = false
                    // Unlike types 0 and 1, media is the path of the preview's current item, not
                    // an intent extra. A null current media throws NullPointerException before
                    // anything launches, after the error has already been cleared.
                    val obj2 = activity_g_preivew.getCurrentMedia()!!
                    activity_g_preivew.startActivity(
                        Intent(activity_g_preivew, Activity_G_SlideShow::class.java).putExtra(
                            "media",
                            obj2.path
                        ).putExtra("IntervalTime", Integer.parseInt(text)).putExtra(
                            "AnimationType",
                            animationModel3.type
                        ).putExtra(
                            "LoopSlideshow",
                            (k6.g as SwitchCompat).isChecked
                        ).putExtra("isParentPath", false).putExtra(
                            "isTitle",
                            activity_g_preivew.intent.getBooleanExtra("isTitle", false)
                        ).putExtra(
                            "title",
                            activity_g_preivew.intent.getStringExtra("title")
                        )
                    )
                    dialog.dismiss()
                } else {
                    intervalLayout.error = "Interval should not be empty or 0(Zero)"
                }
            }
            3 -> {
                val selectedTags = captured as HashMap<*, *>
                val adapter = owner as MediaAdapter2
                // An empty selection only shows the toast and leaves the dialog open.
                if (selectedTags.isEmpty()) {
                    Toast.makeText(adapter.activity, "Select at least one tag.", Toast.LENGTH_SHORT).show()
                } else {
                    // The dialog is handed to the task instead of being dismissed here. The last
                    // argument is 0 for MediaAdapter2, versus 1 for MediaGridAdapter2 in the
                    // branch below.
                    ThreadUtils.runInBackground(SaveTagsTask(adapter, selectedTags, dialog, 0))
                }
            }
            else -> {
                val selectedTags = captured as HashMap<*, *>
                val adapter2 = owner as MediaGridAdapter2
                if (selectedTags.isEmpty()) {
                    Toast.makeText(adapter2.activity, "Select at least one tag.", Toast.LENGTH_SHORT).show()
                } else {
                    ThreadUtils.runInBackground(SaveTagsTask(adapter2, selectedTags, dialog, 1))
                }
            }
        }
    }
}
