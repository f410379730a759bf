/*
 * Base fragment for firmware screens: subclasses supply the view model, which setupContent creates
 * before the base setup runs and configureContent binds to the layout. onRestoreState observes the
 * view model's OTA state and answers specific values with a retry dialog, release-note text, or a
 * posted check result.
 */
package app.firmware

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.dialog.ConfirmDialogParams
import app.ui2.BaseFragment
import app.ui2.ViewConfig
import com.taltato.ear.base.R
import ui.binding2.PanelBinding

abstract class FirmwareBaseFragment<T : ViewDataBinding> : BaseFragment<T>() {
    lateinit var firmwareViewModel: FirmwareViewModel
    /**
     * One dialog parameter object is reused for every retry prompt, and its fields are overwritten
     * each time state 4 arrives.
     */
    private val dialogContent: ConfirmDialogParams = ConfirmDialogParams()

    override fun configureContent(config: ViewConfig) {
        config.layoutRes = R.layout.base_check_update_fragment
        config.addBinding(7, firmwareViewModel)
    }

    final override fun onRestoreState(state: Bundle?) {
        firmwareViewModel.otaStateLiveData.observe(this) {
            if (it == 4) {
                dialogContent.title.set(this@FirmwareBaseFragment.getString(R.string.firmware_dialog_title))
                dialogContent.message.set(this@FirmwareBaseFragment.getString(R.string.firmware_dialog_message))
                dialogContent.confirmText.set(this@FirmwareBaseFragment.getString(R.string.try_again))
                dialogContent.cancelText.set(this@FirmwareBaseFragment.getString(R.string.cancel))
                // Confirm retries through onServerError, and cancel finishes the hosting activity
                // if there is one.
                this@FirmwareBaseFragment.showConfirmDialog(dialogContent, {
                    this@FirmwareBaseFragment.firmwareViewModel.onServerError()
                }, {
                    this@FirmwareBaseFragment.activity?.finish()
                })
            } else if (it == 5) {
                // Release notes become the current version text and the update tip joined by a
                // single space.
                firmwareViewModel.releaseNotes.set(
                    firmwareViewModel.currentVersionText.get() + " " + firmwareViewModel.updateTipText.get())
            } else if (it == 6 || it == 9) {
                firmwareViewModel.checkResultLiveData.postValue(1)
            }
        }
    }

    final override fun setupContent(content: PanelBinding) {
        if (this.context is AppCompatActivity) {
            // The view model is created only when the context is an AppCompatActivity, and this
            // lateinit field must be set before configureContent or onRestoreState reads it.
            this.firmwareViewModel = this.createViewModel()
        }
        super.setupContent(content)
    }

    abstract fun createViewModel(): FirmwareViewModel

    companion object {
        const val DEFAULT_STATE = 0
    }
}
