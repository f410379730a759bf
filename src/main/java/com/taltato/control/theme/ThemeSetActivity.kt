/*
 * A colour theme screen. applyThemeMode stores the chosen mode in AppPreferences, shows only the
 * matching hint, sets AppCompat's default night mode and recolours the stroke of modeOneButton.
 * onInitData reapplies the stored mode so the screen reflects the saved choice.
 */
package com.taltato.control.theme

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.taltato.base.view.BaseActivity
import com.taltato.control.R
import app.text.DisplayUtils
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.data.AppPreferences
import androidx.core.content.ContextCompat
import app.control.binding.ThemeSetBinding

class ThemeSetActivity : BaseActivity<ThemeSetBinding>() {

    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(R.string.colour_theme)
    }

    override fun configureContent(config: ViewConfig) {
        config.layoutRes = R.layout.theme_set_activity
        // Binding variable id for the event handler
        config.addBinding(4, this)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        applyThemeMode(AppPreferences.selectTheme)
        binding.contentLayout.setNeed(false)
    }



    /**
     * Mode 0 forces light, 1 forces dark and 2 follows the system. Any other value is still saved,
     * but it hides all hints and leaves the night mode and stroke unchanged. All hints are hidden
     * first so that at most one stays visible. AppCompatDelegate.setDefaultNightMode applies to
     * running activities and can cause them to be recreated.
     */
    fun applyThemeMode(mode: Int) {
        AppPreferences.selectTheme = mode
        binding.modeZeroHint.visibility = View.GONE
        binding.modeOneHint.visibility = View.GONE
        binding.modeTwoHint.visibility = View.GONE
        when (mode) {
            0 -> {
                binding.modeZeroHint.visibility = View.VISIBLE
                binding.modeOneButton.setStrokeColor(ContextCompat.getColor(this, R.color.nt_transparent))
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            1 -> {
                binding.modeOneHint.visibility = View.VISIBLE
                binding.modeOneButton.setStrokeColor(ContextCompat.getColor(this, R.color.nt_F0F2F2_38))
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            2 -> {
                binding.modeTwoHint.visibility = View.VISIBLE
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                // With follow-system, the stroke copies mode 1's colour when the current
                // configuration is night, and mode 0's transparent colour otherwise.
                if (DisplayUtils.isNightMode(this)) {
                    binding.modeOneButton.setStrokeColor(ContextCompat.getColor(this, R.color.nt_F0F2F2_38))
                } else {
                    binding.modeOneButton.setStrokeColor(ContextCompat.getColor(this, R.color.nt_transparent))
                }
            }
        }

    }

}
