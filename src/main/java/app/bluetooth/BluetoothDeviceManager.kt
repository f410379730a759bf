/*
 * Tracks one TwsDevice per Bluetooth MAC address in a concurrent map and checks the runtime
 * Bluetooth permissions for the running Android version. obtainDevice creates a device the first
 * time an address is requested and returns the stored one afterwards. getDevice only looks up, and
 * removeDevice releases a device before dropping it. Callers share one manager through
 * defaultInstance, which starts as the object held by Instances.
 */
package app.bluetooth

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.os.Build
import app.text.DisplayUtils
import com.taltato.base.util.AppGlobals
import device.protocol.BaseDeviceProtocol
import java.util.concurrent.ConcurrentHashMap
import tws.device.TwsDevice

class BluetoothDeviceManager {

    companion object {
        /**
         * It is a var, so it can be reassigned away from Instances.managerInstance.
         */
        @JvmField
        var defaultInstance: BluetoothDeviceManager = Instances.managerInstance
    }

    object Instances {
        @JvmField
        val managerInstance = BluetoothDeviceManager()
    }

    val devices: ConcurrentHashMap<String, TwsDevice> = ConcurrentHashMap()

    /**
     * 检查应用所需的蓝牙权限是否已被授予。
     *
     * 根据 Android 版本检查不同的权限集合：
     * - Android 12 (API 31) 及以上
     * - Android 12 以下
     */
    fun hasBluetoothPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Either branch yields false when AppGlobals.get() returns null.
            AppGlobals.get()?.let {
                DisplayUtils.hasPermissions(
                    it,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            } ?: false
        } else {
            AppGlobals.get()?.let {
                DisplayUtils.hasPermissions(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            } ?: false
        }
    }
    /**
     * 获取或创建一个 [TwsDevice] 实例。
     * 这是一个同步方法，确保在多线程环境下只会创建一个实例。
     */
    @Synchronized
    fun obtainDevice(device: BluetoothDevice, protocol: BaseDeviceProtocol): TwsDevice {
        // A second call for the same address returns the stored device and ignores the protocol
        // passed in.
        var dev = devices[device.address]
        if (dev == null) {
            dev = TwsDevice(device, protocol)
            devices[device.address] = dev
        }
        return dev
    }

    @Synchronized
    /**
     * 移除并释放设备。
     */
    fun removeDevice(tws: TwsDevice?) {
        tws ?: return
        // The device is released before its map entry, keyed by tws.address, is removed.
        tws.release()
        devices.remove(tws.address)
    }

    @Synchronized
    /**
     * 根据 MAC 地址获取已存在的设备。
     */
    fun getDevice(deviceAddress: String): TwsDevice? {
        return devices[deviceAddress]
    }
}
