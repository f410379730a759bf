/*
 * Watches the StartFitViewModel fit result and acts only while the view model's checking flag is
 * set. It clears that flag before acting, so one result is handled once, and back navigation
 * finishes all activities via ActivityStack.
 */
package com.taltato.ear.two.seal.os

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.bigdata.EventLogger
import app.device4.ActivityStack
import app.fit.StartFitViewModel
import app.text.ActivityNavigator
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.dialog.ConfirmDialogParams
import com.taltato.base.protocol.entity.DeviceFit
import com.taltato.base.view.BaseActivity
import com.taltato.ear.two.R
import com.taltato.event.log.database.entity.EventParams
import app.binding3.BaseScreenBinding

/**
 * On a passing result it opens MivaRixTestActivity; codes 3 to 5 show an error dialog instead.
 */
class MivaRixStartTestActivity : BaseActivity<BaseScreenBinding>() {


    lateinit var viewModel: StartFitViewModel

    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(R.string.os_device_ear_tip_fit_test)
    }

    override fun configureContent(config: ViewConfig) {
        viewModel = ViewModelProvider(this).get(StartFitViewModel::class.java)
        config.layoutRes = R.layout.ear_two_fit_os_start_test_activity
        // Only the activity gets a binding id here; the view model is not bound into this layout.
        config.addBinding(4, this)
    }


    override fun onInitData(savedInstanceState: Bundle?) {
        var fitResult = viewModel.fitResult
        fitResult.observe(this, Observer<DeviceFit?> { it ->
            if (null != it && viewModel.checking) {
                viewModel.checking = false
                val fitResultCode = viewModel.mapFitResult(it)
                // Result codes 3 to 5 are failed test runs
                if (fitResultCode == 3 || fitResultCode == 4 || fitResultCode == 5) {
                    viewModel.tipText.set(getString(R.string.ear_tip_fit_testing_tips))
                    // Codes 3 and 5 have their own messages; the else branch is therefore code 4,
                    // since only 3 to 5 reach this point.
                    when (fitResultCode) {
                        3 -> showErrorDialog(getString(R.string.anc_test_failed_call))
                        5 -> showErrorDialog(getString(R.string.anc_test_failed_earbuds))
                        else -> showErrorDialog(getString(R.string.anc_test_failed_move))
                    }
                } else {
                    // Any other mapped code, for example 0, counts as a pass: an event is logged,
                    // then the test screen is opened.
                    EventLogger.logEvent(EventParams("run_hearing_test", "0", "int"), sourceType = false)
                    ActivityNavigator.start(this, MivaRixTestActivity::class.java, null)
                }
            }
        })

    }

    /**
     * Builds fresh dialog settings on each call with only the message and confirm text set, and
     * passes no-op callbacks for both actions.
     */
    fun showErrorDialog(msg: String) {
        val dialog = ConfirmDialogParams()
        dialog.message.set(msg)
        dialog.confirmText.set(this.getString(R.string.okay))


        showDialog(dialog, {}, {})
    }

    override fun isAppSettingsScreen(): Boolean {
        return true
    }

    override fun isMelvoVanScreen(): Boolean {
        return true
    }

    /**
     * Leaving this screen finishes every activity tracked by ActivityStack, not just this one.
     */
    override fun onNavigationBack() {
        ActivityStack.finishAll()
    }
}
