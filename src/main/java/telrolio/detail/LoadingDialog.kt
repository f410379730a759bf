/*
 * Progress dialog tied to the router's current TWS device. When bound it registers as a device
 * listener and shows the show tag, capitalized, as progress text. It closes when the device
 * connects, or on onBound for devices SppConnectManager does not support, unless opened through
 * showWithoutAutoDismiss. showLoading takes another path: on an IO coroutine it disconnects the
 * device and waits six seconds. Then, on the main thread, it toasts a failure if the device was
 * not connected at the start and dismisses. onDestroy removes the listener and cancels the job.
 */
package telrolio.detail

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import app.dialog.BaseDialogFragment
import app.router3.RouterHub
import app.text.capitalize
import bluetooth.connect.SppConnectManager
import com.taltato.base.util.AppGlobals
import com.taltato.ear.base.R
import com.taltato.protocol.model.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.LogUtil
import tws.device.TwsDevice
import tws.device.TwsDevice.TwsDeviceListener
import ui.binding2.PanelBinding
import ui.binding2.ProgressBinding

class LoadingDialog : BaseDialogFragment(), TwsDeviceListener {

    /**
     * Read once when the dialog is built; if null, every device call below is skipped.
     */
    private val twsDevice = RouterHub.deviceRouter.twsDevice
    private var loadingJob: Job? = null
    /**
     * Cleared only by showWithoutAutoDismiss; showLoading sets it back to true.
     */
    private var dismissOnDisconnect = true
    /**
     * Progress text source for onBind; empty when show gets a null tag.
     */
    private var message = ""

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        message = tag ?: ""
    }

    override fun onBind(binding: PanelBinding) {
        super.onBind(binding)
        twsDevice?.addListener(this)
        (this.binding as ProgressBinding).progressText.text = message.capitalize()
    }

    /**
     * Cancels the pending timer first, so it cannot dismiss again later; any exception from
     * dismiss is swallowed.
     */
    override fun dismissLoading() {
        loadingJob?.cancel()
        try {
            dismiss()
        } catch (e: Exception) {
        }
    }

    override fun showLoading(manager: FragmentManager) {
        // Calls super.show directly, so message is not updated from this tag.
        super.show(manager, "loading")
        try {
            this.dismissOnDisconnect = true
            loadingJob = CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                // Captured before disconnecting, so the toast reflects the state when loading
                // began; a null device gives null and no toast.
                val isConnected = twsDevice?.isConnected
                LogUtil.clearAndLog(twsDevice?.name ?: "", "Loading", "disconnected when debug")
                twsDevice?.disconnect()
                // Example: connected at start means the dialog simply dismisses after 6000 ms; not
                // connected means a fail-to-connect toast shows first.
                delay(6000)
                // The toast and dismiss run on the main thread.
                withContext(Dispatchers.Main) {
                    if (isConnected == false) {
                        AppGlobals.get()?.getString(R.string.device_detail_fail_to_connect)?.apply {
                            Toast.makeText(AppGlobals.get(), this, Toast.LENGTH_SHORT)?.show()
                        }
                    }
                    dismissLoading()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBound() {
        // SPP-supported devices keep the dialog open here.
        if (SppConnectManager.instance.isSupportedDevice(twsDevice?.bluetoothDevice)) {
            return
        }
        if (dismissOnDisconnect) {
            dismissLoading()
        }
    }

    fun showWithoutAutoDismiss(manager: FragmentManager, tag: String?) {
        // The flag is cleared after show and reset by a later showLoading.
        show(manager, tag)
        dismissOnDisconnect = false
    }

    override fun onConnected() {
        if (dismissOnDisconnect) {
            dismissLoading()
        }
    }

    override fun onStateChanged(state: Int) {
    }

    override fun onPaused() {

    }

    override fun onResumed() {

    }

    override fun isConnectionReady(): Boolean = false

    /**
     * Removing the listener and cancelling the job stop device callbacks and the timer from
     * reaching a destroyed dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        twsDevice?.removeListener(this)
        loadingJob?.cancel()
    }

    companion object {

        const val CANCEL = "cancel"

        /**
         * Every instance made here starts with CANCEL false in its arguments.
         */
        fun newInstance(): LoadingDialog = LoadingDialog().also {
            val bundle = Bundle().apply {
                putBoolean(CANCEL, false)
            }
            it.arguments = bundle
        }
    }

    override fun onDataReceived(position: Int, message: Message) {
    }
    override fun onDeviceAttached(twsDevice: TwsDevice) {
    }

    override fun onDeviceDetached(twsDevice: TwsDevice) {
    }

    override fun onDeviceConnecting(twsDevice: TwsDevice) {
    }

    override fun onDeviceDisconnected(twsDevice: TwsDevice) {
    }

    override fun onDeviceMessage(position: Int, message: Message, twsDevice: TwsDevice) {
        super.onDeviceMessage(position, message, twsDevice)
    }
}
