/*
 * Base ViewModel that registers itself as a listener on the protocol's connected device when it is
 * built and unregisters when it is cleared. Subclasses may override connected, disconnected,
 * state, data and intercept callbacks. The device add, remove, change and update hooks, plus the
 * connecting and failure hooks, are final and do nothing.
 */
package tws.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.taltato.protocol.model.Message
import tws.device.TwsDevice
import tws.device.TwsDevice.TwsDeviceListener
import app.spp.BaseSppProtocol

open class TwsViewModel(context: Application) : AndroidViewModel(context), TwsDeviceListener {

    val repository: BaseSppProtocol by lazy {
        BaseSppProtocol(null, null)
    }

    init {
        // Reading repository here runs its lazy initializer during construction; if no device is
        // connected then, this instance registers with nothing.
        repository.getConnectedDevice()?.addListener(this)
    }


    /**
     * Final, so subclasses cannot skip removal of the listener added in init.
     */
    final override fun onCleared() {
        super.onCleared()
        // Removal goes to whichever device is connected at clearing time, found by a fresh lookup.
        repository.getConnectedDevice()?.removeListener(this)
    }

    override fun onConnected() {
    }

    override fun interceptMessage(): Boolean {
        return false
    }

    final override fun onConnectFailed() {

    }

    final override fun onConnecting() {

    }

    final override fun onDeviceRemoved(twsDevice: TwsDevice) {

    }

    final override fun onDeviceAdded(twsDevice: TwsDevice) {

    }

    override fun onDisconnected() {

    }

    final override fun onDeviceChanged(twsDevice: TwsDevice) {

    }

    final override fun onDeviceUpdated(twsDevice: TwsDevice) {

    }

    override fun onStateChanged(state: Int) {

    }

    override fun onDataReceived(code: Int, data: Message) {

    }

    /**
     * This is final and only forwards to the interface's default, so subclasses cannot handle
     * per-device messages here.
     */
    final override fun onDeviceMessage(code: Int, message: Message, twsDevice: TwsDevice) {
        super.onDeviceMessage(code, message, twsDevice)
    }


}
