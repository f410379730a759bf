/*
 * Drives a firmware-update screen as a state machine keyed on integer OTA states held in the view
 * model's otaStateLiveData. setupContent creates the view model before the base setup runs, and
 * onRestoreState fills the three dialog parameter sets and installs two observers. The state
 * observer updates progress and hint fields, opens dialogs, and starts the download or enqueues
 * OTA work. It also sometimes posts a follow-up state, so one state can chain into another. The
 * status observer handles results from onCheckBatteryAndStatus's background check: it moves the
 * flow to downloading or installing, or shows a refusal dialog.
 */
package app.firmware

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import app.dialog.ConfirmDialogParams
import app.network.NetworkAvailability
import app.ota.helper.OtaHelper
import app.text.ActivityNavigator
import app.ui2.BaseFragment
import app.ui2.ViewConfig
import app.util.LogHelper
import app.util2.FirmwareFile
import com.taltato.ear.base.R
import com.taltato.ota.work.OTAWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.binding2.PanelBinding
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply the view model through createViewModel. Every member that reads the lateinit
 * baseFirmwareViewModel throws if it runs before setupContent has assigned it.
 */
abstract class BaseFirmwareFragment<Binding : ViewDataBinding> : BaseFragment<Binding>() {

    /**
     * Dialog shown when the status check refuses the update; its texts are filled in
     * onRestoreState.
     */
    val firmwareDialogs = ConfirmDialogParams()
    /**
     * Install-failure dialog used by showRetryDialog.
     */
    val installDialogs = ConfirmDialogParams()
    /**
     * Download-failure dialog; showNetworkErrorDialog rewrites its negative button text before
     * each display.
     */
    val downloadDialogs = ConfirmDialogParams()
    lateinit var baseFirmwareViewModel: FirmwareViewModel

    /**
     * Reads baseFirmwareViewModel, so it depends on setupContent having created it first; the
     * binding ids 7 and 4 are passed through as given.
     */
    override fun configureContent(config: ViewConfig) {
        config.layoutRes = R.layout.base_new_firmware_fragment
        config.addBinding(7, baseFirmwareViewModel)
        config.addBinding(4, this)
    }

    /**
     * Final, so subclasses cannot skip view model creation. The view model is created only when
     * the context is an AppCompatActivity, and before super.setupContent so the base setup already
     * sees it.
     */
    final override fun setupContent(binding: PanelBinding) {
        if (context is AppCompatActivity) {
            baseFirmwareViewModel = createViewModel()
        }
        super.setupContent(binding)
    }

    /**
     * Both branches post state 7 on retry, which makes the state observer start the download
     * again. The branches differ only in the negative action: with a network it opens the contact
     * page, without one it cancels and closes the activity.
     */
    open fun showNetworkErrorDialog() {
        if (context != null && NetworkAvailability.isNetworkAvailable(context ?: return)) {
            // The label is reset on every call because both branches share downloadDialogs but
            // need different negative texts.
            downloadDialogs.negativeButtonText.set(getString(R.string.contact_us))
            showConfirmDialog(downloadDialogs,
                {
                    baseFirmwareViewModel.otaStateLiveData.postValue(7)
                },
                {
                    activity?.let {
                        ActivityNavigator.openWebPage(
                            it,
                            R.string.nothing_help,
                            "https://vendor.example/pages/contact-support"
                        )
                    }
                })
        } else {
            downloadDialogs.negativeButtonText.set(getString(R.string.cancel))
            showConfirmDialog(
                downloadDialogs,
                { baseFirmwareViewModel.otaStateLiveData.postValue(7) },
                {
                    // Only an AppCompatActivity host is finished; any other host just sees the
                    // dialog dismissed.
                    if (context is AppCompatActivity) (context as AppCompatActivity).finish()
                }
            )
        }
    }

    /**
     * Posting 11 retries the install from the stored file or fresh OTA work, the middle action
     * opens the contact page, and posting 9 re-enters the install path only if the device is the
     * current one.
     */
    open fun showRetryDialog() {
        showFullDialog(
            installDialogs,
            { baseFirmwareViewModel.otaStateLiveData.postValue(11) },
            {
                activity?.let {
                    ActivityNavigator.openWebPage(
                        it,
                        R.string.nothing_help,
                        "https://vendor.example/pages/contact-support"
                    )
                }
            },
            { baseFirmwareViewModel.otaStateLiveData.postValue(9) }
        )
    }

