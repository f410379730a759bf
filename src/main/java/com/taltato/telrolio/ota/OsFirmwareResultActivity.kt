/*
 * Result screen for a firmware update. It receives the SUCCESS flag, exposes it through
 * ToggleViewModel.loadingState to the layout, and stays registered as an OtaHelper progress
 * listener while open. Back returns RESULT_OK with TRY_AGAIN taken from enabledState, which the
 * retry callbacks use to pick a new OTA state or close the firmware screen.
 */
package com.taltato.telrolio.ota

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.control.binding.EarLayoutBinding
import app.firmware.ToggleViewModel
import app.listener.ActionListener
import app.ota.helper.OtaHelper
import app.text.DisplayUtils
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import com.taltato.base.view.BaseActivity
import com.taltato.ear.base.R
import ui.binding2.PanelBinding

class OsFirmwareResultActivity : BaseActivity<EarLayoutBinding>(), ActionListener {

    override fun isMelvoVanScreen(): Boolean = true

    lateinit var viewModel: ToggleViewModel

    var hasFinished = false

    override fun configureActionBar(config: TitleBarConfig) {
        config.layoutRes = 0
    }

    override fun configureContent(config: ViewConfig) {
        viewModel = ViewModelProvider(this).get(ToggleViewModel::class.java)
        // A missing extra counts as failure.
        viewModel.loadingState.set(intent.getBooleanExtra("SUCCESS", false))
        config.layoutRes = R.layout.os_firmware_result_activity
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    override fun onBackClick() {
        OtaHelper.progressListeners.remove(this)
        val resultIntent = Intent()
        // TRY_AGAIN reflects enabledState at the moment back is pressed.
        resultIntent.putExtra("TRY_AGAIN", viewModel.enabledState.get())
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        OtaHelper.progressListeners.add(this)
    }

    /**
     * The value is ignored. Because no result is set on this path, the caller receives the default
     * canceled result, and the retry callbacks then do nothing.
     */
    override fun onSelected(value: Int) {
        // finish only once
        if (hasFinished) {
            return
        }
        hasFinished = true
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also removed here so that any exit path leaves OtaHelper without a reference to this
        // screen.
        OtaHelper.progressListeners.remove(this)
    }

    override fun applyStatusBarPadding(panel: PanelBinding) {
        panel.contentFrame.setPadding(
                0,
                DisplayUtils.getStatusBarHeight(resources),
                0,
                0,
        )
    }

    override fun onCancel() {}

    override fun onError(msg: String) {}
}
