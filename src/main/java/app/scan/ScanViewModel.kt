/*
 * Runs a classic Bluetooth discovery scan and exposes its results as LiveData. reloadViewScan
 * cancels any earlier job and launches a coroutine on the IO dispatcher. That coroutine checks the
 * adapter, queues bonded devices that the database lacks into DeviceLinker.pendingDevices, then
 * suspends while discovery reports devices into devices. stopScan cancels that job, stops
 * discovery and clears DeviceLinker's shared collections, while onCleared calls it so a scan does
 * not outlive the view model.
 */
package app.scan

import android.app.Application
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bluetooth2.BluetoothDeviceItem
import app.bluetooth2.DeviceItemViewModel
import app.data.DatabaseRegistry
import bluetooth.broadcast.BleBroadcast
import bluetooth.broadcast.BluetoothBroadcast
import bluetooth.broadcast.DeviceDiscoveryCallback
import bluetooth.broadcast.DiscoveryCancelHandler
import bluetooth.pairing.DeviceLinker
import com.taltato.broadcase.manager.BluetoothHelper
import com.taltato.database.entity.DeviceItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ScanViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Starts false, and reloadViewScan never sets it, so stopScan and onCleared act only after
     * some caller posts true.
     */
    val scanningStatus: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    
    val devices: MutableLiveData<DeviceItemViewModel> = MutableLiveData<DeviceItemViewModel>()
    
    val foundDevices: ArrayList<DeviceItemViewModel> = ArrayList<DeviceItemViewModel>()
    
    var scanJob: Job? = null
    var scanning = false
    
    fun stopScan(keepStatus: Boolean) {
        if (this.scanningStatus.value == true) {
            val scanJob = this.scanJob
            if (scanJob != null) {
                // Cancelling the job triggers the DiscoveryCancelHandler registered in
                // reloadViewScan before discovery is stopped here directly.
                scanJob.cancel(null)
            }
            this.scanJob = null
            val instance = BluetoothBroadcast.instance
            if (instance.isScanning()) {
                instance.helper?.bluetoothAdapter?.cancelDiscovery()
                BleBroadcast.instance.setScanning(false)
            }
            DeviceLinker.records.clear()
            DeviceLinker.pendingDevices.clear()
            // With keepStatus true, everything is torn down but observers still see scanning as
            // true.
            if (!keepStatus) {
                this.scanningStatus.postValue(false)
            }
        }
    }

    public override fun onCleared() {
        super.onCleared()
        if (this.scanningStatus.value == true) {
            stopScan(false)
        }
    }
    
    fun reloadViewScan() {
        val scanJob = this.scanJob
        if (scanJob != null) {
            scanJob.cancel(null)
        }
        // Cancelling first keeps at most one discovery coroutine per view model, since each run
        // replaces instance.listener.
        this.scanJob = viewModelScope.launch(Dispatchers.IO) {
            val instance = BluetoothBroadcast.instance
            // Each found device replaces the single devices value, so observers receive devices
            // one at a time rather than a list.
            val onDeviceFound: (BluetoothDeviceItem) -> Boolean = { bluetoothDeviceItem ->
                devices.setValue(DeviceItemViewModel(bluetoothDeviceItem))
                false
            }
            val helper: BluetoothHelper? = instance.helper
            // Both early returns end the job silently and leave scanningStatus unchanged.
            if (helper == null || helper.bluetoothAdapter == null) {
                return@launch
            }
            if (instance.helper?.isAdapterEnabled() != true) {
                return@launch
            }
            val bondedDevices: Set<BluetoothDevice>? = instance.getBondedDevices()
            if (!bondedDevices.isNullOrEmpty()) {
                // For example, with address A stored and A and B bonded, only B is queued.
                val items = DatabaseRegistry.recordDao.getAll().map { item: DeviceItem -> item.address }
                val unsavedDevices = bondedDevices.filter { !items.contains(it.address) }
                // Bonded devices not yet stored in the database wait here until they are linked
                synchronized(DeviceLinker::class.java) {
                    for (next in unsavedDevices) {
                        DeviceLinker.pendingDevices[next.address] = next
                    }
                }
            }
            // Suspends until DeviceDiscoveryCallback resumes the continuation or the job is
            // cancelled; the callback and the cancel handler share the same BooleanRef.
            suspendCancellableCoroutine<BluetoothDeviceItem?> { continuation ->
                val discoveryCancellationSession = Ref.BooleanRef()
                instance.listener = DeviceDiscoveryCallback(discoveryCancellationSession, instance, onDeviceFound, continuation)
                continuation.invokeOnCancellation(DiscoveryCancelHandler(instance, discoveryCancellationSession, continuation))
                // Without permissions, discovery never starts and the coroutine stays suspended
                // until the job is cancelled.
                if (instance.helper?.hasBluetoothPermissions() == true) {
                    // Restart a discovery that is already running
                    if (instance.helper?.bluetoothAdapter?.isDiscovering == true) {
                        instance.helper?.bluetoothAdapter?.cancelDiscovery()
                        BleBroadcast.instance.setScanning(false)
                    }
                    instance.helper?.bluetoothAdapter?.startDiscovery()
                    BleBroadcast.instance.setScanning(true)
                }
            }
        }
    }
}
