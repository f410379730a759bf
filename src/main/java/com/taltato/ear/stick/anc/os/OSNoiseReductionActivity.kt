/*
 * Variant of NoiseReductionActivity for screens where isMelvoVanScreen returns true. It uses its
 * own layout but the same view model and activity bindings, shows single-line confirmation texts,
 * and on each resume refreshes ANC support for the device address passed in the intent.
 */
package com.taltato.ear.stick.anc.os

import androidx.lifecycle.ViewModelProvider

import com.taltato.base.view.BaseActivity
import anc.stick.AncSupportViewModel
import app.control.binding.AbstractTabBinding
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.dialog.ConfirmDialogParams
import com.taltato.ear.stick.R

class OSNoiseReductionActivity : BaseActivity<AbstractTabBinding>() {

    override fun isMelvoVanScreen() = true

    private val viewModel : AncSupportViewModel by lazy {
        ViewModelProvider(this).get(AncSupportViewModel::class.java)
    }

    /**
     * Both are assigned in configureContent and must not be read before that call.
     */
    lateinit var noiseOnTexts: ConfirmDialogParams
    lateinit var noiseOffTexts: ConfirmDialogParams

    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(R.string.noise_reduction)
    }

    override fun configureContent(config: ViewConfig) {
        // Unlike NoiseReductionActivity, these dialogs carry only the first message line and add
        // no keywords.
        noiseOnTexts = ConfirmDialogParams().apply {
            title.set(getString(R.string.attention))
            message.set(getString(R.string.noise_reduction_on_msg))
            confirmText.set(getString(R.string.user_continue))
            cancelText.set(getString(R.string.cancel))
        }
        noiseOffTexts = ConfirmDialogParams().apply {
            title.set(getString(R.string.attention))
            message.set(getString(R.string.noise_reduction_off_msg))
            confirmText.set(getString(R.string.user_continue))
            cancelText.set(getString(R.string.cancel))
        }
        config.layoutRes = R.layout.ear_stick_os_noise_reduction_activity
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    override fun onResume() {
        super.onResume()
        // A missing "device_address" extra gives null, which is replaced by an empty string before
        // the refresh.
        val address = intent.getStringExtra("device_address")
        viewModel.refreshAncSupport(address ?: "")
    }
}
