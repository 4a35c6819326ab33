/*
 * Handles two clicks on the settings screen, and each first increments AdManager.displayCount.
 * Type 0 opens the privacy policy URL string resource with an ACTION_VIEW intent. Any other type
 * inflates the date format dialog, binds its views and labels each radio button. It then checks
 * the button matching the saved format and shows an AlertDialog whose Save button is handled by
 * MultiActionClickListener through a shared reference to the bound views.
 */
package app.gallery.action

import com.BelmeNex.R
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import androidx.viewbinding.ViewBindings
import ads.AdManager
import app.binding.DateFormatViews
import app.dialog.MultiActionClickListener
import com.BelmeNex.activity.Activity_G_Settings
import kotlin.jvm.internal.Ref

class SettingsClickListener(
    @JvmField val activity: Activity_G_Settings,
    @JvmField val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val activity = this.activity
        when (type) {
            0 -> {
                AdManager.displayCount++
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            activity
                                .resources
                                .getString(R.string.privacy_policy_url)
                        )
                    )
                )
            }
            else -> {
                AdManager.displayCount++
                val ref: Ref.ObjectRef<DateFormatViews> = Ref.ObjectRef()
                // The layout is inflated without a parent because it becomes the AlertDialog's
                // content view.
                val layoutPlain: View = activity.layoutInflater.inflate(R.layout.dialog_date_format, null, false)
                // Id of the first view that is missing from the layout
                var missingId = R.id.date_mdy_slash
                // Each lookup first stores its id in missingId, and return@bind leaves the block
                // on a null result. That way missingId names exactly the absent view. When every
                // view is found, the return at the end skips the throw.
                run bind@{
                    val mdySlashButton = ViewBindings.findChildViewById<RadioButton>(layoutPlain, R.id.date_mdy_slash) ?: return@bind
                    missingId = R.id.date_month_name_day_year
                    val monthDayYearButton = ViewBindings.findChildViewById<RadioButton>(layoutPlain, R.id.date_month_name_day_year) ?: return@bind
                    missingId = R.id.date_dmy_dot
                    val dmyDotButton = ViewBindings.findChildViewById<RadioButton>(layoutPlain, R.id.date_dmy_dot) ?: return@bind
                    missingId = R.id.date_dmy_slash
                    val dmySlashButton = ViewBindings.findChildViewById<RadioButton>(layoutPlain, R.id.date_dmy_slash) ?: return@bind
                    missingId = R.id.date_day_month_name_year
                    val dayMonthYearButton = ViewBindings.findChildViewById<RadioButton>(layoutPlain, R.id.date_day_month_name_year) ?: return@bind
                    missingId = R.id.date_ymd_dash
                    val ymdDashButton = ViewBindings.findChildViewById<RadioButton>(layoutPlain, R.id.date_ymd_dash) ?: return@bind
                    missingId = R.id.date_mdy_dash
                    val mdyDashButton = ViewBindings.findChildViewById<RadioButton>(layoutPlain, R.id.date_mdy_dash) ?: return@bind
                    missingId = R.id.date_dmy_dash
                    val dmyDashButton = ViewBindings.findChildViewById<RadioButton>(layoutPlain, R.id.date_dmy_dash) ?: return@bind
                    missingId = R.id.date_format_group
                    val radioGroup = ViewBindings.findChildViewById<RadioGroup>(layoutPlain, R.id.date_format_group) ?: return@bind
                    missingId = R.id.dialog_content
                    // dialog_content is only checked for presence and is not kept in
                    // DateFormatViews.
                    ViewBindings.findChildViewById<LinearLayout>(layoutPlain, R.id.dialog_content) ?: return@bind

                    // The root is cast to ScrollView, so a layout with a different root type
                    // throws ClassCastException here.
                    ref.element = DateFormatViews(
                        layoutPlain as ScrollView,
                        mdySlashButton,
                        monthDayYearButton,
                        dmyDotButton,
                        dmySlashButton,
                        dayMonthYearButton,
                        ymdDashButton,
                        mdyDashButton,
                        dmyDashButton,
                        radioGroup
                    )
                    // Each button gets its label from e_2.r applied to its own pattern. The same
                    // pattern strings are the values matched against the saved preference below.
                    dmySlashButton.text = com.bumptech.glide.e_2.r("dd/MM/yyyy")
                    dmyDashButton.text = com.bumptech.glide.e_2.r("dd-MM-yyyy")
                    mdyDashButton.text = com.bumptech.glide.e_2.r("MM-dd-yyyy")
                    dmyDotButton.text = com.bumptech.glide.e_2.r("dd.MM.yyyy")
                    monthDayYearButton.text = com.bumptech.glide.e_2.r("MMMM d yyyy")
                    ymdDashButton.text = com.bumptech.glide.e_2.r("yyyy-MM-dd")
                    dayMonthYearButton.text = com.bumptech.glide.e_2.r("d MMMM yyyy")
                    mdySlashButton.text = com.bumptech.glide.e_2.r("MM/dd/yyyy")
                    // Reads Date_Formate from Gallery_Preference in private mode, defaulting to
                    // dd.MM.yyyy. A stored yyyy-MM-dd checks the ymd dash button. MM/dd/yyyy, any
                    // unknown string, and a null that toString turns into the text null all fall
                    // to the mdy slash button.
                    val checkedButton = when (activity.applicationContext.getSharedPreferences(
                        "Gallery_Preference",
                        0
                    ).getString("Date_Formate", "dd.MM.yyyy").toString()) {
                        "MM-dd-yyyy" -> mdyDashButton
                        "dd/MM/yyyy" -> dmySlashButton
                        "yyyy-MM-dd" -> ymdDashButton
                        "d MMMM yyyy" -> dayMonthYearButton
                        "dd-MM-yyyy" -> dmyDashButton
                        "MMMM d yyyy" -> monthDayYearButton
                        "dd.MM.yyyy" -> dmyDotButton
                        else -> mdySlashButton
                    }
                    checkedButton.isChecked = true

                    // Cancel has no listener, so it only closes the dialog. Save hands the same
                    // ref to MultiActionClickListener with 0.
                    AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                        .setTitle(R.string.date_format)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(
                            R.string.save,
                            MultiActionClickListener(0, activity, ref)
                        )
                        .setView(ref.element.root)
                        .create()
                        .show()
                    return
                }
                // This is reached only when a lookup returned null, and the message carries the
                // full resource name of that id.
                val resourceName = layoutPlain.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        }
    }
}
