/*
 * Starts and stops one Bluetooth LE scan at a time and stores newly seen advertisers in
 * ScanCache.bleScanMap. setScanning first makes sure ClassicScanner holds a receiver, because the
 * adapter is read from it. It then checks that Bluetooth is on and that nearby-device permissions
 * are granted. Starts are rate-limited by a list of recent start times, and a start over the limit
 * is retried later through the handler. BleScanCallback turns each result into a cache entry and
 * reports scan failures to every ScanFailureListener.
 */
package app.bluetooth3

import android.app.Application
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import android.util.Log
import app.util.logTag
import com.taltato.log.util.AppGlobals
import app.util4.hasNearbyDevicePermissions
import bluetooth.scan.cache.ScanCache
import com.taltato.link.bluetooth.scan.entity.BleScanMapItem
import java.util.LinkedList

object BleScanner {

    /**
     * A new start is deferred once this many starts already fall inside one SCAN_PERIOD, so at
     * most five starts happen per window.
     */
    private const val SCAN_MAX_COUNT = 5
    /**
     * The window length in milliseconds over which starts are counted.
     */
    private const val SCAN_PERIOD = 30 * 1000L
    /**
     * The handler uses the Looper of the thread that first touches this object; without one it is
     * null, and deferred retries are skipped.
     */
    private val handler = Looper.myLooper()?.let { Handler(it) }
    /**
     * Start times in milliseconds, oldest first, since new ones are only appended.
     */
    private val startTimes = LinkedList<Long>()

    // 扫描设置
    private var scanSettings =
        ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()

    // 扫描回调
    private var scanCallback: BleScanCallback? = null

    // 监听器集合 用于扫描失败
    val listeners: HashSet<ScanFailureListener> = HashSet<ScanFailureListener>()