    /**
     * Switches to the finished background only when progress reads exactly 100; any other value
     * leaves the background unchanged.
     */
    open fun resetProgressBackground() {
        if (baseFirmwareViewModel.progressPercentObservable.get() == 100) {
            baseFirmwareViewModel.progressBackground.set(R.drawable.download_progress_down_bg)
        }
    }

    final override fun onRestoreState(bundle: Bundle?) {
        // All dialog texts are set here, before the observers are attached, so any dialog an
        // observer opens already has its content.
        baseFirmwareViewModel.updateReadMoreVisibility(false)
        firmwareDialogs.title.set(getString(R.string.firmware_unable_to_update))
        firmwareDialogs.content.set(getString(R.string.firmware_dialog_status_msg))
        firmwareDialogs.positiveButtonText.set(getString(R.string.okay))
        firmwareDialogs.negativeButtonText.set(getString(R.string.cancel))
        installDialogs.title.set(getString(R.string.install_failed))
        installDialogs.content.set(getString(R.string.firmware_failed_msg))
        installDialogs.positiveButtonText.set(getString(R.string.try_again))
        installDialogs.negativeButtonText.set(getString(R.string.contact_us))
        downloadDialogs.title.set(getString(R.string.download_failed))
        downloadDialogs.content.set(getString(R.string.firmware_failed_msg))
        downloadDialogs.positiveButtonText.set(getString(R.string.try_again))
        downloadDialogs.negativeButtonText.set(getString(R.string.contact_us))

        // Updates the UI for every OTA state change
        baseFirmwareViewModel.otaStateLiveData.observe(this) {
            when (it) {
                0 -> {
                    baseFirmwareViewModel.isIndeterminate.set(true)
                    baseFirmwareViewModel.isDownloading.set(false)
                    baseFirmwareViewModel.fileSizeText.set(baseFirmwareViewModel.serverFirmwareLiveData.value?.newFileSize)

                    baseFirmwareViewModel.updateHint(true)
                }
                6 -> {
                    baseFirmwareViewModel.fileSizeText.set(baseFirmwareViewModel.serverFirmwareLiveData.value?.newFileSize)
                    baseFirmwareViewModel.updateHint(true)
                    baseFirmwareViewModel.isIndeterminate.set(true)
                    baseFirmwareViewModel.isDownloading.set(false)
                }
                7 -> {
                    // Entering 7 starts the download itself, so posting 7 from anywhere restarts
                    // it.
                    OtaHelper.startDownload()
                    baseFirmwareViewModel.fileSizeText.set(getString(R.string.firmware_downloading))
                    baseFirmwareViewModel.isIndeterminate.set(false)
                    baseFirmwareViewModel.isDownloading.set(true)
                }
                8 -> {
                    baseFirmwareViewModel.isIndeterminate.set(true)
                    baseFirmwareViewModel.isDownloading.set(false)
                    baseFirmwareViewModel.updateHint(true)
                    // The bar returns to indeterminate before the dialog opens; the dialog's retry
                    // then posts 7.
                    showNetworkErrorDialog()
                }
                9 -> {
                    // For the current device, 9 forwards to 10 instead of installing here.
                    // Otherwise the screen falls back to the idle file-size display that 0 and 6
                    // also show.
                    if (OtaHelper.isCurrentDevice(baseFirmwareViewModel.getDeviceMac())) {
                        baseFirmwareViewModel.otaStateLiveData.postValue(10)
                    } else {
                        baseFirmwareViewModel.fileSizeText.set(baseFirmwareViewModel.serverFirmwareLiveData.value?.newFileSize)
                        baseFirmwareViewModel.updateHint(true)
                        baseFirmwareViewModel.isIndeterminate.set(true)
                        baseFirmwareViewModel.isDownloading.set(false)
                    }
                }
                10 -> {
                    baseFirmwareViewModel.isIndeterminate.set(false)
                    baseFirmwareViewModel.isDownloading.set(true)
                    baseFirmwareViewModel.fileSizeText.set(getString(R.string.firmware_installing) + "...")
                    baseFirmwareViewModel.updateHint(false)
                    baseFirmwareViewModel.startOtaWork(false)
                }
                15 -> {
                    baseFirmwareViewModel.isIndeterminate.set(false)
                    baseFirmwareViewModel.isDownloading.set(true)
                    baseFirmwareViewModel.fileSizeText.set(getString(R.string.firmware_installing) + "...")
                    baseFirmwareViewModel.updateHint(false)

                    // The path is copied into the shared FirmwareFile, with sourceType 1, before
                    // the work request is built. Work is enqueued only when OtaHelper.deviceInfo
                    // is non-null; otherwise the UI reads installing but nothing is queued.
                    val path = baseFirmwareViewModel.firmwarePath
                    OtaHelper.deviceInfo?.let {
                        FirmwareFile.filePath = path
                        FirmwareFile.sourceType = 1
                        // Retries back off linearly by one second. The request and its id are
                        // stored on OtaHelper so other code can find the queued work.
                        val otaWorker =
                            OneTimeWorkRequest.Builder(OTAWorker::class.java)
                                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.SECONDS)
                                .build()
                        OtaHelper.firmwareUuid = otaWorker.id
                        OtaHelper.pendingTask = otaWorker
                        OtaHelper.getManager().enqueue(otaWorker)
                    }

                }
                11 -> {
                    val viewModel = baseFirmwareViewModel
                    // Installs the stored firmware file if there is one, otherwise starts the OTA work
                    if (viewModel.firmwarePath.length > 0) {
                        val path = viewModel.firmwarePath
                        viewModel.firmwarePath = path
                        // installMode 1 is set before posting 15, whose branch enqueues OTAWorker
                        // on this path. An empty firmwarePath instead calls startOtaWork(true).
                        viewModel.installMode.set(1)
                        viewModel.otaStateLiveData.postValue(15)
                    } else {
                        viewModel.startOtaWork(true)
                    }
                }
                13 -> {
                    baseFirmwareViewModel.fileSizeText.set(getString(R.string.dual_connection_rebooting))
                }
                12 -> {
                    // State 12 ends the flow: it hides the hint, shows loading, and swaps the
                    // background only if progress reached 100.
                    resetProgressBackground()
                    baseFirmwareViewModel.fileSizeText.set(getString(R.string.firmware_updated))
                    baseFirmwareViewModel.isDownloading.set(true)
                    baseFirmwareViewModel.updateHint(false)
                    baseFirmwareViewModel.isHintVisible.set(false)
                    baseFirmwareViewModel.isLoadingVisible.set(true)
                }
                14 -> {
                    showRetryDialog()
                }
            }
            // downloadStep counts every state change except 12, so a chain such as 9 then 10 adds
            // two. onCheckBatteryAndStatus also adds one per check to the same counter.
            if (it != 12) {
                baseFirmwareViewModel.apply { downloadStep.set(downloadStep.get() + 1) }
            }
        }

