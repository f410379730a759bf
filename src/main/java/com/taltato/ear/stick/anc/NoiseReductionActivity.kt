/*
 * Noise reduction settings screen whose layout is bound to an activity-scoped AncSupportViewModel
 * and to the activity itself. configureContent builds two confirmation-dialog text sets, one for
 * turning noise reduction on and one for turning it off, each with a two-line message and matching
 * keywords, and then sets the layout and bindings. Each resume asks the view model to refresh ANC
 * support.
 */
package com.taltato.ear.stick.anc

import androidx.lifecycle.ViewModelProvider

import com.taltato.base.view.BaseActivity
import anc.stick.AncSupportViewModel
import app.control.binding.AbstractTabBinding
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.dialog.ConfirmDialogParams
import app.text.capitalizeWords
import com.taltato.ear.stick.R

class NoiseReductionActivity : BaseActivity<AbstractTabBinding>() {

    /**
     * Created on first use and then reused; ViewModelProvider keeps the same instance across
     * configuration changes.
     */
    private val viewModel : AncSupportViewModel by lazy {
        ViewModelProvider(this).get(AncSupportViewModel::class.java)
    }

    /**
     * Both are assigned in configureContent; reading either before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var noiseOnTexts: ConfirmDialogParams
    lateinit var noiseOffTexts: ConfirmDialogParams

    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(R.string.noise_reduction)
    }

    override fun configureContent(config: ViewConfig) {
        noiseOnTexts = ConfirmDialogParams().apply {
            title.set(getString(R.string.attention))
            // The second line names the same two labels added to keywords below, with the same
            // capitalizeWords casing, so text and keywords match.
            message.set("${getString(R.string.noise_reduction_on_msg)}\n" +
                    "${getString(
                        R.string.noise_reduction_on_msg2,
                        getString(R.string.controls),
                        getString(R.string.anc_noise_control).capitalizeWords()
                    )}")
            // Order matters: the keywords follow the order the labels appear in the message.
            keywords.add(getString(R.string.controls))
            keywords.add(getString(R.string.anc_noise_control).capitalizeWords())
            confirmText.set(getString(R.string.user_continue))
            cancelText.set(getString(R.string.cancel))
        }
        noiseOffTexts = ConfirmDialogParams().apply {
            title.set(getString(R.string.attention))
            // Built like noiseOnTexts: the capitalized tap-hold and volume-control labels fill the
            // second line's placeholders and are added as keywords in the same order.
            message.set("${getString(R.string.noise_reduction_off_msg)}\n" +
                    getString(
                        R.string.noise_reduction_off_msg2,
                        getString(R.string.control_tap_hold).capitalizeWords(),
                        getString(R.string.control_volume_control).capitalizeWords()))
            keywords.add(getString(R.string.control_tap_hold).capitalizeWords())
            keywords.add(getString(R.string.control_volume_control).capitalizeWords())
            confirmText.set(getString(R.string.user_continue))
            cancelText.set(getString(R.string.cancel))
        }
        config.layoutRes = R.layout.ear_stick_noise_reduction_activity
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at creation, so returning to the screen re-reads ANC
        // support.
        viewModel.refreshAncSupport("")
    }
}
