/*
 * Pairs a DeviceItemViewModel on the IO dispatcher and publishes the outcome through
 * deviceLiveData: the device on success, null on failure. Only one pairing job is kept, so
 * starting another cancels the previous one, and clearing the view model cancels it too.
 */
package app.pair

import android.app.Application
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bigdata.EventLogger
import app.bluetooth2.DeviceItemViewModel
import app.data.AppPreferences
import app.data.DatabaseRegistry
import app.device3.DeviceCache
import app.text.capitalize
import bluetooth.broadcast.BluetoothBroadcast
import bluetooth.BluetoothDeviceUtils
import com.taltato.database.entity.DeviceItem
import com.taltato.event.log.database.entity.EventParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class PairViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Observers receive the paired BluetoothDevice, or null when pairing failed.
     */
    val deviceLiveData = MutableLiveData<BluetoothDevice?>()

    private var pairJob: Job? = null
    var pairing = false

    override fun onCleared() {
        super.onCleared()
        pairJob?.cancel()
    }

    /**
     * Together with the connected flag, this makes a second call for an item already pairing
     * return false. The flag is cleared once the job completes or is cancelled.
     */
    @Synchronized
    fun pair(device: DeviceItemViewModel): Boolean {
        // The check and the set run under the instance lock, so two threads cannot both read false
        // and start jobs for the same item.
        if (device.connected.get()) return false
        device.connected.set(true)
        pairJob?.cancel()
        pairJob =
            viewModelScope.launch(Dispatchers.IO) {
                // An explicit bond is attempted only when the address is missing, the permission
                // is absent or the device is unsupported; otherwise the result is taken as true
                // with no bond call. setup_result is logged as 2 for a successful bond, 0 for a
                // failed bond and 1 for the skipped path.
                val result = if (device.device?.address.isNullOrEmpty() || !BluetoothBroadcast.instance.hasBluetoothPermission() || !BluetoothDeviceUtils.isSupported(device.device)) {
                    BluetoothBroadcast.instance.bondDevice(device.device).apply {
                        EventLogger.instance.logEvent(EventParams("setup_result", if (this) "2" else "0", "int"), "App_Setup")
                    }
                } else {
                    true.apply {
                        EventLogger.instance.logEvent(EventParams("setup_result", "1", "int"), "App_Setup")
                    }
                }
                withContext(Dispatchers.Main) {
                    if (result) {
                        deviceLiveData.postValue(device.device)
                        AppPreferences.apply {
                            selectDeviceMac = device.address
                            // Upper-casing with Locale.ROOT keeps the stored model independent of
                            // the device language, and a null model becomes an empty string.
                            currentModel = device.modelId?.uppercase(Locale.ROOT) ?: ""
                            DeviceCache.createDevice(selectDeviceMac, currentModel)?.let {
                                // A history record is written only when DeviceCache can create a
                                // device for the stored address and model.
                                DeviceItem(it.deviceName.capitalize(), device.address, modelId = device.modelId).also { deviceItem ->
                                    DatabaseRegistry.recordDao.insert(deviceItem)
                                }
                            }
                        }
                    } else {
                        EventLogger.instance.logEvent(EventParams("setup_result", "0", "string"))
                        deviceLiveData.postValue(null)
                    }
                    device.connected.set(false)
                }
            }
        // This also resets the flag when the job is cancelled before reaching its own reset, for
        // example by a newer pair call.
        pairJob?.invokeOnCompletion { device.connected.set(false) }
        return true
    }
}
