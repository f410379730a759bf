/*
 * Tracks the selected device's connection, battery levels, noise mode, per-ear link state and
 * serial number, and exposes them as observable fields and LiveData. refreshHomeState is the entry
 * point. It first drops the observers left from the previous device, then subscribes to the
 * current device's connection state and to the replies of several commands, and copies the
 * device's fixed info. It then either starts a connect or loads page data and requests firmware.
 * Ear visibility always goes through updateEarConnectState, fed from battery levels unless the
 * device reports per-ear connection itself.
 */
package home

import app.home2.HomeFirmwareRequest
import android.app.Application
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import app.device3.BaseViewModel
import app.bigdata.EventLogger
import bluetooth.broadcast.BluetoothBroadcast
import com.taltato.base.protocol.entity.DeviceConfiguration
import com.taltato.control.R
import com.taltato.telrolio.anc.entity.DeviceNoiseReduction
import com.taltato.telrolio.ota.entity.DeviceBattery
import com.taltato.telrolio.ota.entity.EarphoneStatus
import com.taltato.event.log.database.entity.EventParams
import com.taltato.protocol.model.Message
import command.DeviceCommands
import app.bluetooth.BluetoothDeviceManager
import kotlinx.coroutines.launch
import log.LogUtil
import app.data.AppPreferences
import app.text.readFloat
import app.text.readLong
import app.text.readUnsignedInt
import app.util.LogHelper
import androidx.lifecycle.viewModelScope

/**
 * Observers registered here pass this view model as their lifecycle owner, so they follow its
 * lifecycle rather than a screen's.
 */
class HomeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Image resource ids stay 0 until refreshHomeState copies them from the device info.
     */
    val leftEarImage = ObservableField(0)
    val rightEarImage = ObservableField(0)
    val deviceName = ObservableField("")
    val isAncSupported = ObservableField(false)
    /**
     * True hides the ear; both start hidden until a connected state or battery or earphone reply
     * shows them.
     */
    val leftDisconnected = ObservableField(true)  //左耳机是否隐藏
    val rightDisconnected = ObservableField(true) //右耳机是否隐藏

    /**
     * -1:初始化，0:已连接，1:未连接，3:正在连接
     */
    val connectState = MutableLiveData(-1)
    /**
     * Written by the battery observer even when per-ear status comes from elsewhere, so
     * refreshConnectedDevice can reuse the latest levels.
     */
    var battery: MutableLiveData<DeviceBattery?>? = MutableLiveData()
    /**
     * In this class it is only ever set to false, by onConnectFailed.
     */
    val dialogVisible = MutableLiveData(false)
    /**
     * refreshHomeState resets this to false on every call.
     */
    var isUpdating: Boolean = false
    val noiseIcon = ObservableField(R.drawable.ic_ear_home_noise)

    /**
     * Set to the selected address on each refresh and cleared by checkLastDeviceMissing when that
     * address no longer resolves to a device.
     */
    var lastDeviceMac = ""

    /** Drops each observer the card added to the chosen device's data, so no earlier device reports to the card. */
    private val dropDeviceObservers = ArrayList<() -> Unit>()

    /**
     * Registers the callback and records how to undo it, so refreshHomeState can later remove
     * every subscription made for one device in a single pass.
     */
    private fun <T> LiveData<T>.observeDevice(onChanged: (T) -> Unit) {
        val observer = Observer(onChanged)
        observe(this@HomeViewModel, observer)
        // The closure captures this exact LiveData and observer, so it still removes the right one
        // after the selected device has changed.
        dropDeviceObservers.add { removeObserver(observer) }
    }

    /**
     * Returns true when the saved address has no device in the manager. The connection observer
     * uses this to skip failure handling for a device that has gone away.
     */
    fun checkLastDeviceMissing(): Boolean {
        val currentMac = AppPreferences.selectDeviceMac
        if (BluetoothDeviceManager.defaultInstance.getDevice(currentMac) == null
        ) {
            lastDeviceMac = ""
            return true
        }
        return false
    }

    fun connectDualHome() {
        LogHelper.log(Log.DEBUG, "dual home connect-------------")
        // No device and an already-linked device both end at state 0 with no connect attempt.
        if (currentDevice() == null || currentDevice()!!.isConnected) {
            connectState.value = 0
        } else {
            connectState.value = 3 // 正在连接
            // Both ears are hidden while connecting, then the connect is started and a connect
            // event is logged.
            updateEarConnectState(
                leftConnected = false,
                rightConnected = false
            )
            currentDevice()?.connect()
            EventLogger.logEvent(
                EventParams("connect","0", "int")
            )
        }
    }

    /**
     * Marks the device connected and shows both ears; dialogVisible is left unchanged.
     */
    fun showDeviceConnectDialog() {
        connectState.value = 0
        LogHelper.log(Log.DEBUG, "dialog deviceConnect")
        updateEarConnectState(
            leftConnected = true,
            rightConnected = true
        )
    }

    /**
     * Hides both ears, sets state 1 and clears dialogVisible; used when no device is selected and
     * when a link drops.
     */
    fun onConnectFailed() {
        updateEarConnectState(
            leftConnected = false,
            rightConnected = false
        )
        connectState.value = 1
        dialogVisible.value = false
    }

    /**
     * 刷新首页设备数据
     */
    fun refreshHomeState() {
        val currentMac = AppPreferences.selectDeviceMac
        LogHelper.log(
            Log.DEBUG, "home problem lastDeviceMac:$lastDeviceMac,currentDeviceMac:$currentMac"
        )
        lastDeviceMac = currentMac

        LogHelper.log(
            Log.DEBUG,
            "home problem deviceMsg earName:${deviceName.get()},leftImage:${leftEarImage.get()},hasANC:${isAncSupported.get()}"
        )

        // Observers for the previous device must be removed before new ones are added. Otherwise
        // the old device would keep updating this page and repeated refreshes would stack
        // duplicate callbacks.
        dropDeviceObservers.forEach { it() }
        dropDeviceObservers.clear()
        if (currentDevice() == null) {
            onConnectFailed() //未选择设备时，耳机断开连接
        } else {
            currentDevice()
                ?.let { contextDevice ->
                    LogHelper.log(
                        Log.DEBUG,
                        "home problem homeViewModel tws:${currentDevice()}"
                    )
                    val deviceState = contextDevice.connectionState.value
                    // A stored 0 is turned into 1 before observing, so the value delivered right
                    // after subscribing shows "connecting" instead of running the failure branch.
                    // Example: state 0 becomes 1, the observer receives 1, connectState becomes 3
                    // and both ears are hidden.
                    if (deviceState != null && deviceState == 0) {
                        contextDevice.connectionState.value = 1 // 连接状态提前设置
                    }
                    contextDevice.connectionState.observeDevice { state ->
                        when (state) {
                            2 -> {
                                showDeviceConnectDialog()
                                // A device linked after the page opened (another one chosen in the drawer) is asked
                                // for its data, as refreshHomeState asks one that is already linked.
                                getDeviceInfo()?.pageData?.loadHomePageData()
                                viewModelScope.launch { HomeFirmwareRequest(this@HomeViewModel).requestHttp() }
                                EventLogger.logEvent(
                                    EventParams("connect_result","0",
                                    "int")
                                )
                            }

                            0 -> {
                                try {
                                    // If the selected device has vanished from the manager, the
                                    // failure UI and event are skipped.
                                    if (!checkLastDeviceMissing()) {
                                        onConnectFailed()
                                        EventLogger.logEvent(
                                            EventParams("connect_result","1",
                                            "int")
                                        )
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            1 -> {
                                connectState.value = 3 // 正在连接
                                updateEarConnectState(
                                    leftConnected = false,
                                    rightConnected = false
                                )
                            }
                        }
                    }
                    // Any reply for this command id re-reads ANC support from the device info; the
                    // message content itself is not read.
                    contextDevice
                        .liveDataFor(49218)
                        .observeDevice {
                            getDeviceInfo()?.let {
                                isAncSupported.set(it.isSupportAnc())
                            }
                        }
                    // The command is built here only to get its device and command id for the
                    // subscription.
                    val noiseCommand = DeviceCommands.noiseReductionCommand(contextDevice, 0)
                    noiseCommand.device
                        .liveDataFor(noiseCommand.commandId)
                        .map { parseMessage<DeviceNoiseReduction>(it) }
                        .observeDevice { status ->
                            status?.noiseReductionMode?.let {
                                // Values 0 and 5 show the off icon, 1 to 4 the on icon, and 7 and
                                // 254 the trans icon. Any other value leaves the current icon as
                                // it is.
                                when (it.value) {
                                    0 -> {
                                        noiseIcon.set(R.drawable.ic_noise_off_normal)
                                    }
                                    1, 2, 3, 4 -> {
                                        noiseIcon.set(R.drawable.ic_noise_on_normal)
                                    }
                                    5 -> {
                                        noiseIcon.set(R.drawable.ic_noise_off_normal)
                                    }
                                    7, 254 -> {
                                        noiseIcon.set(R.drawable.ic_noise_trans_normal)
                                    }
                                }
                            }
                        }
                    val batteryCommand = DeviceCommands.batteryCommand(contextDevice)
                    batteryCommand.device
                        .liveDataFor(batteryCommand.commandId)
                        .map { parseMessage<DeviceBattery>(it) }
                        .observeDevice { battery ->
                            this.battery?.value = battery
                            // Devices that report per-ear connection are driven by the earphone
                            // status observer instead, so battery levels must not override it.
                            if (getDeviceInfo()?.isSupportEarConnectState == true) {
                                return@observeDevice
                            }
                            // A level of 0 or a missing side hides that ear. Example: left 80 and
                            // right 0 show left and hide right; a null reply hides both.
                            updateEarConnectState(
                                leftConnected = (this.battery?.value?.left?.battery ?: 0) != 0,
                                rightConnected = (this.battery?.value?.right?.battery ?: 0) != 0
                            )
                        }
                    val earphoneStatusCommand = DeviceCommands.earphoneStatusCommand(contextDevice)
                    earphoneStatusCommand.device
                        .liveDataFor(earphoneStatusCommand.commandId)
                        .map { parseMessage<EarphoneStatus>(it) }
                        .observeDevice { status ->
                            getDeviceInfo()?.let {
                                // A null status or a missing side counts as disconnected and hides
                                // that ear.
                                if(it.isSupportEarConnectState) {
                                    updateEarConnectState(
                                        leftConnected = status?.left?.isConnect ?: false,
                                        rightConnected = status?.right?.isConnect ?: false
                                    )
                                }
                            }
                        }
                    val configurationCommand = DeviceCommands.configurationCommand(contextDevice)
                    configurationCommand.device
                        .liveDataFor(configurationCommand.commandId)
                        .map { parseMessage<DeviceConfiguration>(it) }
                        .observeDevice { result ->
                            val sn = result?.getValue(3)?.sn ?: ""
                            currentDevice()?.serialNumber = sn
                        }
                }
        }

        // Fixed device info is copied on every refresh, whatever the link state; the name is
        // upper-cased when the device info asks for it.
        getDeviceInfo()?.let {
            leftEarImage.set(it.leftEarImage)
            rightEarImage.set(it.rightEarImage)
            isAncSupported.set(it.isSupportAnc())
            deviceName.set(if (it.isDeviceNameAllUpCase) it.deviceName.uppercase() else it.deviceName)
        }

        isUpdating = false

        // A disconnected device with Bluetooth on starts connecting and returns early. Page data
        // and the firmware request then come from the state-2 branch once the link is up.
        if (currentDevice()?.isConnected == false && BluetoothBroadcast.instance.isBluetoothEnabled) {
            LogUtil.writeEntry(
                currentDevice()?.name ?: "",
                "Switching between selected devices",
                "HomeViewModel HOME_CHANGE_DEVICE clickConnect"
            )
            LogHelper.log(
                Log.DEBUG, "home viewModel tws:${currentDevice()}"
            )
            connectDualHome()
            return
        }

        // Reached when Bluetooth is off or the device is already linked; page data is requested in
        // both cases.
        getDeviceInfo()?.pageData?.loadHomePageData()

        if (currentDevice()?.isConnected == true) {
            showDeviceConnectDialog()
        }

        // The firmware request runs only when the device has a non-empty address.
        if (currentDevice()?.address.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch { HomeFirmwareRequest(this@HomeViewModel).requestHttp() }
    }

    /**
     * Shows the ears of a connected device again from the last battery values, as the battery
     * observer does.
     */
    fun refreshConnectedDevice() {
        // Example: a last reading with left 0 and right 50 hides left and shows right; with no
        // reading stored, both are hidden.
        updateEarConnectState(
            leftConnected = (battery?.value?.left?.battery ?: 0) != 0,
            rightConnected = (battery?.value?.right?.battery ?: 0) != 0
        )
    }

    /**
     * The fields store the inverse, true meaning hidden, so each flag is negated here.
     */
    fun updateEarConnectState(leftConnected: Boolean, rightConnected: Boolean) {
        leftDisconnected.set(!leftConnected)
        rightDisconnected.set(!rightConnected)
    }
}

// 按目标类型解析消息数据，其他类型通过 byte[] 构造函数创建
private inline fun <reified T> parseMessage(message: Message?): T? {
    // A null message or a null payload yields null without trying any parse.
    if (message != null) {
        val payload = message.payload
        if (payload != null) {
            try {
                // Int, Long and Boolean read the payload with the same (0, 3) arguments; Boolean
                // is true only when the read value equals 1.
                if (T::class.java == Int::class.java) {
                    return payload.readUnsignedInt(0, 3) as T
                }
                if (T::class.java == Long::class.java) {
                    return payload.readLong(0, 3) as T
                }
                if (T::class.java == String::class.java) {
                    // String decodes the whole payload as UTF-8.
                    return String(payload, Charsets.UTF_8) as T
                }
                if (T::class.java == Boolean::class.java) {
                    return (payload.readUnsignedInt(0, 3) == 1) as T
                }
                if (T::class.java == Float::class.java) {
                    return payload.readFloat() as T
                }
                // Any other type needs a public constructor that takes a ByteArray; if it is
                // missing or throws, the error is printed and null is returned.
                try {
                    return T::class.java.getConstructor(ByteArray::class.java).newInstance(payload)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                // Exceptions from the readers above are printed and also end in null, so callers
                // must handle a null result.
                e.printStackTrace()
            }
        }
    }
    return null
}
