/*
 * Holds each ear's find state as LiveData on top of MelvoVanViewModel. The device listener
 * callbacks post 0 from onIdle, 1 from onFinding, 2 from onStopped and 3 on disconnect. loadDevice
 * must run first, because it sets the ear images and addCommand and registers this model on the
 * connected device; onCleared removes that registration. Across a disconnect the model remembers
 * which sides were finding and restarts them on reconnect.
 */
package app.valviria

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.data.AppPreferences
import app.device3.DeviceCache
import findearbase.MelvoVanViewModel
import com.taltato.ear.stick.R
import device.pairing.EarProductDevice

class MelvoVanStateViewModel(
    application: Application
) : MelvoVanViewModel(application) {

    /**
     * Both ear states start at 0. Values are posted with postValue, so observers see them on a
     * later main-thread pass.
     */
    val leftEarState = MutableLiveData(0)
    val rightEarState = MutableLiveData(0)
    val leftEarImage = ObservableField(R.drawable.ear_stick_left)
    val rightEarImage = ObservableField(R.drawable.ear_stick_right)
    val findingEar = MutableLiveData(false)
    // The sides that were searching when the connection dropped (onDisconnected shows them as 3).
    private var leftInterrupted = false
    private var rightInterrupted = false

    override fun onDisconnected() {
        // The OR keeps a flag that is already set. After the first disconnect the state becomes 3,
        // so without the OR a second onDisconnected before reconnecting would compare 3 to 1 and
        // clear the flag.
        leftInterrupted = leftInterrupted || leftEarState.value == 1
        rightInterrupted = rightInterrupted || rightEarState.value == 1
        findingEar.postValue(false)
        leftEarState.postValue(3)
        rightEarState.postValue(3)
    }

    // id 2 is the left ear, id 3 the right ear
    override fun onFinding(id: Int) {
        when (id) {
            2 -> leftEarState.postValue(1)
            3 -> rightEarState.postValue(1)
        }
    }

    override fun onIdle(id: Int) {
        when (id) {
            2 -> leftEarState.postValue(0)
            3 -> rightEarState.postValue(0)
        }
    }

    override fun onStopped(id: Int) {
        when (id) {
            2 -> leftEarState.postValue(2)
            3 -> rightEarState.postValue(2)
        }
    }

    /**
     * Ear images come from the cached device for AppPreferences.currentModel. If none is cached,
     * the ear_stick defaults stay. modelId goes only into EarProductDevice.
     */
    fun loadDevice(modelId: String?) {
        val model = DeviceCache.findDeviceByModelId(
            AppPreferences.currentModel
        )
        if (model != null) {
            leftEarImage.set(model.leftImage)
            rightEarImage.set(model.rightImage)
        }
        addCommand = EarProductDevice(modelId)
        // With no connected device no listener is added, so no state callbacks reach this model.
        getDeviceManager().getConnectedDevice()?.addListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        val deviceManager = getDeviceManager().getConnectedDevice()
        if (deviceManager != null) {
            // Command 0xF002 is sent twice with an empty payload before the listener is removed.
            // With no connected device nothing is sent.
            deviceManager.sendCommand(0xF002, byteArrayOf())
            deviceManager.sendCommand(0xF002, byteArrayOf())
            deviceManager.removeListener(this)
        }
    }

    override fun onConnected() {
        findingEar.postValue(true)
        // findingEar turns true on every reconnect. A side restarts if its flag is set or its
        // state still reads 1, and the flag is cleared before startFind. Example: left finding and
        // right idle, then the link drops. The left flag becomes true and both states become 3. On
        // connect only startFind(2) runs.
        if (leftInterrupted || leftEarState.value == 1) {
            leftInterrupted = false
            startFind(2)
        }
        if (rightInterrupted || rightEarState.value == 1) {
            rightInterrupted = false
            startFind(3)
        }
    }
}