    /**
     * Pass true to start or restart scanning and false to stop it; both paths do nothing when the
     * adapter is missing or off or permission is lacking.
     */
    fun setScanning(scanning: Boolean, context: Context) {
        // When no Application is recorded, it is fetched by reflection; a failure is only printed,
        // and the !! below then throws.
        if (AppGlobals.application == null) {
            try {
                AppGlobals.application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null) as Application
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        ClassicScanner.ensureInit(AppGlobals.application!!)

        val receiver = ClassicScanner.receiver

        val bluetoothAdapter = receiver!!.bluetoothAdapter
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            android.util.Log.e(this.logTag(), "bluetooth switch is close")
            return
        }

        val hasPermission: Boolean = context.hasNearbyDevicePermissions()
        if (!hasPermission) {
            android.util.Log.e(this.logTag(), "not has permission")
            return
        }

        if (AppGlobals.application == null) {
            try {
                AppGlobals.application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null) as Application
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        ClassicScanner.ensureInit(AppGlobals.application!!)

        val scanReceiver = ClassicScanner.receiver
        val scanAdapter = scanReceiver!!.bluetoothAdapter ?: return


        if (scanning) {
            //开始扫描

            val currentTime = System.currentTimeMillis()

            //删除过期时戳
            val timesToRemove: MutableList<Long> = ArrayList()
            try {
                for (timestamp in startTimes) {
                    // Starts older than SCAN_PERIOD no longer count toward the limit; they are
                    // removed after the loop, so the list is not changed while it is iterated.
                    if (currentTime - timestamp > SCAN_PERIOD) {
                        timesToRemove.add(timestamp)
                    }
                }
            } catch (e: Exception) {
                // 忽略遍历时的异常
            }
            startTimes.removeAll(timesToRemove.toSet())
            if (startTimes.size >= SCAN_MAX_COUNT) {
                // Waits until the oldest start leaves the window, plus 2000 ms. For example,
                // oldest 1 000 and now 20 000 give 1 000 + 30 000 - 20 000 + 2 000 = 13 000 ms; at
                // 33 000 that entry is 32 000 ms old, gets trimmed, and the start goes through.
                val delayTime = startTimes.first + SCAN_PERIOD - currentTime + 2000L
                handler?.postDelayed(
                    Runnable { setScanning(true, context) },
                    delayTime
                )

            } else {
                // The time is recorded before startScan, so it counts toward the limit even if the
                // scan then fails.
                startTimes.addLast(currentTime)
                // Each start first stops any earlier scan, then makes a new callback and
                // overwrites the field, so only one scan runs at a time.
                val bluetoothLeScanner = scanAdapter.bluetoothLeScanner
                scanCallback?.let { bluetoothLeScanner.stopScan(it) }
                scanCallback = BleScanCallback()
                bluetoothLeScanner.startScan(null, scanSettings, scanCallback)
            }
        } else {
            if (scanCallback != null) {
                // This drops every pending deferred restart on the handler, so an earlier retry
                // cannot undo the stop.
                handler?.removeCallbacksAndMessages(null)
                val bluetoothLeScanner = scanAdapter.bluetoothLeScanner
                bluetoothLeScanner.stopScan(scanCallback)
            }
        }

    }

    /**
     * Ignores results that have no manufacturer data for id 65535 or whose hex string is shorter
     * than 20 characters.
     */
    private class BleScanCallback : ScanCallback() {

        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            if (result != null) {
                val scanRecord = result.scanRecord
                scanRecord?.let { record ->
                    val manufacturerData =
                        record.getManufacturerSpecificData(65535)
                    val manufacturerDataHex =
                        manufacturerData?.let { ScanCache.toHexString(it) }
                    manufacturerDataHex?.let {
                        // The length check keeps the 12-character suffix start non-negative.
                        if (it.length >= 20) {
                            // 取末尾12位作为唯一标识
                            val uniqueID = it.substring(it.length - 12)

                            val serviceUuid = ParcelUuid.fromString("0000fe2c-0000-1000-8000-00805f9b34fb")
                            val serviceData = record.serviceData[serviceUuid]
                            // Without service data for this UUID the key ends in a bare comma, as
                            // in "<id>,".
                            val pidEncryData = if (serviceData != null) {
                                ScanCache.toHexString(serviceData).uppercase()
                            } else {
                                ""
                            }

                            val key = "$uniqueID,$pidEncryData"

                            // Only the first result for a key is stored; later ones with the same
                            // key never replace it.
                            if (!ScanCache.bleScanMap.containsKey(key)) {
                                ScanCache.bleScanMap[key] =
                                    BleScanMapItem(false, uniqueID, pidEncryData, it)
                            }
                        }

                    }
                }

            } else {
                // Uses the simple class name; if that is empty, the full name is cut after its
                // last dot and before the first '$', so "a.b.Outer$1" becomes "Outer".
                var clIsNullnameQ: String = javaClass.getSimpleName()

                if (clIsNullnameQ.isEmpty()) {
                    var fullClassName: String = javaClass.getName()
                    val dotIndex = fullClassName.lastIndexOf(".")
                    if (dotIndex != -1) {
                        fullClassName = fullClassName.substring(dotIndex + 1)
                    }
                    clIsNullnameQ = fullClassName.substringBefore("$")
                }

                Log.e(clIsNullnameQ, "onScanResult result is null")
            }

        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            // Every listener is called once per failure, whatever the errorCode, before the error
            // is logged.
            listeners.forEach {
                // 通知监听
                it.onScanFailure()
            }
            var clIsNullnameQ: String = javaClass.getSimpleName()

            if (clIsNullnameQ.isEmpty()) {
                var fullClassName: String = javaClass.getName()
                val dotIndex = fullClassName.lastIndexOf(".")
                if (dotIndex != -1) {
                    fullClassName = fullClassName.substring(dotIndex + 1)
                }
                clIsNullnameQ = fullClassName.substringBefore("$")
            }

            Log.e(clIsNullnameQ, "onScanFailed errorCode:$errorCode")
        }
    }

    fun interface ScanFailureListener {
        fun onScanFailure()
    }
}
