/*
 * Abstract base for firmware update screens: subclasses supply the idle fragment, the progress
 * fragment and the FirmwareViewModel, and this class wires them together. checkResultLiveData
 * swaps between the two fragments, while otaStateLiveData drives permission requests, attaching
 * the device to OtaHelper, checking the stored firmware record, opening OsFirmwareResultActivity
 * and the network dialog. State is shared through OtaHelper's singleton fields and listener lists
 * and through ActivityStack.pendingActivities. firmwareViewModel is lateinit and assigned in
 * inflateContent, so onInitData and onBackClick rely on that having run first.
 */
package com.taltato.telrolio.ota

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.bigdata.EventLogger
import app.data.AppPreferences
import app.data.DatabaseRegistry
import app.device3.DeviceCache
import app.device4.ActivityStack
import app.dialog.ConfirmDialogParams
import app.firmware.DelegatingAction
import app.firmware.EmptyListHandler
import app.firmware.FinishOrRetryAction
import app.firmware.FirmwareViewModel
import app.firmware.ListLoadedHandler
import app.firmware.NoOpAction
import app.firmware.RemoveFragmentsAction
import app.firmware.SetStateLambda
import app.ota.helper.OtaHelper
import app.text.DisplayUtils
import app.ui2.BaseFragment
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.util.LogHelper
import com.taltato.base.view.BaseActivity
import com.taltato.ear.base.R
import ota.OtaDevice
import ui.binding2.PanelBinding
import java.io.File
import java.lang.ref.WeakReference

abstract class BaseFirmwareActivity<Binding : ViewDataBinding> : BaseActivity<Binding>() {

