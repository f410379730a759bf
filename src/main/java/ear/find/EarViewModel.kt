package ear.find

import android.app.Application
import androidx.lifecycle.MutableLiveData
import findearbase.MelvoVanViewModel
import app.repo.TwsRepository

class EarViewModel(application: Application) : MelvoVanViewModel(application) {
    val modeState = MutableLiveData(0)
    val busy = MutableLiveData(false)

    override fun onDisconnected() {
        busy.value = false
        // Reset moves to state 3, not idle 0, and clears busy.
        modeState.value = 3
    }

    fun connect(mac: String?) {
        addCommand = TwsRepository(mac)
        getDeviceManager().getConnectedDevice()?.addListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        getDeviceManager().getConnectedDevice()?.sendCommand(61442, byteArrayOf(0))
        getDeviceManager().getConnectedDevice()?.removeListener(this)
    }

    override fun onConnected() {
        busy.value = true
        // Entering while modeState is 1 switches to mode 5; other states only set busy.
        if (modeState.value == 1) {
            startFind(5)
        }
    }

    override fun onFinding(mode: Int) {
        modeState.value = 1
    }

    override fun onIdle(mode: Int) {
        modeState.value = 0
    }

    override fun onStopped(mode: Int) {
        modeState.value = 2
    }
}
