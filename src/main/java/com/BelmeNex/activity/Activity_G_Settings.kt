/*
 * Builds the settings screen by hand: it inflates the layout, fetches each required child view
 * (throwing if any is absent) and wraps them in a SettingsBinding. The toolbar is then set up as
 * the action bar with an up arrow. Stored preferences set the initial state of the switches and
 * the screen-mode radio group, and only after that are the change listeners attached, so loading
 * the saved state does not run them. Back and up navigation both go through onBackPressed, which
 * also updates AdManager.
 */
package com.BelmeNex.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import ads.AdManager
import com.BelmeNex.R
import app.gallery.action.ScreenModeListener
import app.gallery.action.SettingsClickListener
import app.gallery.action.SettingsToggleListener
import databinding.SettingsBinding
import app.util.AppUtils.Companion.getPrefs
import app.util.AppUtils.Companion.isCenterCropThumb

class Activity_G_Settings : AppCompatActivity() {
    /**
     * Assigned once in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_settings, null, false)
        // Every child view is required; a missing one fails with its resource name
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // The date_format_button view is held as secondaryActionText and privacy_policy_button as
        // primaryActionText, and the click listeners below use those names.
        val secondaryActionText = ViewBindings.findChildViewById<TextView>(view, R.id.date_format_button)
            ?: throw missingView(R.id.date_format_button)
        val primaryActionText = ViewBindings.findChildViewById<TextView>(view, R.id.privacy_policy_button)
            ?: throw missingView(R.id.privacy_policy_button)
        val screenModeGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.screen_mode_group)
            ?: throw missingView(R.id.screen_mode_group)
        // These two views are only checked for presence and are not kept in the binding, but the
        // screen still fails to open without them.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.settings_content)
            ?: throw missingView(R.id.settings_content)
        ViewBindings.findChildViewById<NestedScrollView>(view, R.id.settings_scroll)
            ?: throw missingView(R.id.settings_scroll)
        val albumSizeSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.album_size_switch)
            ?: throw missingView(R.id.album_size_switch)
        val centerCropSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.center_crop_switch)
            ?: throw missingView(R.id.center_crop_switch)
        val mediaPreviewSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.media_preview_switch)
            ?: throw missingView(R.id.media_preview_switch)
        val darkModeButton = ViewBindings.findChildViewById<RadioButton>(view, R.id.dark_mode_button)
            ?: throw missingView(R.id.dark_mode_button)
        val lightModeButton = ViewBindings.findChildViewById<RadioButton>(view, R.id.light_mode_button)
            ?: throw missingView(R.id.light_mode_button)
        val systemModeButton = ViewBindings.findChildViewById<RadioButton>(view, R.id.system_mode_button)
            ?: throw missingView(R.id.system_mode_button)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw missingView(R.id.toolbar)
        // The inflated root must be a CoordinatorLayout, or this cast throws ClassCastException.
        binding = SettingsBinding(
            view as CoordinatorLayout, secondaryActionText, primaryActionText, screenModeGroup,
            albumSizeSwitch, centerCropSwitch, mediaPreviewSwitch, darkModeButton, lightModeButton,
            systemModeButton, toolbar
        )
        setContentView(binding.rootLayout)
        setSupportActionBar(binding.toolbar)
        // The action bar is non-null here because setSupportActionBar ran on the line before.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.arrow_back)
        binding.toolbar.setElevation(0f)
        supportActionBar!!.setTitle(resources.getString(R.string.settings))
        supportActionBar!!.setBackgroundDrawable(getDrawable(R.color.toolbar_color))
        // The second argument selects which action SettingsClickListener runs: 0 for
        // primaryActionText and 1 for secondaryActionText.
        binding.primaryActionText.setOnClickListener(SettingsClickListener(this, 0))
        binding.secondaryActionText.setOnClickListener(SettingsClickListener(this, 1))
        // If the key is absent this defaults to false, so the switch starts off.
        binding.albumSizeSwitch.isChecked = getPrefs(this).getBoolean("Album_Size_Show", false)
        binding.centerCropSwitch.isChecked = isCenterCropThumb(this)
        // The default -100 equals MODE_NIGHT_UNSPECIFIED, so a missing value checks the system
        // button, 16 checks light and 32 checks dark. Any other stored value leaves no button
        // checked.
        when (getPrefs(this).getInt("Screen_Mode", -100)) {
            AppCompatDelegate.MODE_NIGHT_UNSPECIFIED -> {
                binding.screenModeGroup.check(binding.systemModeButton.getId())
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                binding.screenModeGroup.check(binding.lightModeButton.getId())
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                binding.screenModeGroup.check(binding.darkModeButton.getId())
            }
        }
        // The listeners are attached only after the initial isChecked and check() calls, so
        // restoring state does not trigger them.
        binding.albumSizeSwitch.setOnCheckedChangeListener(SettingsToggleListener(this, 0))
        binding.centerCropSwitch.setOnCheckedChangeListener(SettingsToggleListener(this, 1))
        binding.screenModeGroup.setOnCheckedChangeListener(ScreenModeListener(this))


        // This setting is read straight from the "Gallery_Preference" file and defaults to true,
        // so the preview switch starts on when nothing is stored.
        binding.mediaPreviewSwitch.setChecked(this.applicationContext.getSharedPreferences("Gallery_Preference", Context.MODE_PRIVATE)
            .getBoolean("Media_List_Show_Preview", true))
        binding.mediaPreviewSwitch.setOnCheckedChangeListener(SettingsToggleListener(this, 2))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after super.onBackPressed has already started finishing the activity. The
        // counter is increased before showInterstitial is called.
        AdManager.displayCount++
        AdManager.showInterstitial(this, 2)
    }

    companion object {
        const val defaultMode = 0
    }

    /**
     * Only delegates to the superclass and adds no handling of its own.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow is sent through onBackPressed, so it also increases the ad
        // counter. The superclass result is still returned afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
