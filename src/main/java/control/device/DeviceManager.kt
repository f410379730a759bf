/*
 * Keeps the app's stored earbud records in step with the system's Bluetooth pairing state and
 * chooses which one is selected. importSystemDevice reads the bonded and connected addresses and
 * deletes stored records that are no longer bonded. It then probes each connected device that is
 * not yet stored through sureNothingEar and inserts the ones it can resolve to a model label. The
 * selection lives in AppPreferences.selectDeviceMac and currentModel, and both findTwsDevice and
 * every exit of importSystemDevice call DeviceCache.createDevice with those two values, so the
 * cache follows the selection.
 */
package control.device

import android.bluetooth.BluetoothDevice
import app.bluetooth2.DeviceItemViewModel
import app.data.AppPreferences
import app.data.DatabaseRegistry
import app.device3.DeviceCache
import app.fenbelio.NothingEarState
import tws.device.TwsDevice
import app.util4.hasNearbyDevicePermissions
import bluetooth.BluetoothDeviceUtils
import bluetooth.broadcast.BluetoothBroadcast
import bluetooth.pairing.DeviceLinker
import com.taltato.base.util.AppGlobals
import com.taltato.database.entity.DeviceItem

object DeviceManager {
    @JvmField
    var deviceSession: DeviceItemViewModel? = null

    /**
     * Returns true only when the address is non-empty, the A2DP helper and the BluetoothDevice
     * both resolve, and the app holds the nearby-device permission; every other case gives false.
     * importSystemDevice calls it for the current selection and again for each newly imported
     * device.
     */
    fun isA2dpPlaying(selectDeviceMac: String): Boolean {
        val helper = BluetoothBroadcast.instance.helper
        val a2dp = helper?.a2dp
        val bluetoothDevice: BluetoothDevice? =
            BluetoothBroadcast.instance.getDeviceByAddress(selectDeviceMac)
        var isPlayA2dp = false
        if (selectDeviceMac.isNotEmpty()) {
            if (a2dp != null && bluetoothDevice != null) {
                //没有附近设备权限时不查询播放状态
                isPlayA2dp =
                    if (AppGlobals.get()!!.hasNearbyDevicePermissions()) {
                        a2dp.isA2dpPlaying(bluetoothDevice)
                    } else {
                        false
                    }
            }
        }
        return isPlayA2dp
    }
    //查找主耳设备
    fun findTwsDevice(): TwsDevice? {
        // When nothing is selected yet, the first stored record becomes the selection; with no
        // stored records the selection stays empty.
        if ((AppPreferences.selectDeviceMac.isEmpty()) && getLocalDevices().isNotEmpty()) {
            AppPreferences.selectDeviceMac = getLocalDevices().first().address
        }
        // The cache entry is created before it is looked up, so getDeviceByMac sees the current
        // selection.
        DeviceCache.createDevice(AppPreferences.selectDeviceMac, AppPreferences.currentModel)
        return DeviceCache.getDeviceByMac(AppPreferences.selectDeviceMac)?.twsDevice
    }

