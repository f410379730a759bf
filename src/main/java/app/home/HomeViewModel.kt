/*
 * Subscribes this view model to the connected device's events once, at construction, and
 * unsubscribes on clearing, but only when a non-empty selected MAC is stored. Clearing also resets
 * needsRefresh to true, and both device callbacks ignore what they receive.
 */
package app.home

import android.app.Application
import app.data.AppPreferences
import app.device3.BaseViewModel
import app.protocol.JalreRioSppProtocol
import com.taltato.protocol.model.Message
import tws.device.TwsDevice.TwsDeviceListener

open class HomeViewModel(application: Application) : BaseViewModel(application), TwsDeviceListener {
    var needsRefresh = true
    val controller: JalreRioSppProtocol by lazy { JalreRioSppProtocol() }

    init {
        controller.getConnectedDevice()?.addListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        needsRefresh = true
        if (AppPreferences.selectDeviceMac?.isNotEmpty() == true) {
            controller.getConnectedDevice()?.removeListener(this)
        }
    }

    override fun onStateChanged(state: Int) {

    }

    override fun onDataReceived(command: Int, data: Message) {

    }
}
