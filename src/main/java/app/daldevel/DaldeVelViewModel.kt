/*
 * Holds the observable state of a connected earbud's detail screen: connection, low mode, in-ear
 * detection, debug mode, serial number, firmware version and update status. The constructor sends
 * the two report commands to the connected device, reads the connection state and firmware
 * version, and loads the serial number stored for the selected address. Packets arriving in
 * onDataReceived update those fields and the stored record, while setInEarModel and setLowModel
 * send changes and mirror them locally. requestHttp checks the server for a firmware update and
 * sets loading through setBusy.
 */
package app.daldevel

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.activity.ControlPostedAction
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import command.autoReportCommand
import command.needReportCommand
import app.base.repo.ApiResult
import app.data.AppPreferences
import app.data.DatabaseRegistry
import app.router3.RouterHub
import app.text.intToShortBytes
import app.util.LogHelper
import app.util.getStringRes
import device.firmware.DeviceFirmwareHelper
import app.viewmodel.TwsViewModel
import com.taltato.base.protocol.entity.DeviceConfiguration
import com.taltato.base.protocol.entity.DeviceExtraFeatureStatus
import com.taltato.base.util.NothingOSUtil
import com.taltato.ear.stick.R
import com.taltato.ear.stick.core.protocol.entity.DebugInfo
import com.taltato.ear.stick.core.protocol.entity.SetDebugInfo
import com.taltato.protocol.model.Message
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ota.api.DeviceServerRepo