    /**
     * 查询是否有未导入的Nothing耳机
     *
     */
    fun hasUnimportedDevice(): Boolean {
        // Looks at addresses that are connected now but absent from the stored records, and
        // returns true at the first one that passes the ear and support checks and matches a known
        // product by name; a null connected list gives false. Unlike sureNothingEar it never
        // connects, so it can report a device that the import would later reject for lack of a
        // colour or a label.
        val connectedDevices = BluetoothBroadcast.instance.getConnectedDevices()?.map { it.address }
        val localDevices = getLocalDevices().map { it.address }
        connectedDevices?.filter {
            !localDevices.contains(it)
        }?.forEach {
            val bluetoothDevice = BluetoothBroadcast.instance.getDeviceByAddress(it)
            val deviceProductEntity =
                DeviceCache.findProductByName(bluetoothDevice?.let { BluetoothDeviceUtils.productName(it) })
            if (bluetoothDevice != null && BluetoothDeviceUtils.isNothingEar(bluetoothDevice) && BluetoothDeviceUtils.isSupported(
                    bluetoothDevice
                ) && deviceProductEntity != null
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Candidates are probed one after another, each by connecting and waiting on replies, so the
     * call runs in a coroutine and can take as long as all the probes together.
     */
    suspend fun importSystemDevice() {
        //检查系统配对蓝牙设备
        val bondedDevices =
            if (BluetoothBroadcast.instance.isBluetoothEnabled && BluetoothBroadcast.instance.hasBluetoothPermission()) {
                // toSet().toList() drops duplicate addresses while keeping a list.
                BluetoothBroadcast.instance.getBondedDevices()?.map { it.address }?.toSet()?.toList()
            } else {
                listOf()
            }
        val localDevices = getLocalDevices()
        //蓝牙没有打开或没有权限就只用当前缓存的显示
        if (!BluetoothBroadcast.instance.isBluetoothEnabled || !BluetoothBroadcast.instance.hasBluetoothPermission()) {
            // With Bluetooth off or without permission, pairing cannot be checked, so nothing is
            // deleted; the selection survives only if its address is still among the stored
            // records, otherwise both preferences are cleared.
            val filter = localDevices.filter {
                //只保留当前选中地址的耳机
                it.address == AppPreferences.selectDeviceMac
            }
            if (filter.isEmpty()) {
                AppPreferences.currentModel = ""
                AppPreferences.selectDeviceMac = ""
            } else {
                AppPreferences.currentModel = filter[0].modelId ?: ""
                AppPreferences.selectDeviceMac = filter[0].address
            }
            DeviceCache.createDevice(AppPreferences.selectDeviceMac, AppPreferences.currentModel)
        } else {
            //3.已添加耳机
            val activeDevices = localDevices.map { it.address }
            //4.找出已添加但不在系统配对列表中的耳机
            val removedDevices = activeDevices.filter {
                // A stored address counts as removed unless bondedDevices contains it; when
                // bondedDevices is null, every stored address counts as removed.
                !(bondedDevices?.contains(it) ?: false)
            }
            //5.删除已不在系统配对列表中的耳机
            localDevices.forEach {
                if (removedDevices.contains(it.address)) {
                    // Only records whose address is no longer bonded are deleted, and this happens
                    // before any insert below.
                    DatabaseRegistry.instance.recordDao.delete(it)
                }
            }
            //6.bond中去掉全部删除的地址整合
            val bondedActiveDevices = activeDevices.filter {
                !removedDevices.contains(it)
            }
            //7.系统配对且当前已连接的耳机
            val bondedConnectedDevices = BluetoothBroadcast.instance.getConnectedDevices()?.map { it.address }
            // Keeps the bonded addresses that are also connected: bonded {A, B, C} with connected
            // {B, D} gives [B].
            val bondedConnectedNothingDevices = bondedDevices?.filter { bondedConnectedDevices?.contains(it) ?: false }

            // No bonded device is connected, so the selection stays unchanged and only the cache
            // is rebuilt.
            if (bondedConnectedNothingDevices?.isEmpty() == true) {
                DeviceCache.createDevice(AppPreferences.selectDeviceMac, AppPreferences.currentModel)
                return
            }

            // Candidates are bonded, connected addresses not yet stored; in the example above,
            // with B already stored, the list is empty and the next check returns.
            val removeAllLocalConnected = bondedConnectedNothingDevices?.filter {
                !bondedActiveDevices.contains(it)//该设备还不属于app管理
            }
            if (removeAllLocalConnected.isNullOrEmpty()) {
                DeviceCache.createDevice(AppPreferences.selectDeviceMac, AppPreferences.currentModel)
                return
            }

            //当前播放通道耳机不为空插入数据库,优先选中播放耳机
            val currentA2dpPlaying: Boolean =
                isA2dpPlaying(AppPreferences.selectDeviceMac)
            // Marks that an imported device has already taken the selection, after which a later
            // one replaces it only if it is playing A2DP. Imports X (idle), Y (playing), Z (idle)
            // select X, then Y, and Z leaves Y in place.
            var hasGetCurrent = false
            for (bondedActiveConnecedDevice in removeAllLocalConnected) {
                //9.非Nothing耳机不转换,没有耳机model
                var deviceItem: DeviceItem? = sureNothingEar(bondedActiveConnecedDevice)
                if (deviceItem != null) {
                    DatabaseRegistry.instance.recordDao.insert(deviceItem)
                    if (!currentA2dpPlaying) {
                        val a2dpPlaying = isA2dpPlaying(deviceItem.address)
                        //10.优先选中正在播放A2DP的耳机
                        if (!hasGetCurrent || a2dpPlaying) {
                            hasGetCurrent = true
                            AppPreferences.currentModel = deviceItem.modelId ?: ""
                            AppPreferences.selectDeviceMac = deviceItem.address
                        }
                    }
                }
            }
            //设置缓存有新导入的改为展示用的
            DeviceCache.createDevice(AppPreferences.selectDeviceMac, AppPreferences.currentModel)
        }
    }

    /**
     * Connects to the device and asks for its colour and, unless the matched product is a
     * NothingEarState, its product id, then looks up model plus colorHex in DeviceLinker.labels.
     * Returns a DeviceItem with the found label as modelId, or null when a check, the connection,
     * the colour request or the lookup fails.
     */
    suspend fun sureNothingEar(bondedActiveConnecedDevice: String): DeviceItem? {
        var deviceItem: DeviceItem? = null
        val bluetoothDevice =
            BluetoothBroadcast.instance.getDeviceByAddress(bondedActiveConnecedDevice)
        //过滤不是耳机，不安装nothing app的耳机
        if (bluetoothDevice != null && BluetoothDeviceUtils.isNothingEar(bluetoothDevice) && BluetoothDeviceUtils.isSupported(
                bluetoothDevice
            )
        ) {
            val deviceProductEntity =
                DeviceCache.findProductByName(BluetoothDeviceUtils.productName(bluetoothDevice))
            //没有缓存耳机的直接丢弃
            if (deviceProductEntity != null) {
                // For NothingEarState products the model part of the key is the fixed string "01"
                // and no product id request is sent.
                val isFromPc = deviceProductEntity is NothingEarState
                val device = EasyTWSDevice(bluetoothDevice)
                val isConnected = device.connectAndWait()
                if (isConnected) {
                    val colorEntity = device.getDeviceColor()
                    if (colorEntity != null) {
                        val model = if (isFromPc) {
                            "01"
                        } else {
                            device.getDeviceProductId()
                        }
                        //型号加颜色映射出产品型号
                        DeviceLinker.labels["$model${colorEntity.colorHex}"]?.let {
                            deviceItem = DeviceItem(
                                name = BluetoothDeviceUtils.productName(bluetoothDevice),
                                address = bondedActiveConnecedDevice,
                                avrcpPlay = false,
                                modelId = it
                            )
                        }
                    }
                }
                // Runs after every non-throwing path once the device object exists, whether or not
                // the connection or the requests succeeded, so the probe does not leave the
                // connection open.
                device.disconnect()
                device.unregisterCallback()
            }
        }
        return deviceItem
    }


    /**
     * Returns all stored records; their order decides which one findTwsDevice falls back to.
     */
    fun getLocalDevices(): List<DeviceItem> {
        return DatabaseRegistry.instance.recordDao.getAll()
    }

}
