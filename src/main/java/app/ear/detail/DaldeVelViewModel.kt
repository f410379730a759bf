/*
 * Backs the earbud detail page: it holds observable state for connection, firmware version, serial
 * number, LHDC, low mode, in-ear detection and ANC, fills it from device reports and writes some
 * of it back. Construction asks the connected device for reports and configuration, then the
 * connection callbacks and onDataReceived keep the fields current as replies arrive. The LHDC
 * toggle runs as a cancellable job, and its pending and requested flags are checked again in
 * onConnected, so a reconnect after a change can confirm the new value. The coroutine classes in
 * this package read and set these fields directly.
 */
package app.ear.detail

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.taltato.base.protocol.entity.DeviceANCSwitch
import com.taltato.base.protocol.entity.DeviceConfiguration
import com.taltato.base.protocol.entity.DeviceExtraFeatureStatus
import com.taltato.base.util.NothingOSUtil
import com.taltato.ear.two.R
import com.taltato.event.log.database.entity.EventParams
import com.taltato.protocol.model.Message
import app.home.HomeViewModel
import app.util.LogHelper
import app.util.getString
import common.syncCommand
import command.DeviceCommands
import command.autoReportCommand
import command.needReportCommand
import app.data.AppPreferences
import app.data.DatabaseRegistry
import device.firmware.DeviceFirmwareHelper
import app.router3.RouterHub
import app.text.intToShortBytes
import app.bigdata.EventLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DaldeVelViewModel(application: Application) : HomeViewModel(application) {
    var isLoading = MutableLiveData<Boolean>(false)
    var lowModel = ObservableField(false)
    var lhdcEnabled = ObservableField(false)
    var inEarEnabled = ObservableField(false)
    var lhdcJob: Job? = null
    var lhdcRequested = false
    var lhdcPending = false
    val firmwareNeedsUpdate = ObservableField(false)
    val firmwareVersion = ObservableField("")
    val deviceSn= ObservableField(DeviceFirmwareHelper.getTwsDevice()?.name ?: "")
    val modelName= ObservableField(AppPreferences.selectDeviceMac.uppercase())
    val connected = ObservableField(true)
    var connectedEvent=MutableLiveData<Boolean>(false)
    val timeoutEvent=MutableLiveData<Boolean>(false)
    val serialNumber=ObservableField("")
    val hasSerialNumber=ObservableField(true)
    var featureEnabled = ObservableField(false)
    var featureStatus: DeviceExtraFeatureStatus? = null
    val lhdcLoading = MutableLiveData<Boolean>(false)
    var ancSwitchOn = ObservableField(false)
    var ancCalibrated = ObservableField(false)
    val routerSupported=ObservableField(RouterHub.globalRouter.hasSupport())

    init {
        val notGooglePlay = ObservableField(true)
        notGooglePlay.set(NothingOSUtil.isNotGooglePlay)

        // needReportCommand runs with false and autoReportCommand later with true; between them
        // the connected flag is taken from the TWS device and posted, so observers start with a
        // value.
        controller.getConnectedDevice()?.let { it.needReportCommand().execute(false, null) }
        connected.set(DeviceFirmwareHelper.getTwsDevice()?.isConnected ?: false)
        refreshConnected()
        controller.getConnectedDevice()?.let { it.autoReportCommand().execute(true, null) }

        loadFirmwareVersion()
        featureEnabled.set(false)
        controller.getConnectedDevice()?.let {
            // The reply to this 49193 request is decoded in onDataReceived into lhdcEnabled.
            it.requestReport(intArrayOf(49193))
        }
        // The configuration read (0xC006) brings the serial number that the page shows and keeps with the record.
        controller.getConnectedDevice()?.let { DeviceCommands.configurationCommand(it).execute(true, null) }
        controller.getConnectedDevice()?.let { it.syncCommand(null).execute(true, null) }
        // The stored record is looked up by modelName, which holds the selected MAC in upper case,
        // and only the first match is used; with no record, updateSerialNumber gets null and keeps
        // the current serial number.
        var item=DatabaseRegistry.instance.recordDao.findByAddress(modelName.get()?:"")?.let {
            it.firstOrNull()
        }

        updateSerialNumber(item?.sn)
    }


    override fun onStateChanged(model: Int) {
        // Only a confirmed disconnect is handled; with no device the comparison is false and
        // nothing changes.
        if (controller.getConnectedDevice()?.isConnected == false) {
            connected.set(false)
            refreshConnected()
        }
    }

    fun cancelLhdcJob(){
        lhdcJob?.cancel()
    }

    /**
     * Logs "0" for enable and "1" for disable, then replaces any running LHDC job.
     */
    fun setLHDCStatus(enable: Boolean) {
        EventLogger.instance.logEvent(
            EventParams(
                "lhdc",
                if (enable) "0" else "1",
                "int"
            )
        )
        cancelLhdcJob()
        lhdcJob=viewModelScope.launch(Dispatchers.IO) {
            // The pending value and requested flag are stored before sending, so onConnected can
            // compare the value it reads back after the device reconnects.
            lhdcPending=enable
            lhdcRequested=true
            lhdcLoading.postValue(true)
            // Sends 1 or 0 as a short payload; a false or null result, including no connected
            // device, clears loading, posts timeoutEvent and ends the job.
            if (controller.getConnectedDevice()?.sendAndWait(61468, (if (enable) 1 else 0).intToShortBytes()) == true) {
                lhdcEnabled.set(enable)
            }else{
                lhdcRequested=false
                lhdcLoading.postValue(false)
                timeoutEvent.postValue(true)
                LogHelper.log(Log.DEBUG,"HIGH-QUALITY 5s timeOut set command")
                return@launch
            }
            // Loading stays on while waiting. onConnected or a 49193 report normally cancels the
            // job first; otherwise timeoutEvent is posted only if the device is disconnected after
            // 40 seconds.
            delay(40L*1000L)
            if (controller.getConnectedDevice()?.isConnected==false){
                lhdcLoading.postValue(false)
                LogHelper.log(Log.DEBUG,"HIGH-QUALITY 40s timeOut connect")
                timeoutEvent.postValue(true)
            }
        }
    }

    fun updateSerialNumber(sn: String?){
        // A null or empty sn keeps the previous serial number, so a report without one does not
        // clear it; hasSerialNumber follows whatever value is kept.
        if (sn.isNullOrEmpty()){

        }else{
            serialNumber.set(sn)
        }
        hasSerialNumber.set(!serialNumber.get().isNullOrEmpty())
    }
    fun refreshConnected(){
        connectedEvent.postValue(connected.get())
    }

    fun loadFirmwareVersion(){
        // Fills the firmware_version string with the current version from DeviceFirmwareHelper.
        val version=DeviceFirmwareHelper.getCurrentVersion()
        val versionName=getString(R.string.firmware_version)
        firmwareVersion.set(String.format(versionName,version))
    }


    override fun onDisconnected() {
        connected.set(false)
        refreshConnected()
    }

    override fun onConnected() {
        connected.set(true)
        refreshConnected()
        // Reconnecting ends the wait started in setLHDCStatus, so loading is cleared and the job
        // is cancelled.
        lhdcLoading.postValue(false)
        controller.sendNotifyEnabled()
        cancelLhdcJob()
        viewModelScope.launch(Dispatchers.IO) {
            var device = controller.getConnectedDevice() ?: return@launch
            // The LHDC value is read back directly: 0 means off, and any other value or null means
            // on. If a change was requested, a result that differs from lhdcPending posts
            // timeoutEvent.
            var message = device.request(49193)
            message?.let {
                var value = it.payloadAs(Int::class.java)
                lhdcEnabled.set(if (value == null || value != 0) true else false)
                if (lhdcRequested){
                    lhdcRequested=false
                    if (lhdcEnabled.get()!=lhdcPending){
                        timeoutEvent.postValue(true)
                        LogHelper.log(Log.DEBUG,"HIGH-QUALITY 8s delay set command not equals get command")
                    }
                }

            }
        }
    }

    override fun onDataReceived(respCode: Int, packet: Message) {
        when (respCode) {
            49166 -> {
                // The status object is kept because SetInEarCoroutine edits it and sends it back;
                // flag 1 drives inEarEnabled.
                val status = packet.payloadAs(DeviceExtraFeatureStatus::class.java)
                featureStatus = status
                inEarEnabled.set(status?.getEnable(1) == true)
            }
            49158 -> {
                val config = packet.payloadAs(DeviceConfiguration::class.java)
                val sn = config?.getValue(3)?.sn
                updateSerialNumber(sn)
                var item = DatabaseRegistry.instance.recordDao.findByAddress(modelName.get() ?: "")?.let {
                    it.firstOrNull()
                }
                // The record takes the kept serial number, which can be an earlier one when this
                // report had none, and is saved only when that value is not empty.
                item?.let { it.sn=serialNumber.get()?:""}
                item?.let {
                    if (!it.sn.isNullOrEmpty()){
                        DatabaseRegistry.instance.recordDao.update(it)
                    }

                }

                LogHelper.log(Log.DEBUG,"sn："+(config?.getValue(3))?.sn)

            }
            49193 -> {
                val value = packet.payloadAs(Int::class.java)
                // A report means the device answered, so the pending LHDC job is cancelled and its
                // 40-second check never runs.
                lhdcEnabled.set(if (value == null || value != 0) true else false)
                cancelLhdcJob()
            }
            49217 -> {
                val value = packet.payloadAs(Int::class.java)
                // Only 2 means off: 2 gives false, while 1, any other value or null gives true,
                // matching the 1 or 2 that SetLowModeCoroutine sends.
                if (value == null || value != 2) lowModel.set(true) else lowModel.set(false)
            }
            49184 -> {
                val sw = packet.payloadAs(DeviceANCSwitch::class.java)
                // A null payload sets both ANC flags to false.
                ancSwitchOn.set(sw?.ancSwitch==1)
                ancCalibrated.set(sw?.ancCalibration==1)
            }
        }
    }

    override fun isObserving(): Boolean {
        return true
    }

}