        // Reacts to the result of the battery and status check
        baseFirmwareViewModel.statusCodeLiveData.observe(this) {
            when (it) {
                1 -> {
                    val viewModel = baseFirmwareViewModel
                    // Results are ignored while the view model reports an update in progress, so a
                    // repeated check cannot restart a running update.
                    if (viewModel.isInUpdatingState()) return@observe
                    LogHelper.log(Log.INFO, "---------firmwareStatus.value:---------${viewModel.otaStateLiveData.value}")
                    when (viewModel.otaStateLiveData.value) {
                        // States 8, 7 or 6 resume the download through 7, and 11, 9, 14 or 10 go
                        // to installing through 10. Any other current state, such as 0 or null,
                        // posts nothing.
                        8, 7, 6 -> {
                            viewModel.otaStateLiveData.postValue(7)
                        }
                        11, 9, 14, 10 -> {
                            viewModel.otaStateLiveData.postValue(10)
                        }
                    }
                }
                2 -> {
                    LogHelper.log(Log.INFO, "checkBatteryStatus -- >  UPDATE_CANCEL")
                    // The positive action is empty, so the refusal dialog only informs the user.
                    showConfirmDialog(firmwareDialogs, {})
                }
            }
        }
    }

    /**
     * Runs canStartUpdate on the IO dispatcher and reports 1 or 2 through statusCodeLiveData for
     * the observer in onRestoreState. The step counter is bumped immediately, before the check
     * finishes.
     */
    open fun onCheckBatteryAndStatus() {
        val viewModel = baseFirmwareViewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val allowed = viewModel.canStartUpdate()
            withContext(Dispatchers.Main) {
                if (allowed) {
                    viewModel.statusCodeLiveData.postValue(1)
                } else {
                    viewModel.statusCodeLiveData.postValue(2)
                }
            }
        }

        baseFirmwareViewModel.apply { downloadStep.set(downloadStep.get() + 1) }
    }

    /**
     * Called from setupContent only when the context is an AppCompatActivity.
     */
    abstract fun createViewModel(): FirmwareViewModel
}
