/*
 * Runs the high-quality audio setting screen on top of LHDCViewModel. On start it asks the
 * connected device for a report, then shows a loading overlay while isWatching is true. When
 * timeOut turns true it refills one shared dialog and shows it. Confirming the dialog either
 * toggles the switch again, if a device is connected at that moment, or logs the retry and asks
 * the device to reconnect.
 */
package com.taltato.ear.two.lhdc.os

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltato.base.view.BaseActivity
import app.control.binding.EarLayoutBinding
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.dialog.ConfirmDialogParams
import app.valdario.LHDCViewModel
import log.LogUtil

class LHDCActivity : BaseActivity<EarLayoutBinding>() {
    /**
     * The same dialog parameters are reused for every timeout; each field is overwritten before
     * the dialog is shown.
     */
    val dialogTexts = ConfirmDialogParams()
    lateinit var viewModel: LHDCViewModel

    override fun isMelvoVanScreen(): Boolean = true
    override fun isAppSettingsScreen(): Boolean = true

    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(com.taltato.ear.two.R.string.high_quality_audio)
    }

    override fun configureContent(config: ViewConfig) {
        // onInitData reads viewModel, so this assignment must happen first or the lateinit access
        // throws.
        viewModel = ViewModelProvider(this)[LHDCViewModel::class.java]
        config.layoutRes = com.taltato.ear.two.R.layout.ear_two_high_quality_audio_activity
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // When getConnectedDevice returns null, no report request is sent.
        viewModel.controller.getConnectedDevice()?.requestReport(intArrayOf(0xC029))

        // Observing loading state
        viewModel.isWatching.observe(this, Observer<Boolean> { loading ->
            if (loading) {
                showLoading(getString(com.taltato.ear.two.R.string.dual_connection_rebooting))
            } else {
                hideLoading()
            }
        })

        // Observe timeout states and show appropriate dialog
        viewModel.timeOut.observe(this, Observer<Boolean> { timeout ->
            if (timeout) {
                dialogTexts.confirmText.set(getString(com.taltato.ear.two.R.string.okay))
                dialogTexts.cancelText.set(getString(com.taltato.ear.two.R.string.cancel))
                dialogTexts.content.set(getString(com.taltato.ear.two.R.string.try_again_later))
                
                // The title is fail_to_operate only when a device exists and is connected; a
                // disconnected device and a missing device both get connection_timeout.
                viewModel.controller.getConnectedDevice()?.let {
                    if (it.isConnected) {
                        dialogTexts.titleText.set(getString(com.taltato.ear.two.R.string.fail_to_operate))
                    } else {
                        dialogTexts.titleText.set(getString(com.taltato.ear.two.R.string.connection_timeout))
                    }
                } ?: run {
                    dialogTexts.titleText.set(getString(com.taltato.ear.two.R.string.connection_timeout))
                }

                showConfirmDialog(dialogTexts, {
                    // The device is looked up again when the button is pressed, so the branch
                    // follows the connection state at confirm time, not at the time the dialog
                    // opened.
                    val deviceEntry = viewModel.controller.getConnectedDevice()
                    if (deviceEntry != null && deviceEntry.isConnected) {
                        // Missing intent extras are replaced with an empty Bundle.
                        viewModel.toggleSwitch(viewModel.highQuality, intent.extras ?: android.os.Bundle())
                    } else {
                        val logLocal = viewModel.controller.getConnectedDevice()?.name ?: ""
                        // The log entry records the device name together with the title the dialog
                        // was showing.
                        LogUtil.writeEntry(logLocal, "LHDC retry", "OS_LHDC ${dialogTexts.titleText.get()}")

                        // A reconnect is attempted only when a device object exists.
                        viewModel.controller.getConnectedDevice()?.connect()
                    }
                })
            }
        })
    }
}
