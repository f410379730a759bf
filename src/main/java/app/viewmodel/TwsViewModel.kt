/*
 * A base ViewModel that registers itself as a listener on the connected TWS device when it is
 * created and unregisters in onCleared, so the listener lives as long as the ViewModel. Most
 * callbacks do nothing. Subclasses may override the non-final ones, while the add, remove,
 * connect, disconnect and message callbacks are final.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.taltato.protocol.model.Message
import device.pairing.EarProductDevice
import tws.device.TwsDevice

open class TwsViewModel(application: Application) : AndroidViewModel(application),
    TwsDevice.TwsDeviceListener {
    /**
     * The manager is created lazily, but the init block touches it at once, so it exists from
     * construction.
     */
    val deviceManager by lazy { EarProductDevice() }

    init {
        // Only a device that is connected at construction time gets registered, and one that
        // connects later does not receive this listener.
        deviceManager.getConnectedDevice()?.addListener(this)
    }

    final override fun onCleared() {
        super.onCleared()
        deviceManager.getConnectedDevice()?.removeListener(this)
    }

    final override fun onDeviceAdded(twsDevice: TwsDevice) {
    }

    final override fun onDeviceRemoved(twsDevice: TwsDevice) {
    }

    override fun shouldReconnect(): Boolean = false

    final override fun onDeviceConnected(twsDevice: TwsDevice) {
    }

    final override fun onDeviceDisconnected(twsDevice: TwsDevice) {
    }

    final override fun onDeviceMessage(code: Int, message: Message, twsDevice: TwsDevice) {
        super.onDeviceMessage(code, message, twsDevice)
    }

    override fun onDataReceived(code: Int, data: Message) {
    }

    override fun onStatusUpdated() {
    }

    override fun onSyncFinished() {
    }

    override fun onConnected() {
    }

    override fun onDisconnected() {
    }

    override fun onStateChanged(volume: Int) {
    }
}
