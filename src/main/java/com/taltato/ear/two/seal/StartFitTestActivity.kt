/*
 * Sets up the screen that starts the ear tip fit test. configureContent binds the activity and a
 * StartFitViewModel and fills the left and right ear images from the current model's cache entry.
 * onInitData builds the failure dialog and its settings, and onBindingReady feeds fitResult
 * updates to StartFitResultHandler. The static showFailureDialog reuses that dialog and those
 * settings, so it needs onInitData to have run first.
 */
package com.taltato.ear.two.seal

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.EarTwoEarTipFitStartTestActivityBinding
import app.device3.DeviceCache
import app.fit.FailureDialogAction
import app.fit.StartFitResultHandler
import app.fit.StartFitViewModel
import app.text.DisplayUtils
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.dialog.ConfirmDialogParams
import com.taltato.base.dialog.confirm.ConfirmMsgNoCancelDialog
import androidx.core.content.ContextCompat
import com.taltato.base.view.BaseActivity
import com.taltato.ear.two.R
import app.data.AppPreferences
import ui.binding2.PanelBinding

class StartFitTestActivity : BaseActivity<EarTwoEarTipFitStartTestActivityBinding>() {
    lateinit var viewModel: StartFitViewModel
    lateinit var failureDialog: ConfirmMsgNoCancelDialog
    /**
     * Shared, mutable dialog settings: each showFailureDialog call overwrites the message, so the
     * latest call's text is shown.
     */
    val dialogModel = ConfirmDialogParams()


    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(R.string.os_device_ear_tip_fit_test)
    }

    override fun configureContent(config: ViewConfig) {
        viewModel = ViewModelProvider(this).get(StartFitViewModel::class.java)
        config.layoutRes = R.layout.ear_two_ear_tip_fit_start_test_activity
        // Data binding variable ids
        config.addBinding(4, this)
        config.addBinding(7, viewModel)

        // AppPreferences.currentModel selects the cache entry; when nothing matches, both image
        // fields keep their previous values.
        val model = DeviceCache.findDeviceByModelId(AppPreferences.currentModel)
        if (null != model) {
            viewModel.leftEarImage.set(model.leftImage)
            viewModel.rightEarImage.set(model.rightImage)
        }
    }


    override fun onInitData(savedInstanceState: Bundle?) {
        failureDialog = ConfirmMsgNoCancelDialog()
        // Title, button text, colors and the non-cancelable flag are set once here; only the
        // message changes per failure.
        dialogModel.title.set(getString(R.string.attention))
        dialogModel.confirmText.set(getString(R.string.okay))
        dialogModel.positiveBgColor.set(ContextCompat.getColor(this, R.color.nt_F0F2F2_06080A))
        dialogModel.positiveTextColor.set(ContextCompat.getColor(this, R.color.nt_06080A_F0F2F2))
        dialogModel.cancelable.set(false)
    }

    override fun onBindingReady(binding: EarTwoEarTipFitStartTestActivityBinding) {
        var fitResult = viewModel.fitResult
        fitResult.observe(this, Observer(StartFitResultHandler(this)))
    }

    override fun applyStatusBarPadding(binding: PanelBinding) {
        binding.contentFrame.setPadding(
            0, DisplayUtils.getStatusBarHeight(getResources()), 0, 0
        )
    }

    companion object {
        /**
         * The activity is passed in explicitly because companion code has no instance, and
         * FailureDialogAction receives it to handle the confirm button.
         */
        @JvmStatic
        fun showFailureDialog(currentActivity: StartFitTestActivity, failureDialogAction: String) {
            currentActivity.dialogModel.message.set(failureDialogAction)
            currentActivity.failureDialog.show(
                currentActivity, currentActivity.dialogModel, FailureDialogAction(currentActivity), null
            )

        }

    }


}
