/*
 * Tracks the find state of each earbud side and records searches cut off by a disconnect, so they
 * restart on reconnect. onFinding, onIdle and onStopped post 1, 0 and 2 for side 2 or 3.
 * onDisconnected posts 3 to both sides. onConnected restarts interrupted sides through startFind.
 * initMelvoVan sets images and registers the listener, and onCleared removes it.
 */
package melvovan

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.data.AppPreferences
import app.device3.DeviceCache
import com.taltato.dalnerel.R
import command.AddCommand

// Side 2 is the left earbud, side 3 the right one.
class MelvoVanViewModel(application: Application) : findearbase.MelvoVanViewModel(application) {
    /**
     * Values are 0 idle, 1 finding, 2 stopped and 3 disconnected. The callbacks ignore side
     * numbers other than 2 and 3.
     */
    val leftFindState: MutableLiveData<Int> = MutableLiveData(0)
    val rightFindState: MutableLiveData<Int> = MutableLiveData(0)
    val leftImage: ObservableField<Int> = ObservableField(R.drawable.ear_default_left)
    val rightImage: ObservableField<Int> = ObservableField(R.drawable.ear_default_right)
    val connected: MutableLiveData<Boolean> = MutableLiveData(false)
    // The sides that were searching when the connection dropped (onDisconnected shows them as 3).
    private var leftInterrupted = false
    private var rightInterrupted = false

    override fun onDisconnected() {
        // Read before 3 is posted, and or-ed so that a second disconnect keeps a side already
        // marked.
        leftInterrupted = leftInterrupted || leftFindState.value == 1
        rightInterrupted = rightInterrupted || rightFindState.value == 1
        connected.postValue(false)
        leftFindState.postValue(3)
        rightFindState.postValue(3)
    }

    override fun onFinding(side: Int) {
        when (side) {
            2 -> leftFindState.postValue(1)
            3 -> rightFindState.postValue(1)
        }
    }

    override fun onIdle(side: Int) {
        when (side) {
            2 -> leftFindState.postValue(0)
            3 -> rightFindState.postValue(0)
        }
    }

    override fun onStopped(side: Int) {
        when (side) {
            2 -> leftFindState.postValue(2)
            3 -> rightFindState.postValue(2)
        }
    }

    fun initMelvoVan(modelId: String?) {
        // Images come from AppPreferences.currentModel, not modelId, and keep their defaults when
        // no cached device matches.
        val deviceInfo = DeviceCache.findDeviceByModelId(AppPreferences.currentModel)
        if (deviceInfo != null) {
            leftImage.set(deviceInfo.leftImage)
            rightImage.set(deviceInfo.rightImage)
        }
        addCommand = AddCommand(modelId)
        getDeviceManager().getConnectedDevice()?.addListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Each call looks up the connected device again; when there is none, the sends and the
        // removal are skipped.
        getDeviceManager().getConnectedDevice()?.sendCommand(61442, byteArrayOf())
        getDeviceManager().getConnectedDevice()?.sendCommand(61442, byteArrayOf())
        getDeviceManager().getConnectedDevice()?.removeListener(this)
    }

    override fun onConnected() {
        connected.postValue(true)
        // Resume any search that was running before the connection dropped.
        if (leftInterrupted || leftFindState.value == 1) {
            leftInterrupted = false
            startFind(2)
        }
        if (rightInterrupted || rightFindState.value == 1) {
            rightInterrupted = false
            startFind(3)
        }
    }
}