class DaldeVelViewModel(
    application: Application
) : TwsViewModel(application) {

    /**
     * Last extra-feature status received in a 0xC00E packet; it stays null until one arrives, and
     * setInEarModel edits and resends it.
     */
    private var extraFeatureStatus: DeviceExtraFeatureStatus? = null

    val isBusy = MutableLiveData(false)
    val debugEnabled = ObservableField(false)
    val lowModeEnabled = ObservableField(false)
    val inEarEnabled = ObservableField(false)
    val firmwareUpdateAvailable = ObservableField(false)
    val firmwareVersion = ObservableField("")
    val deviceSerial = ObservableField(DeviceFirmwareHelper.getTwsDevice()?.serialNumber)
    val deviceAddress = ObservableField(
        AppPreferences.selectDeviceMac.uppercase(Locale.ROOT)
    )

    private val mainHandler = Handler(Looper.getMainLooper())
    val serialNumberInput = ObservableField<String?>("")
    val serialNumberValid = ObservableField(true)
    val connected = ObservableField(true)
    val actionEnabled = MutableLiveData(false)
    val loading = ObservableField(false)
    val globalSupported = ObservableField(
        RouterHub.globalRouter.hasSupport()
    )

    init {
        val googlePlay = ObservableField(true)
        googlePlay.set(NothingOSUtil.isNotGooglePlay)
        deviceManager.getConnectedDevice()?.let { device ->
            device.needReportCommand().execute(false, null)
        }
        deviceManager.getConnectedDevice()?.let { device ->
            device.autoReportCommand().execute(true, null)
        }
        connected.set(DeviceFirmwareHelper.getTwsDevice()?.isConnected ?: false)
        updateActionEnabled()
        updateFirmwareVersion()
        setBusy(this, false)
        val dao = DatabaseRegistry.recordDao
        // The first stored record for the selected address supplies the initial serial number; a
        // missing record gives null, which updateSerialNumber turns into an empty, invalid input.
        val record = dao.findByAddress(deviceAddress.get() ?: "")?.let { it.firstOrNull() }
        updateSerialNumber(record?.sn)
    }

    /**
     * Marks the input invalid only when it is empty: null becomes "" and is invalid, while "A1"
     * stays valid.
     */
    fun updateSerialNumber(sn: String?) {
        serialNumberInput.set(sn ?: "")
        val current = serialNumberInput.get()
        serialNumberValid.set(!(current != null && current.isEmpty()))
    }

    override fun onStateChanged(volume: Int) {
        // A null connected device compares unequal to false, so a disconnect is flagged only when
        // a device is present and reports that it is not connected.
        if (deviceManager.getConnectedDevice()?.isConnected == false) {
            connected.set(false)
            updateActionEnabled()
        }
    }

    fun updateActionEnabled() {
        // postValue lets this run from any thread; observers get the value later on the main
        // thread, and a null connected field counts as false.
        actionEnabled.postValue(connected.get() == true)
    }

    fun updateFirmwareVersion() {
        firmwareVersion.set(
            String.format(
                getStringRes(this, R.string.firmware_version),
                DeviceFirmwareHelper.getCurrentVersion()
            )
        )
    }

    override fun onDisconnected() {
        connected.set(false)
        updateActionEnabled()
    }

    override fun onConnected() {
        connected.set(true)
        updateActionEnabled()
        deviceManager.resetDevices()
    }

    override fun onDataReceived(packetId: Int, message: Message) {
        when (packetId) {
            0xC041 -> {
                // Anything but 2 (off) counts as low mode on
                val lowMode = message.payloadAs(Int::class.java)
                // A null payload also counts as on.
                lowModeEnabled.set(lowMode == null || lowMode != 2)
            }
            0xC00E -> {
                extraFeatureStatus = message.payloadAs(DeviceExtraFeatureStatus::class.java)
                inEarEnabled.set(extraFeatureStatus?.getEnable(1) == true)
            }
            0xC006 -> {
                val configuration = message.payloadAs(DeviceConfiguration::class.java)
                // The serial number comes from configuration entry 3 and passes through
                // updateSerialNumber, so a missing one clears the input.
                updateSerialNumber(configuration?.getValue(3)?.sn)
                val dao = DatabaseRegistry.recordDao
                val record = dao.findByAddress(deviceAddress.get() ?: "")?.let { it.firstOrNull() }
                if (record != null) {
                    record.sn = serialNumberInput.get() ?: ""
                }
                // The record is saved only with a non-empty serial number, so an empty report
                // never overwrites the stored one in the database.
                if (record != null && !TextUtils.isEmpty(record.sn)) {
                    dao.update(record)
                }
                val sn = configuration?.getValue(3)?.sn
                LogHelper.log(Log.DEBUG, "sn：$sn")
            }
            0xFC09 -> try {
                // Parsing errors are printed and leave debugEnabled unchanged.
                val debugInfo = message.payloadAs(DebugInfo::class.java)
                debugEnabled.set(debugInfo?.isOpen == true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            0xFC08 -> {
                val setDebugInfo = message.payloadAs(SetDebugInfo::class.java)
                if (setDebugInfo?.isSuccess == true) {
                    // A successful reply flips the local flag rather than reading a state back;
                    // the !! holds because debugEnabled is only ever set to booleans.
                    debugEnabled.set(!debugEnabled.get()!!)
                    mainHandler.post(ControlPostedAction(this, 16))
                }
            }
        }
    }

    override fun shouldReconnect(): Boolean = true

    /**
     * Queries the server with the current firmware version on the caller's dispatcher, then
     * switches to Main for the observable updates.
     */
    suspend fun requestHttp() {
        val version = DeviceFirmwareHelper.getCurrentVersion()

        val response = DeviceServerRepo.checkDeviceServer(version)

        withContext(Dispatchers.Main) {
            when (response) {
                is ApiResult.Success -> {
                    if (response.data.need_update == 1) {
                        firmwareUpdateAvailable.set(true)
                    } else {
                        firmwareUpdateAvailable.set(false)
                    }
                    // Loading stays on only when an update is needed: need_update 1 sets both
                    // fields true, and any other value sets both false.
                    setBusy(this@DaldeVelViewModel, response.data.need_update == 1)
                }

                is ApiResult.Error -> {
                    // On errors and failures the update flag keeps its previous value and only
                    // loading is cleared.
                    setBusy(this@DaldeVelViewModel, false)
                }

                is ApiResult.Failure -> {
                    setBusy(this@DaldeVelViewModel, false)
                }
            }
        }
    }

    suspend fun setInEarModel(enable: Boolean) {
        if (deviceManager.setEarDetect(enable)) {
            // Without a stored status no packet is sent, yet inEarEnabled is still set.
            extraFeatureStatus?.let { status ->
                status.setEnable(1, enable)
                deviceManager.getConnectedDevice()?.sendCommand(
                    0xC00E,
                    status.obtainDataPacket()
                )
                deviceManager.getConnectedDevice()?.clearCommand(0xC00E)
            }
            inEarEnabled.set(enable)
        }
    }

    suspend fun setLowModel(enable: Boolean) {
        // Sends 1 to enable and 2 to disable, the same values the 0xC041 handler reads, then
        // mirrors the choice locally.
        if (deviceManager.setLowModeSend(enable)) {
            deviceManager.getConnectedDevice()?.sendCommand(
                0xC041,
                if (enable) (1).intToShortBytes() else (2).intToShortBytes()
            )
            lowModeEnabled.set(enable)
            deviceManager.getConnectedDevice()?.clearCommand(0xC041)
        }
    }

    companion object {
        fun setBusy(viewModel: DaldeVelViewModel, busy: Boolean) {
            viewModel.loading.set(busy)
        }
    }
}
