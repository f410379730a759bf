package findearbase

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.spp.BaseSppProtocol
import command.AddCommand
import kotlinx.coroutines.launch
import tws.device.TwsDevice

/**
 * Find-my-earbud screen: rings one earbud (side 2 left, 3 right) with the where-am-I command and
 * hands each side's state to the subclass. It listens to the earbuds it reaches through addCommand.
 */
abstract class MelvoVanViewModel(application: Application) : AndroidViewModel(application),
    TwsDevice.TwsDeviceListener {

    var addCommand: BaseSppProtocol = AddCommand()

    fun getDeviceManager(): BaseSppProtocol = addCommand

    abstract fun onFinding(side: Int)

    abstract fun onIdle(side: Int)

    abstract fun onStopped(side: Int)

    /**
     * Asks the side to ring; it shows as finding while the earbuds answer, then as ringing (stopped
     * by the next tap) once they accept, and idle otherwise.
     */
    fun startFind(side: Int) {
        onFinding(side)
        viewModelScope.launch {
            if (addCommand.updateWhereAmI(side, true)) onStopped(side) else onIdle(side)
        }
    }

    /**
     * Asks the side to stop ringing; it shows as idle once the earbuds accept.
     */
    fun stopFind(side: Int) {
        viewModelScope.launch {
            if (addCommand.updateWhereAmI(side, false)) onIdle(side)
        }
    }
}
