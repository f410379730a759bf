/*
 * Holds the observable state for the earbud detail page and keeps it in step with the connected
 * device. On creation it listens to the device connected at that moment and sends it the current
 * time and a configuration request. It also fills the connection, firmware and serial fields from
 * the cache and the database. Device callbacks then update the connection flags. Replies, chosen
 * by message code, fill in the serial number, extra-feature, ANC and call status, and a non-empty
 * serial is written back to the stored record.
 */
package ear.detail

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.data.AppPreferences
import app.data.DatabaseRegistry
import app.device3.BaseViewModel
import app.device3.DeviceCache
import app.router3.RouterHub
import app.text.longToIntBytes
import app.util.LogHelper
import app.util.getString
import command.AddCommand
import com.taltato.base.protocol.entity.DeviceANCSwitch
import com.taltato.base.protocol.entity.DeviceConfiguration
import com.taltato.base.protocol.entity.DeviceExtraFeatureStatus
import com.taltato.base.util.NothingOSUtil
import com.taltato.dalnerel.R
import com.taltato.protocol.model.Message
import tws.device.TwsDevice
import java.util.Locale

class DaldeVelViewModel(application: Application) : BaseViewModel(application),
    TwsDevice.TwsDeviceListener {

    var isConnected = MutableLiveData(false)

    /**
     * Set false only when a 49217 reply carries status 2. Any other status, or a null payload,
     * sets it true.
     */
    var isNotInCall = ObservableField(false)

    val isEnabled = ObservableField(false)

    /**
     * True when a 49166 reply reports feature 1 enabled; a null payload gives false.
     */
    var extraFeatureEnabled = ObservableField(false)

    val canLoading = ObservableField(false)

    var isLoading = MutableLiveData<Boolean>(false)

    /**
     * The firmware version string.
     */
    val firmwareVersion = ObservableField("")

    /**
     * The device name.
     */
    val currentDeviceName = ObservableField(currentDevice()?.name ?: "")

    /**
     * The device address, upper-cased.
     */
    val address = ObservableField(currentDevice()?.address?.uppercase(Locale.ROOT))

    /**
     * Indicates whether the TWS device is connected.
     */
    val twsConnected = ObservableField(true)

    /**
     * Mirrors [twsConnected] as live data.
     */
    var connectedInfo = MutableLiveData(false)

    val isGooglePlay = ObservableField(true)

    /**
     * The serial number of the device.
     */
    val serialNumber = ObservableField<String?>("")

    /**
     * Reset to false in init; the companion's setSwitching is the static entry point for changing
     * it.
     */
    var switchRunning = ObservableField(false)

    /**
     * Indicates whether the ANC switch is on.
     */
    var ancSwitchOn = ObservableField(false)

    /**
     * Indicates whether ANC calibration is set.
     */
    var ancCalibrating = ObservableField(false)

    /**
     * Cleared in onConnected; nothing in this class sets it true.
     */
    val isDisconnecting = MutableLiveData(false)

    /**
     * Indicates whether the device has a serial number.
     */
    val isSerialNumberEmpty = ObservableField(true)

    /**
     * Indicates whether global support is available.
     */
    val isSupported = ObservableField(RouterHub.globalRouter.hasSupport())

    /**
     * Whole 49166 payload, kept for callers; null until that reply arrives or when its payload
     * comes back null.
     */
    var extraFeatureStatus: DeviceExtraFeatureStatus? = null

    /**
     * Lazy service command instance.
     */
    val service by lazy { AddCommand() }

    /**
     * Captured once, and before init runs since initializers go in textual order, so onCleared
     * removes the listener from the same device it was added to even if the connected device has
     * changed.
     */
    private val listenedDevice = service.getConnectedDevice()

    /**
     * Initializes the ViewModel and sets up initial states.
     */
    init {
        isGooglePlay.set(NothingOSUtil.isNotGooglePlay)
        // With no connected device, no listener is registered and none of the callbacks below
        // fire.
        listenedDevice?.addListener(this)
        // Send the current time in seconds to the device.
        val currentSeconds = System.currentTimeMillis() / 1000
        // Integer division truncates to whole seconds, e.g. 5,999 ms becomes 5; the seconds are
        // turned into bytes and sent as command 61450.
        service.getConnectedDevice()?.sendCommand(61450, currentSeconds.longToIntBytes())
        // Falls back to false when no cached device matches the selected MAC or it has no TWS
        // device.
        twsConnected.set(
            DeviceCache.getDeviceByMac(
                AppPreferences.selectDeviceMac
            )?.twsDevice?.isConnected ?: false
        )
        updateConnectionState()
        // The reply to this request arrives as code 49158 in onDataReceived, which fills the
        // serial number.
        service.getConnectedDevice()?.sendCommand(49158)
        updateFirmwareVersion()
        switchRunning.set(false)

        // The stored record is consulted only when the TWS device is not connected.
        if (twsConnected.get() != true) {
            val byMac =
                DatabaseRegistry.recordDao.findByAddress(address.get() ?: "")
                    ?.firstOrNull()
            byMac?.let {
                serialNumber.set(it.sn ?: "")
            }

            // No record, or a record whose sn is null or empty, leaves the serial empty and so
            // sets the flag false.
            if (serialNumber.get()?.isEmpty() == true) {
                isSerialNumberEmpty.set(false)
            }
        }
    }

    /**
     * Only a disconnect is acted on here; the reason code is unused, and reconnection is handled
     * in onConnected.
     */
    override fun onStateChanged(reason: Int) {
        service.getConnectedDevice()?.let {
            if (!it.isConnected) {
                twsConnected.set(false)
                updateConnectionState()
            }
        }
    }

    /**
     * Updates the device connection state.
     */
    fun updateConnectionState() {
        // Every path in this class that changes twsConnected calls this afterwards, so
        // connectedInfo observers see the same value.
        connectedInfo.value = twsConnected.get()
    }

    /**
     * Updates the firmware version display.
     */
    fun updateFirmwareVersion() {
        // The firmware_version resource is filled with the cached firmware version, or with an
        // empty string when there is no cached device or version.
        firmwareVersion.set(
            String.format(
                getString(R.string.firmware_version),
                DeviceCache.getDeviceByMac(AppPreferences.selectDeviceMac)?.firmwareVersion
                    ?: ""
            )
        )
    }

    override fun onDisconnected() {
        twsConnected.set(false)
        updateConnectionState()
    }

    override fun onTwsPaired(twsDevice: TwsDevice) {}

    override fun onTwsReconnecting() {}

    override fun onConnected() {
        twsConnected.set(true)
        updateConnectionState()
        isDisconnecting.value = false
        service.sendCommand()
    }

    override fun shouldReconnect(): Boolean {
        return true
    }

    override fun onTwsConnectionChanged() {}

    override fun onTwsDetached(twsDevice: TwsDevice) {}

    override fun onTwsRemoved(twsDevice: TwsDevice) {}

    override fun onDataReceived(code: Int, data: Message) {
        // Codes not listed here are ignored.
        when (code) {
            49158 -> {
                val configuration = data.payloadAs(DeviceConfiguration::class.java)
                // Entry 3 of the configuration supplies the serial; a null configuration or entry
                // sets it to null.
                serialNumber.set(
                    configuration?.getValue(3)?.sn
                )
                // Set true when the reported serial is non-empty and false otherwise.
                isSerialNumberEmpty.set(
                    configuration?.getValue(3)?.sn?.isNotEmpty() == true
                )
                // Only a non-empty serial is saved, to the first stored record for the address,
                // which init reads back when the device is not connected.
                if (isSerialNumberEmpty.get() == true) {
                    val item = DatabaseRegistry.recordDao.findByAddress(address.get() ?: "")
                        ?.firstOrNull()
                    if (item != null) {
                        item.sn = serialNumber.get() ?: ""
                        DatabaseRegistry.recordDao.update(item)
                    }
                }

                LogHelper.log(
                    Log.DEBUG,
                    "sn：" + configuration?.getValue(3)?.sn
                )
            }

            49166 -> {
                extraFeatureStatus = data.payloadAs(DeviceExtraFeatureStatus::class.java)
                extraFeatureEnabled.set(extraFeatureStatus?.getEnable(1) == true)
            }

            49184 -> {
                val deviceANCSwitch = data.payloadAs(DeviceANCSwitch::class.java)
                // Each flag is true only when its field equals 1; a null payload clears both.
                ancSwitchOn.set(deviceANCSwitch?.ancSwitch == 1)
                ancCalibrating.set(deviceANCSwitch?.ancCalibration == 1)
            }

            49217 -> {
                val deviceStatus: Int? =
                    data.payloadAs(Int::class.java)
                isNotInCall.set(!(deviceStatus != null && deviceStatus == 2))
            }
        }
    }

    override fun onDeviceMessage(code: Int, msg: Message, twsDevice: TwsDevice) {
        super.onDeviceMessage(code, msg, twsDevice)
    }

    override fun onTwsBound(twsDevice: TwsDevice?) {}

    override fun onCleared() {
        listenedDevice?.removeListener(this)
        super.onCleared()
    }

    companion object {
        /**
         * Sets the switching state.
         */
        @JvmStatic
        fun setSwitching(viewModel: DaldeVelViewModel, enabled: Boolean) {
            viewModel.switchRunning.set(enabled)
        }
    }
}
