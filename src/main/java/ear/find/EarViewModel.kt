package ear.find

import android.app.Application
import androidx.lifecycle.MutableLiveData
import findearbase.MelvoVanViewModel
import app.repo.TwsRepository

class EarViewModel(application: Application) : MelvoVanViewModel(application) {
    val modeState = MutableLiveData(0)
    val busy = MutableLiveData(false)
    // Whether a search was running when the connection dropped (onDisconnected shows it as 3).
    private var interrupted = false

    override fun onDisconnected() {
        interrupted = interrupted || modeState.value == 1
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
        // A search running (1) now or when the connection dropped starts again on both earbuds (5);
        // other states only set busy.
        if (interrupted || modeState.value == 1) {
            interrupted = false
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
