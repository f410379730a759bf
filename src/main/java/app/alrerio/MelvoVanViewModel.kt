/*
 * Keeps a status code for each ear in LiveData: 0 idle, 1 finding, 2 stopped, 3 disconnected. The
 * device callbacks set these codes, with side 2 meaning left and 3 meaning right. bindDevice has
 * to run first: it sets the earbud images, the protocol used as addCommand, and the listener
 * registration that delivers these callbacks. A disconnect records which sides were finding, and
 * onConnected restarts them. onCleared sends command 61442 twice and then unregisters.
 */
package app.alrerio

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.data.AppPreferences
import app.device3.DeviceCache
import app.protocol.JalreRioSppProtocol
import com.taltato.ear.two.R

class MelvoVanViewModel(
    application: Application
) : findearbase.MelvoVanViewModel(application){

    val leftEarStatus = MutableLiveData(0)
    val rightEarStatus = MutableLiveData(0)

    val leftImageRes = ObservableField(R.drawable.ear_two_left)
    val rightImageRes = ObservableField(R.drawable.ear_two_right)

    val connectedState = MutableLiveData(false)
    // The sides that were searching when the connection dropped (onDisconnected shows them as 3).
    private var leftInterrupted = false
    private var rightInterrupted = false

    override fun onDisconnected() {
        // The flags are ORed because a second disconnect sees status 3, not 1. Without the OR, it
        // would erase an interruption recorded by the first disconnect.
        leftInterrupted = leftInterrupted || leftEarStatus.value == 1
        rightInterrupted = rightInterrupted || rightEarStatus.value == 1
        connectedState.value = false
        leftEarStatus.value = 3
        rightEarStatus.value = 3
    }

    /**
     * Side values other than 2 and 3 are ignored, here and in onIdle and onStopped.
     */
    override fun onFinding(earSide: Int) {
        when (earSide) {
            2 -> leftEarStatus.value = 1

            3 -> rightEarStatus.value = 1
        }
    }

    override fun onIdle(earSide: Int) {
        when (earSide) {
            2 -> leftEarStatus.value = 0
            3 -> rightEarStatus.value = 0
        }
    }

    override fun onStopped(earSide: Int) {
        when (earSide) {
            2 -> leftEarStatus.value = 2
            3 -> rightEarStatus.value = 2
        }
    }

    /**
     * If the current model is not in DeviceCache, the default images stay. With no connected
     * device, no listener is registered and no callbacks arrive.
     */
    fun bindDevice(address: String?) {
        val device =
            DeviceCache.findDeviceByModelId(AppPreferences.currentModel)
        if (device != null) {
            leftImageRes.set(device.leftImage)
            rightImageRes.set(device.rightImage)
        }
        addCommand = JalreRioSppProtocol(address)

        getDeviceManager().getConnectedDevice()?.addListener(this)

    }

    override fun onConnected() {
        connectedState.value = true
        // Example: left is at 1 when the link drops, so leftInterrupted becomes true and the
        // status becomes 3. On reconnect the flag is cleared and startFind(2) restarts the left
        // side.
        if (leftInterrupted || leftEarStatus.value == 1) {
            leftInterrupted = false
            startFind(2)
        }
        if (rightInterrupted || rightEarStatus.value == 1) {
            rightInterrupted = false
            startFind(3)
        }
    }

    override fun onCleared() {
        super.onCleared()
        getDeviceManager()
            .getConnectedDevice()
            ?.let {
                it.sendCommand(61442, byteArrayOf())
                it.sendCommand(61442, byteArrayOf())
                it.removeListener(this)
            }
    }

}
