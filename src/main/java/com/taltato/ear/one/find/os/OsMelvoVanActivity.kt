/*
 * Runs the find-my-earbud screen. It creates the find view model, connects it to the device
 * address passed in the launching intent, and binds the model and the activity into the layout.
 * Once binding is ready, it routes modeState and busy into ring-state and found handlers, puts the
 * play view in its stop state with a colored hint, and fills the volume-warning dialog texts.
 */
package com.taltato.ear.one.find.os

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltato.base.view.BaseActivity
import com.taltato.ear.one.R
import androidx.core.content.ContextCompat
import app.databinding2.OsMelvoVanBinding
import app.dialog.ConfirmDialogParams
import app.text.DisplayUtils
import ear.find.EarViewModel as FindEarViewModel
import ear.find.ui.MelvoVanFoundHandler
import ear.find.ui.MelvoVanRingStateHandler
import ui.binding2.PanelBinding
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig

class OsMelvoVanActivity : BaseActivity<ViewDataBinding>() {

    /**
     * Assigned in configureContent, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var melvoVanViewModel: FindEarViewModel

    @JvmField val textHolder = ConfirmDialogParams()

    override fun isMelvoVanScreen(): Boolean = true


    override fun configureActionBar(titleBar: TitleBarConfig) {
        titleBar.subtitle = getString(R.string.find_my_earbud)
    }

    override fun configureContent(config: ViewConfig) {
        melvoVanViewModel = ViewModelProvider(this)[FindEarViewModel::class.java]
        // If there are no extras or the key is absent, deviceAddress is null, giving the same
        // connect(null) call as MelvoVanActivity.
        val deviceAddress = intent.extras?.getString(EXTRA_DEVICE_ADDRESS)
        melvoVanViewModel.connect(deviceAddress)
        config.layoutRes = R.layout.ear_one_os_find_ear_activity
        // Uses the same binding variable ids as MelvoVanActivity: 7 for the model and 4 for the
        // activity.
        config.addBinding(7, melvoVanViewModel)
        config.addBinding(4, this)
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        binding<OsMelvoVanBinding>().apply {
            with(melvoVanViewModel) {
                modeState.observe(this@OsMelvoVanActivity,
                    Observer(MelvoVanRingStateHandler(this@OsMelvoVanActivity)))

                busy.observe(this@OsMelvoVanActivity, Observer(MelvoVanFoundHandler(this@OsMelvoVanActivity)))
            }

            updateVersionHint()

            // Unlike MelvoVanActivity, the dialog texts are set here in onBindingReady rather than
            // in onInitData.
            textHolder.apply {
                positiveText.set(getString(R.string.ear_tip_spec_fit_init_play))
                cancelText.set(getString(R.string.cancel))

                titleText.set(getString(R.string.findme_volume_warming_title))
                content.set(getString(R.string.findme_volume_warming_body))
            }
        }
    }

    /**
     * Resets the play view to its stop state and gives the first hint line its text and
     * firmware-version color; onBindingReady calls it after the observers are registered.
     */
    fun updateVersionHint() {
        binding<OsMelvoVanBinding>().apply {
            playView.showStopState()

            val textColor =
                ContextCompat.getColor(this@OsMelvoVanActivity, R.color.os_firmware_version_color)
            tvFirst.setTextColor(textColor)
            tvFirst.text = getString(R.string.find_my_device_hint_1)
        }
    }


    override fun applyStatusBarPadding(panel: PanelBinding) {
        panel.contentFrame.setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }

    companion object {

        const val DEFAULT_VALUE = 0

        /**
         * Key read in configureContent; a launcher that uses any other key leaves deviceAddress
         * null.
         */
        private const val EXTRA_DEVICE_ADDRESS = "device_address"
    }
}
