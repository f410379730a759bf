/*
 * Runs a low-latency BLE scan through one shared instance, allowing at most five scan starts in
 * any 30-second window and deferring extra start requests on a Handler. Each scan result is
 * processed on a background coroutine. Its service data and manufacturer data are looked up in
 * DeviceLinker.labels to find a label, and a device that has both a mac and a label is stored in
 * DeviceLinker.records. When DeviceLinker has pending devices, one of them is paired and the
 * result goes to BluetoothBroadcast.instance.bleCallback, and then every registered
 * BleScanCallback is told of the update.
 */
package bluetooth.broadcast

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import android.util.Log
import app.bluetooth2.BleDeviceModel
import app.util.LogHelper
import bluetooth.callback.BleScanCallback
import bluetooth.helper.BluetoothHelperHolder
import bluetooth.pairing.DeviceLinker
import com.taltato.broadcase.manager.BluetoothHelper
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BleBroadcast {

    private constructor() {}

    companion object {
        /**
         * Reading instance initializes SingletonHolder, which creates the single BleBroadcast
         * through the private constructor.
         */
        var instance = SingletonHolder.holder
    }

    private object SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        val holder = BleBroadcast()
    }

    /**
     * Callbacks told via onDeviceUpdated after a result yields a device with mac and label; being
     * a HashSet, a callback added twice is called once.
     */
    val listeners: MutableSet<BleScanCallback> = HashSet()

    /**
     * The callback of the scan last started; stopScan must receive this same object to stop that
     * scan.
     */
    private var scanCallback: LeHighScanCallback? = null

    /**
     * Bound to the looper of the thread that first reads instance; with no looper there, handler
     * is null and deferred restarts and their removal are skipped.
     */
    private val handler: Handler? = if (Looper.myLooper() != null) Handler(Looper.myLooper()!!) else null

    /**
     * Millisecond start times of recent scans, pruned of entries older than 30 s on each enable
     * request, so its size counts starts in the current window.
     */
    private val startTimes = ConcurrentLinkedQueue<Long>()

    /**
     * Low-latency mode is used for every start, and startScan is given no filters.
     */
    private var scanSettings: ScanSettings = ScanSettings.Builder()
        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
        .build()

    /**
     * 设置BLE扫描开关  30s/5次
     *
     * @param isEnable 开关状态
     */
    @SuppressLint("MissingPermission")
    fun setScanning(isEnable: Boolean) {
        // Checks run in order: adapter on, then permissions, then a non-null adapter; any failure
        // returns without touching the running scan or pending retries.
        if (this.helper?.isAdapterEnabled() != true) {
            LogHelper.log(Log.ERROR, "bluetooth switch not on")
            return
        }

        if (this.helper?.hasBluetoothPermissions() != true) {
            LogHelper.log(Log.ERROR, "ble scan failed, lack of bluetooth permission")
            return
        }
        val adapter = this.helper?.bluetoothAdapter ?: return

        if (isEnable) {
            val time = System.currentTimeMillis()
            val oldValues: MutableList<Long> = ArrayList()
            try {
                // Expired times are collected first and removed afterwards instead of during the
                // traversal; the catch discards any exception thrown while iterating.
                startTimes.forEach { t ->
                    if ((time - t) > 30 * 1000) {
                        oldValues.add(t)
                    }
                }
            } catch (_: Exception) {
            }
            startTimes.removeAll(oldValues.toSet())
            // Below 5 recent starts, any earlier scan is stopped and a new callback replaces
            // scanCallback, so a later stop reaches the only running scan.
            if (startTimes.size < 5) {
                startTimes.add(time)
                scanCallback?.let { adapter.bluetoothLeScanner.stopScan(it) }
                scanCallback = LeHighScanCallback()
                adapter.bluetoothLeScanner.startScan(null, scanSettings, scanCallback)
            } else {
                // Too many scans started within 30s: retry once the oldest start has expired
                val wait = startTimes.first() + 30 * 1000 - time + 2000
                handler?.postDelayed({
                    setScanning(true)
                }, wait)
            }

        } else {
            if (scanCallback != null) {
                // Removes every pending runnable on the handler, so a deferred restart queued
                // earlier cannot start the scan again after this stop.
                handler?.removeCallbacksAndMessages(null)
                adapter.bluetoothLeScanner.stopScan(scanCallback)
            }
        }
    }

    private val helper: BluetoothHelper?
        get() = BluetoothHelperHolder.instance.bluetoothHelper

    /**
     * Handles results of the scan started by setScanning; each result gets its own coroutine on
     * Dispatchers.Default, so several results can be processed at once.
     */
    inner class LeHighScanCallback : ScanCallback() {
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            Log.d("Ble_Scan", "parseData mac onScanFailed errorCode:$errorCode")
        }

        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            CoroutineScope(Dispatchers.Default).launch {
                // Label lookup and the records write run under the DeviceLinker class lock; the
                // block yields the new BleDeviceModel or null.
                val bleDevice = synchronized(DeviceLinker::class.java){
                    // A result without a scan record or without service data for this UUID yields
                    // null, and nothing further happens for it.
                    result?.scanRecord?.serviceData?.get(ParcelUuid.fromString("0000fe2c-0000-1000-8000-00805f9b34fb"))?.let {
                        // The first lookup key is the uppercase hex of the whole service data;
                        // with no match, idName stays empty and the manufacturer data fallbacks
                        // below are tried.
                        var idName: String = DeviceLinker.labels.get(DeviceLinker.toHexString(it).uppercase()) ?: ""
                        val modelBytes = result.scanRecord?.getManufacturerSpecificData(0xffff)
                        val modelHex = modelBytes?.let { bytes ->
                            DeviceLinker.toHexString(bytes)
                        }

                        var mac: String? = null
                        if (modelHex != null) {
                            // The last 12 hex chars are taken as the mac. Example:
                            // "AABBCCDD112233445566" gives mac "112233445566" and model "CCDD".
                            // If "CCDD" has no label, the key "CCDDBB" is tried next. Data shorter
                            // than 12 chars leaves mac null.
                            if (modelHex.length >= 12) {
                                mac = modelHex.substring(modelHex.length - 12, modelHex.length)
                                val model = modelHex.substring(4, 8).uppercase()
                                if (idName.isEmpty()) {
                                    // For model "0001" the key is the first 4 chars instead.
                                    if (model != "0001") {
                                        idName = DeviceLinker.labels.get(model) ?: ""
                                        if (idName.isEmpty()) {
                                            idName = DeviceLinker.labels.get(
                                                model + modelHex.substring(
                                                    2,
                                                    4
                                                ).uppercase()
                                            ) ?: ""
                                        }
                                    } else {
                                        idName = DeviceLinker.labels.get(
                                            modelHex.substring(
                                                0,
                                                4
                                            ).uppercase()
                                        ) ?: ""
                                    }
                                }
                            }
                        }
                        // A device is recorded only when a mac was read and one of the lookups
                        // gave a label; the scan record's device name may be null.
                        if (mac != null && mac.isNotEmpty() && idName.isNotEmpty()) {
                            val deviceName = result.scanRecord?.deviceName
                            val bleDeviceModel = BleDeviceModel(mac, idName, deviceName)
                            DeviceLinker.records.put(mac, bleDeviceModel)
                            bleDeviceModel
                        } else {
                            null
                        }
                    }
                }

                bleDevice?.let {
                    // Pairing and listener calls happen only for a model with a non-empty mac and
                    // modelId.
                    if (!it.mac.isNullOrEmpty() && !it.modelId.isNullOrEmpty()) {
                        if (synchronized(DeviceLinker::class.java) { DeviceLinker.pendingDevices.isNotEmpty() }) {
                            val devices = synchronized(DeviceLinker::class.java){
                                // Copies the devices of pending entries with a non-empty address
                                // into a new list, so pairing runs outside the lock.
                                DeviceLinker.pendingDevices
                                    .filter { (address, _) -> address.isNotEmpty() }
                                    .map { entry -> entry.value }
                            }

                            // The list is empty when every pending entry has an empty address; the
                            // listeners below are then not called for this result.
                            if (devices.isEmpty()) {
                                return@let
                            }

                            // Only the first pending device is paired per result, and the list
                            // returned by pairDevices is handed to BluetoothBroadcast, which
                            // delivers it on the main thread.
                            val finalV: BluetoothDevice = devices[0]
                            val pairDevice = DeviceLinker.pairDevices(finalV)

                            BluetoothBroadcast.instance.bleCallback(pairDevice)
                        }
                        // Listeners run on this background coroutine, not the main thread, and are
                        // also called when nothing was pending.
                        listeners.forEach { callback -> callback.onDeviceUpdated() }
                    }
                }
            }
        }
    }
}