    companion object {
        const val DEFAULT_UPGRADE_TYPE: Int = 0

        /**
         * Adds the target to the container, shows it, hides the fragment currently tracked in
         * currentFragment, then records the target as current. Any exception is printed and
         * swallowed, so a failed switch gives no visible error.
         */
        fun showFragment(activity: BaseFirmwareActivity<*>, containerId: Int, targetFragment: Fragment) {
            try {
                // Repeating the same value, such as checkResultLiveData emitting 0 twice, does
                // nothing because the idle fragment is already current.
                if (activity.currentFragment != targetFragment) {
                    val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
                    transaction.add(containerId, targetFragment, null)
                    transaction.setCustomAnimations(com.taltato.util.R.anim.activity_open_enter, 0)
                    transaction.show(targetFragment)
                    activity.currentFragment?.let { currentFragment ->
                        transaction.hide(currentFragment)
                    }
                    activity.currentFragment = targetFragment
                    transaction.commit()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both fragments are created on first use by showFragment, and later switches reuse the same
     * instances.
     */
    val idleFragment: BaseFragment<*> by lazy { createIdleFragment() }
    val progressFragment: BaseFragment<*> by lazy { createProgressFragment() }
    lateinit var firmwareViewModel: FirmwareViewModel
    /**
     * Both dialog parameter objects are filled in onInitData. The permission dialog is not used in
     * this class, and the network dialog is posted on OTA state 2.
     */
    val permissionDialog = ConfirmDialogParams()
    val networkDialog = ConfirmDialogParams()

    /**
     * Read from the "notification_update" extra in inflateContent and used only to log an event
     * when the OTA state becomes 13.
     */
    var notificationUpdate = false

    final override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(R.string.firmware_update)
    }

    final override fun configureContent(config: ViewConfig) {
        config.layoutRes = R.layout.base_firmware_activity
        config.addBinding(4, this)
        commitFragmentTransaction(supportFragmentManager, RemoveFragmentsAction(this))
    }

    final override fun onBackClick() {
        val status = firmwareViewModel.checkResultLiveData.value
        // Confirmation is asked only when the check result is 1 and the view model reports an
        // update in progress. In every other case the result is set and the screen closes at once.
        if (status == 1 && firmwareViewModel.isInUpdatingState()) {
            showDialog(ConfirmDialogParams().apply {
                message.set(getString(R.string.exit_updating))
                positiveText.set(getString(R.string.exit))
                negativeText.set(getString(R.string.cancel))
            }, DelegatingAction({
                firmwareViewModel.let {
                    // Dropping deviceInfo here means the next OTA state 3 builds a fresh OtaDevice
                    // instead of reusing this one.
                    OtaHelper.refreshFirmware(false)
                    OtaHelper.deviceInfo?.release()
                    OtaHelper.deviceInfo = null

                    // Closes every activity still registered as pending before clearing the list,
                    // so none is left open after the update is abandoned.
                    for (firmwareActivity in ActivityStack.pendingActivities) {
                        // Entries are weak references, so a collected activity yields null and is
                        // skipped.
                        val activity = (firmwareActivity as WeakReference<*>).get() as Activity?
                        activity?.finishAndRemoveTask()
                    }

                    ActivityStack.pendingActivities.clear()
                    finishWithUpgradeResult()
                    finish()
                }
            }), NoOpAction)
        } else {
            finishWithUpgradeResult()
            finish()
        }
    }

    final override fun onInitData(savedInstanceState: Bundle?) {
        // A missing bundle or key falls back to 0. For example, 1 calls onUpdatingChanged(true), 2
        // calls onReady, 0 calls onUpdatingChanged(false), and any other value does nothing.
        val upgradeType = intent.extras?.getInt("UPGRADE_TYPE", DEFAULT_UPGRADE_TYPE) ?: DEFAULT_UPGRADE_TYPE
        if (upgradeType != DEFAULT_UPGRADE_TYPE) {
            when (upgradeType) {
                1 ->
                    firmwareViewModel.onUpdatingChanged(true)

                2 ->
                    firmwareViewModel.onReady()

                else ->
                    Unit
            }
        } else {
            firmwareViewModel.onUpdatingChanged(false)
        }
        permissionDialog.title.set(getString(R.string.file_permission_title))
        permissionDialog.message.set(getString(R.string.file_permission_summary))
        permissionDialog.positiveText.set(getString(R.string.go_to_settings))
        permissionDialog.negativeText.set(getString(R.string.cancel))
        networkDialog.title.set(getString(R.string.firmware_dialog_no_network_title))
        networkDialog.message.set(getString(R.string.firmware_dialog_no_network_message))
        networkDialog.positiveText.set(getString(R.string.okay))
        networkDialog.negativeText.set(getString(R.string.cancel))
        // Set before the observers are attached. LiveData hands its current value to a new
        // observer once the lifecycle is active, so the observer below still sees 3 and runs the
        // device setup branch.
        firmwareViewModel.otaStateLiveData.value = 3
        // Check result 0 shows the idle fragment and 1 shows the progress fragment. Other values
        // leave the fragment that is already shown.
        firmwareViewModel.checkResultLiveData.observe(this@BaseFirmwareActivity) { state ->
            when (state) {
                0 -> showFragment(this@BaseFirmwareActivity, R.id.fl_content, idleFragment)
                1 -> showFragment(this@BaseFirmwareActivity, R.id.fl_content, progressFragment)
                else -> Unit
            }
        }
        firmwareViewModel.otaStateLiveData.observe(this@BaseFirmwareActivity) { state ->
            when (state) {
                1 ->
                    requestStoragePermissions(SetStateLambda(this@BaseFirmwareActivity), EmptyListHandler, ListLoadedHandler(this@BaseFirmwareActivity))

                3 ->
                    firmwareViewModel.run {
                        // 保持设备信息
                        DeviceCache.findProductByModelId(AppPreferences.currentModel)?.getOtaProcess()?.let {
                            checkForUpdate()
                            getTwsDevice()?.bluetoothDevice?.let { bluetoothDevice ->
                                OtaHelper.run {
                                    // An existing device with a different address is released and
                                    // replaced. For example, a stored address AA with a connected
                                    // device BB builds a new OtaDevice for BB, while AA with AA
                                    // keeps the existing one untouched.
                                    if (deviceInfo != null && bluetoothDevice.address != deviceInfo?.address) {
                                        LogHelper.log(Log.DEBUG, "same device :${deviceInfo?.address}")
                                        deviceInfo?.release()
                                        refreshFirmware(false)
                                        deviceInfo = OtaDevice(bluetoothDevice, it)
                                        deviceInfo?.addCallback(otaListener)
                                        it.setOTADevice(deviceInfo!!)
                                    } else if (deviceInfo == null) {
                                        deviceInfo = OtaDevice(bluetoothDevice, it)
                                        deviceInfo?.addCallback(otaListener)
                                        it.setOTADevice(deviceInfo!!)
                                    }
                                }
                            }
                            // Registers the view model for OtaHelper's UI and progress callbacks;
                            // this class never removes it from those lists.
                            OtaHelper.uiCallbacks.add(firmwareViewModel)
                            OtaHelper.progressListeners.add(firmwareViewModel)

                            val address = AppPreferences.selectDeviceMac
                            // The record is loaded only when none is cached. It is the first row
                            // getByModel returns for the selected device MAC, or null if there is
                            // none.
                            if (OtaHelper.firmware == null) {
                                OtaHelper.firmware = DatabaseRegistry.deviceDao.getByModel(address).firstOrNull()
                            }

                            OtaHelper.firmware?.let {
                                LogHelper.log(Log.ERROR, "updateStatus:${it.updateStatus}")
                                val filePath = it.filePath
                                var isBrokenFile = false
                                // File.length returns 0 for a missing file, so a path whose file
                                // is gone counts as broken unless the recorded size is 0. For
                                // example, a recorded size of 1024 against 1000 bytes on disk
                                // marks the file as broken, and so does a null fileSize.
                                if (!filePath.isNullOrEmpty()) {
                                    val file = File(filePath)
                                    val length = file.length()
                                    if (it.fileSize == null || length != it.fileSize) {
                                        isBrokenFile = true
                                    }
                                }
                                // Statuses 1, 2 and 5, or a broken file, pass the record unchanged
                                // to deviceDao.update. Any other status is left alone.
                                if (it.updateStatus == 2 || it.updateStatus == 1 || it.updateStatus == 5 || isBrokenFile) {
                                    LogHelper.log(Log.ERROR, "updateStatus:${it.updateStatus}")
                                    DatabaseRegistry.deviceDao.update(it)
                                }
                            }
                            getTwsDevice()?.addListener(firmwareViewModel)
                        }
                    }

                // States 8, 14 and 13 open the result screen only when isMelvoVanScreen is true. On
                // return, 8 retries with state 7, 14 retries with 11, and 13 closes.
                8 -> {
                    if (isMelvoVanScreen()) {
                        permissionRegistry.launch(Intent(this@BaseFirmwareActivity, OsFirmwareResultActivity::class.java).apply {
                            putExtras(Bundle().apply { putBoolean("SUCCESS", false) })
                        }, ResultRetryCallback(this@BaseFirmwareActivity))
                    }
                }

                14 -> {
                    if (isMelvoVanScreen()) {
                        permissionRegistry.launch(Intent(this@BaseFirmwareActivity, OsFirmwareResultActivity::class.java).apply {
                            putExtras(Bundle().apply { putBoolean("SUCCESS", false) })
                        }, ResultRetryUpdateCallback(this@BaseFirmwareActivity))
                    }
                }

                13 -> {
                    // The event is logged whether or not the result screen is opened.
                    if (notificationUpdate) {
                        EventLogger.logFirmwareMessage("ota_msg_upgraded")
                    }
                    if (isMelvoVanScreen()) {
                        permissionRegistry.launch(Intent(this@BaseFirmwareActivity, OsFirmwareResultActivity::class.java).apply {
                            putExtras(Bundle().apply { putBoolean("SUCCESS", true) })
                        }, ActivityFinishCallback(this@BaseFirmwareActivity))
                    }
                }

                // State 2 posts the network dialog with FinishOrRetryAction as its positive action
                // and no negative action.
                2 -> postDialog(networkDialog, FinishOrRetryAction(this@BaseFirmwareActivity), null)
            }
        }
    }

    final override fun inflateContent(panel: PanelBinding) {
        super.inflateContent(panel)
        // Assigns the lateinit view model that every other method here reads.
        firmwareViewModel = createFirmwareViewModel()
        firmwareViewModel.isRemoteTriggered = isMelvoVanScreen()
        // A null intent or a missing extra counts as false.
        notificationUpdate = intent?.getBooleanExtra("notification_update", false) ?: false
    }

    abstract fun createIdleFragment(): BaseFragment<*>

    abstract fun createProgressFragment(): BaseFragment<*>

    abstract fun createFirmwareViewModel(): FirmwareViewModel

    /**
     * UPGRADE_RESULT is true only when the OTA state is exactly 12 at the time of the call. For
     * example, a state of 13 reports false.
     */
    fun finishWithUpgradeResult() {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(
                    "UPGRADE_RESULT",
                    firmwareViewModel.otaStateLiveData.value == 12
            )
        })
    }

    final override fun onDestroy() {
        super.onDestroy()
    }

    final override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Later reads of intent see the new extras. Values already read from the old intent, such
        // as notificationUpdate, are not read again here.
        intent = newIntent
    }

    final override fun applyStatusBarPadding(panel: PanelBinding) {
        // Only the top edge is padded, by the status bar height, so the content starts below the
        // status bar.
        panel.contentFrame.setPadding(
                0,
                DisplayUtils.getStatusBarHeight(resources),
                0,
                0,
        )
    }
}
