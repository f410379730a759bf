/*
 * Holds two in-memory registries: product definitions by product id and device instances by MAC
 * address. Products enter through cacheProduct and are scanned by the lookups. Device instances
 * are built from a product's template device by model id, either directly or, on a cache miss in
 * getDeviceByMac, from the stored record for that address. removeDevice undoes this state and the
 * Bluetooth bond.
 */
package app.device3

import app.bluetooth.BluetoothDeviceManager
import bluetooth.broadcast.BluetoothBroadcast
import com.taltato.base.util.AppGlobals
import com.taltato.base.view.BaseApplication
import bluetooth.connect.SppConnectManager
import app.data.DatabaseRegistry
import bluetooth.pairing.DeviceLinker
import app.router3.RouterHub
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ConcurrentHashMap

internal object DeviceCache {

    /**
     * Names and push topics are copied onto the devices before storing, so templates found later
     * already carry them; a product with an existing id replaces the old one.
     */
    fun cacheProduct(product: Product) {
        product.propagateToDevices()
        productsById[product.productId] = product
        DeviceLinker.labels.putAll(product.buildModelMap())
    }

    /**
     * While nothing is cached and the app is a BaseApplication, each call runs initDeviceRouter;
     * the result is the map's live values view, so it reflects later changes.
     */
    fun getProducts(): Collection<Product> {
        if (productsById.isEmpty()) {
            val mainApplication = AppGlobals.get()
            if (mainApplication is BaseApplication) {
                RouterHub.initDeviceRouter()
            }
        }
        return productsById.values
    }

    /**
     * Reuses the cached instance only when it was made for the same model; otherwise a new one
     * built from the template replaces it under that address. Empty arguments or an unknown model
     * give null.
     */
    fun createDevice(macAddress: String, modelId: String): DeviceInfo? {
        return if (macAddress.isNotEmpty() && modelId.isNotEmpty()) {
            val cachedDevice = devicesByMac[macAddress]
            if (cachedDevice?.modelId == modelId) {
                cachedDevice
            } else {
                findDeviceByModelId(modelId)?.let {
                    // 按模板设备的实际类型新建实例
                    val allData = it.javaClass.newInstance()
                    // Only the name and gestures come from the template; the entry is keyed by the
                    // macAddress value read back after setting it.
                    allData.deviceName = it.deviceName
                    allData.macAddress = macAddress

                    allData.addAllGesturesItem(it.gestureList)
                    allData.myMacAddress = macAddress
                    devicesByMac[allData.macAddress] = allData
                    allData
                }
            }
        } else {
            null
        }
    }

    /**
     * On a miss, builds the device from the model id of the first database record for that
     * address, then rereads the cache; no record or an unknown model leaves the result null.
     */
    fun getDeviceByMac(mac: String?): DeviceInfo? {
        if (mac.isNullOrEmpty()) {
            return null
        }
        var device = devicesByMac[mac]
        if (device == null) {
            val firstOrNull =
                DatabaseRegistry.recordDao.findByAddress(mac)
                    ?.firstOrNull()
            firstOrNull?.modelId?.let {
                createDevice(mac, it)
            }
            device = devicesByMac[mac]
        }
        return device
    }

    /**
     * Only an empty id is rejected; null is compared as is. The template instance itself is
     * returned, the first match in product iteration order.
     */
    fun findDeviceByModelId(modelId: String?): DeviceInfo? {
        if (modelId?.isEmpty() == true) {
            return null
        }
        for (product in getProducts()) {
            for (deviceInfo in product.devices) {
                if (deviceInfo.modelId == modelId) {
                    return deviceInfo
                }
            }
        }
        return null
    }

    fun findProductByName(name: String?): Product? {
        if (name?.isEmpty() == true) {
            return null
        }
        return getProducts().firstOrNull { it.productName == name }
    }

    fun findProductByModelId(modelId: String?): Product? {
        if (modelId?.isEmpty() == true) {
            return null
        }
        return getProducts().firstOrNull {
            (it.devices).any { device -> device.modelId == modelId }
        }
    }

    /**
     * The settings row is deleted even when nothing is cached; Bluetooth cleanup runs only when
     * the removed instance has a twsDevice.
     */
    fun removeDevice(mac: String?) {
        DatabaseRegistry.settingDao.deleteByMac(mac)
        val remove = devicesByMac.remove(mac)
        if (remove != null) {
            val twsDevice = remove.twsDevice
            if (twsDevice != null) {
                BluetoothDeviceManager.defaultInstance.removeDevice(twsDevice)
                // 再按蓝牙地址查找并移除设备
                SppConnectManager.instance
                val bluetoothDevice = twsDevice.bluetoothDevice
                val device = BluetoothDeviceManager.defaultInstance
                    .getDevice(bluetoothDevice.address)
                BluetoothDeviceManager.defaultInstance.removeDevice(device)
                BluetoothBroadcast.instance.helper?.let {
                    try {
                        // 通过反射解除配对
                        val removeBond = bluetoothDevice::class.java.getMethod("removeBond")
                        removeBond.isAccessible = true
                        // Each listener is notified from a copy and guarded on its own, so one
                        // failure does not skip the others or the unbond call after them.
                        for (toList in it.listeners.toList()) {
                            try {
                                toList.onDeviceDisconnected(bluetoothDevice)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        removeBond.invoke(bluetoothDevice)
                    } catch (e: NoSuchMethodException) {
                        e.printStackTrace()
                    } catch (e: InvocationTargetException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    // ==================== 私有成员 ====================

    private val devicesByMac = ConcurrentHashMap<String, DeviceInfo>()
    private val productsById = ConcurrentHashMap<String, Product>()
}
