/*
 * Drives a firmware-update screen for the selected earbuds: it compares the device's firmware
 * version with a server answer, keeps a matching firmware entry in the local database and enqueues
 * the OTA work. A check runs as onStart or onServerError, then checkForUpdate, then
 * checkServerDevice, then onServerFirmwareLoaded, and ends by setting otaStateLiveData and the
 * databinding fields. The transfer callbacks (onProgressChanged, onSelected, onCancel, onError,
 * onConnected) fold two phases into one 0–100 bar and move the state integer. State is shared
 * through OtaHelper's static fields and through otaStateLiveData, whose numeric codes several
 * callbacks read back to decide whether to act.
 */
package app.firmware

import android.animation.ValueAnimator
import android.app.Application
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ota.api.DeviceServerRepo
import app.bigdata.EventLogger
import com.taltato.base.util.AppGlobals
import com.taltato.database.entity.OTAFirmware
import com.taltato.ear.base.R
import com.taltato.telrolio.ota.entity.DeviceBattery
import com.taltato.telrolio.ota.entity.EarphoneStatus
import com.taltato.telrolio.ota.entity.FirmwareVersion
import com.taltato.telrolio.ota.entity.ServerFirmware
import com.taltato.event.log.database.entity.EventParams
import com.taltato.ota.entity.ServerCheckItem
import com.taltato.ota.service.DownloadService
import com.taltato.ota.work.OTAWorker
import com.taltato.protocol.model.Message
import app.data.AppPreferences
import app.data.DatabaseRegistry
import app.device3.DeviceCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listener.ActionListener
import app.listener.ProgressListener
import app.network.NetworkAvailability
import app.ota.helper.OtaHelper
import app.base.repo.ApiResult
import tws.device.TwsDevice
import app.util2.FirmwareFile
import app.util.LogHelper
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import java.util.concurrent.TimeUnit
import java.io.File

/**
 * ViewModel for checking and applying firmware updates.
 *
 * Observable state uses databinding for UI updates.
 */
open class FirmwareViewModel(application: Application) : AndroidViewModel(application),
    ProgressListener, ActionListener, TwsDevice.TwsDeviceListener {

    var retryCount = 0

    /**
     * Passed as the source flag to every event log here, and the only switch that makes updateHint
     * show the hint.
     */
    var isRemoteTriggered = false

    /**
     * Assigned only after a successful server check; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var serverFirmware: ServerFirmware

    val isLoading = ObservableField(true)

    val currentVersionText = ObservableField("")

    val updateTipText = ObservableField("")

    val releaseNotes = ObservableField<String>("")

    val serverFirmwareLiveData = MutableLiveData<ServerFirmware>()

    val updateMessage = ObservableField<String>("")

    val fileSizeText = ObservableField(serverFirmwareLiveData.value?.newFileSize)

    val isIndeterminate = ObservableBoolean(true)

    val isDownloading = ObservableField(false)

    val statusCodeLiveData = MutableLiveData(0)

    val progressValue = ObservableInt(0)

    val progressBackground = ObservableInt(R.drawable.download_progress_bg)

    val progressText = ObservableField("0%")

    /**
     * Holds the raw position from onSelected, or 98/100 at the end; onError reads it to ignore
     * errors once the bar has reached 100.
     */
    val progressPercentObservable = ObservableField(0)

    val checkResultLiveData = MutableLiveData(0)

    /**
     * Numeric screen state set by the methods below: 0 on retry, 2 with no network, 4 when the
     * check fails, 5 when up to date, 6 or 9 from the stored updateStatus, 8 from onStop, 10 after
     * loading, 13 after the transfer ends, 12 when complete, 14 on error.
     */
    val otaStateLiveData = MutableLiveData(0)

    val hintTitle = ObservableField<String>("")

    val hintMessage = ObservableField<String>("")

    val isHintVisible = ObservableField(false)

    val isLoadingVisible = ObservableField(false)

    val isReadMoreVisible = ObservableField(false)

    val isDetailsVisible = ObservableField(false)

    val readMoreText = ObservableField<String>("")

    var deviceName = ""

    val downloadStep = ObservableInt(0)

    var firmwarePath = ""

    val installMode = ObservableInt(0)

    /**
     * Checks that both earbuds have at least 30% battery and are in the case.
     */
    suspend fun canStartUpdate(): Boolean {
        val device = getTwsDevice() ?: return false
        // Each request goes to the device and returns false if there is no device, no reply or no
        // decodable payload.
        val batteryMessage = device.request(49159) ?: return false
        val battery = batteryMessage.payloadAs(DeviceBattery::class.java) ?: return false
        // A missing side counts as 0% battery, so it fails the check; for example, left 45 and
        // right 29 returns false at the second test.
        if ((battery.left?.battery ?: 0) < 30) {
            return false
        }
        if ((battery.right?.battery ?: 0) < 30) {
            return false
        }
        // The device is looked up again, so the status request goes to whichever device is
        // selected at that moment.
        val statusDevice = getTwsDevice() ?: return false
        val statusMessage = statusDevice.request(49162) ?: return false
        val status = statusMessage.payloadAs(EarphoneStatus::class.java) ?: return false
        // Both sides must report inCase as true; null counts as not in the case.
        return status.left?.inCase == true && status.right?.inCase == true
    }

    fun isInUpdatingState(): Boolean {
        // States 10, 11, 13, 14 and 15 count as updating; 12 and a null value do not.
        val state = otaStateLiveData.value
        return state == 10 ||
               state == 11 ||
               state == 13 ||
               state == 14 ||
               state == 15
    }

    /**
     * Retrieves the current firmware version from the selected device.
     */
    fun getCurrentFirmwareVersion(): String {
        val mac = AppPreferences.selectDeviceMac
        // Returns an empty string when no device is cached for the MAC or its version is null; the
        // callers read empty as "version unknown".
        return DeviceCache.getDeviceByMac(mac)?.firmwareVersion ?: ""
    }

    /**
     * Retrieves the selected device from cache.
     */
    fun getTwsDevice(): TwsDevice? {
        val mac = AppPreferences.selectDeviceMac
        val wrapper = DeviceCache.getDeviceByMac(mac)
        return wrapper?.twsDevice
    }

    /**
     * Retrieves the selected device MAC address.
     */
    fun getDeviceMac(): String {
        val twsDevice = getTwsDevice()
        return twsDevice?.address ?: ""
    }

    /**
     * Open, so a subclass can replace the server call that checkForUpdate goes through.
     */
    open suspend fun checkServerDevice(version: String): ApiResult<ServerFirmware> {
        return DeviceServerRepo.checkDeviceServer(version)
    }

    /**
     * Checks for firmware updates from the server.
     */
    fun checkForUpdate() {
        // The non-null assertion throws if the application is not yet available.
        val myapp = AppGlobals.get()!!
        if (!NetworkAvailability.isNetworkAvailable(myapp)) {
            // The state is set with value rather than posted, so this method must be called on the
            // main thread.
            otaStateLiveData.value = 2
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The version is read on the IO dispatcher, and the state is switched back to Main
            // before it is set.
            if (getCurrentFirmwareVersion().isEmpty()) {
                withContext(Dispatchers.Main) {
                    otaStateLiveData.value = 4
                }
                return@launch
            }

            val result = checkServerDevice(getCurrentFirmwareVersion())

            withContext(Dispatchers.Main) {

                // Loading is cleared for every result type before branching.
                isLoading.set(false)
                when (result) {
                    is ApiResult.Success -> {
                        serverFirmware = result.data
                        onServerFirmwareLoaded(serverFirmware)
                        EventLogger.logEventParams(
                            EventParams(
                                "OTA_check_update", "0", "int"
                            ), isRemoteTriggered
                        )
                    }

                    is ApiResult.Error -> {
                        // Code 423 is answered with a synthetic entry with need_update 0, so the
                        // screen shows "up to date" instead of an error; this branch still logs
                        // the check as failed.
                        if (result.code == 423) {
                            onServerFirmwareLoaded(ServerFirmware(need_update = 0))
                        } else {
                            // The network is checked again to choose between state 2 and state 4.
                            if (NetworkAvailability.isNetworkAvailable(myapp)) {
                                otaStateLiveData.value = 4
                            } else {
                                otaStateLiveData.value = 2
                            }
                        }
                        EventLogger.logEventParams(
                            EventParams(
                                "OTA_check_update", "1", "int"
                            ), isRemoteTriggered
                        )
                    }

                    is ApiResult.Failure -> {
                        // Unlike Error, a 423 Failure logs nothing, and any other Failure always
                        // gives state 4.
                        if (result.code == 423) {
                            onServerFirmwareLoaded(ServerFirmware(need_update = 0))
                        } else {
                            otaStateLiveData.value = 4
                            EventLogger.logEventParams(
                                EventParams(
                                    "OTA_check_update", "1", "int"
                                ), isRemoteTriggered
                            )
                        }
                    }
                }

            }
        }
    }

    /**
     * Handles server firmware response.
     */
    fun onServerFirmwareLoaded(item: ServerFirmware) {

        // Only need_update equal to 1 offers an update; 0 or any other value takes the up-to-date
        // branch.
        if (item.need_update == 1) {
            serverFirmwareLiveData.value = item

            updateMessage.set(
                if (isRemoteTriggered) {
                    getApplication<Application>().getString(
                        R.string.new_version, item.version
                    )
                } else {
                    getApplication<Application>().getString(
                        R.string.new_version, item.version
                    )
                })

            checkResultLiveData.value = 1

            // The database work runs on IO; its resulting state is set back on Main.
            viewModelScope.launch(Dispatchers.IO) {
                val params = ServerCheckItem(
                    getDeviceMac(),
                    item.version,
                    item.file_size,
                    item.sha_256,
                    getCurrentFirmwareVersion(),
                    item.link
                )

                // The stored entry is looked up by device address, and the first match is taken;
                // null when none is stored.
                val existingFirmware =
                    DatabaseRegistry.deviceDao.getByModel(params.deviceAddress).firstOrNull()

                OtaHelper.firmware = existingFirmware
                // A new entry is created when none is stored or the stored serverVersion differs
                // from the server's; otherwise the stored updateStatus is reused.
                val updateStatus = if (OtaHelper.firmware == null
                    || OtaHelper.firmware?.serverVersion != params.serverVersion
                ) {
                    // Create new firmware entry
                    LogHelper.log(
                        Log.ERROR,
                        "updateStatus: firmwareItem=${OtaHelper.firmware == null}"
                    )
                    // The outdated entry is written back before the new one replaces it in
                    // OtaHelper.
                    if (OtaHelper.firmware != null) {
                        DatabaseRegistry.deviceDao.update(
                            OtaHelper.firmware!!
                        )
                    }
                    // File name example: address AA:BB:CC:DD:EE:FF, version 1.2.3 and a
                    // millisecond remainder of 457 give AABBCCDDEEFF123457.bin in the app's
                    // external files folder.
                    val version = params.serverVersion?.replace(".", "")
                    val replace = params.deviceAddress.replace(":", "")

                    // The millisecond remainder is 0–999 and is not zero-padded.
                    val randomValue: Long = System.currentTimeMillis() % 1000
                    val filePath = AppGlobals.get()
                        ?.getExternalFilesDir(null)?.absolutePath + File.separator + replace + version + randomValue +
                        ".bin"
                    // A new entry starts with status 1, which maps to state 6 below.
                    OtaHelper.firmware =
                        OTAFirmware(
                            params.deviceAddress,
                            1,
                            params.getServerFileSize(),
                            filePath,
                            params.serverVersion ?: "",
                            params.serverFileUrl ?: "",
                            null,
                            ""
                        )
                    DatabaseRegistry.deviceDao.insert(
                        OtaHelper.firmware!!
                    )
                    1
                } else {
                    OtaHelper.firmware!!.updateStatus
                }

                withContext(Dispatchers.Main) {
                    // Status 1 or 2 gives state 6 and status 3 or 4 gives state 9; any other
                    // stored status leaves the state unchanged.
                    when (updateStatus) {
                        1, 2 -> {
                            otaStateLiveData.value = 6
                        }

                        3, 4 -> {
                            otaStateLiveData.value = 9
                        }
                    }
                }

            }
        } else {
            // Up-to-date branch: shows the current version and the device name, with its first
            // letter titlecased.
            currentVersionText.set(
                String.format(
                    getApplication<Application>().getString(R.string.firmware_version),
                    getCurrentFirmwareVersion()
                )
            )

            updateTipText.set(
                String.format(
                    getApplication<Application>().getString(R.string.least_new_update),
                    // The products carry no name of their own; the earbuds' record holds the one home shows.
                    DatabaseRegistry.recordDao.findByAddress(AppPreferences.selectDeviceMac).firstOrNull()?.name
                        ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
                        .toString()
                )
            )

            // checkResultLiveData is 1 when an update is offered and 0 here.
            checkResultLiveData.value = 0

            otaStateLiveData.value = 5
        }
    }

    /**
     * Reads the firmware version from the device when it is not cached yet, then checks for updates.
     */
    fun onServerError() {
        // Resets the state to 0 and shows loading before the version is read again.
        otaStateLiveData.value = 0
        isLoading.set(true)
        if (getCurrentFirmwareVersion().isEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                // Asks the device itself for its version when the cache has none.
                val message = getTwsDevice()?.request(49218)
                val version = message?.payloadAs(FirmwareVersion::class.java)?.version ?: ""
                if (version.isNotEmpty()) {
                    val mac = AppPreferences.selectDeviceMac
                    val item = DatabaseRegistry.recordDao.findByAddress(mac).firstOrNull()
                    // The version read is stored on the device's record before the check is
                    // re-run.
                    item?.deviceVersion = version
                    if (item != null) {
                        DatabaseRegistry.recordDao.update(item)
                    }
                    // checkForUpdate sets the state with value, so it is called back on Main.
                    withContext(Dispatchers.Main) {
                        checkForUpdate()
                    }
                } else {
                    // Posted because this coroutine runs on IO.
                    otaStateLiveData.postValue(4)
                }
            }
        } else {
            checkForUpdate()
        }
    }

    /**
     * Starts the OTA work, or reports the progress of an update already running for the device.
     */
    fun startOtaWork(force: Boolean) {
        // Precondition: OtaHelper.deviceInfo must be set before calling, or this throws.
        if (OtaHelper.deviceInfo == null) {
            throw Exception("Need to set the calling OTADevice object")
        }
        // Any task in taskUuid is cancelled and cleared on every call, before either branch.
        if (OtaHelper.taskUuid != null) {
            LogHelper.log(Log.INFO, "mWorkRequest cancel localJob")
            OtaHelper.getManager().cancelWorkById(OtaHelper.taskUuid!!)
            OtaHelper.taskUuid = null
        }
        // Points the worker at the stored entry's file, or at an empty path when no entry is held.
        FirmwareFile.filePath = OtaHelper.firmware?.filePath ?: ""
        FirmwareFile.sourceType = 2
        // When OtaHelper reports this address as already being updated and force is false, no work
        // is enqueued; the current progress is replayed to the device's callbacks instead.
        if (OtaHelper.isCurrentDevice(OtaHelper.deviceInfo?.address ?: "") && !force) {
            LogHelper.log(
                Log.DEBUG,
                "Acme ota , already running progress:" + OtaHelper.updateProgress + " mWorkRequest"
            )
            val otaDevice = OtaHelper.deviceInfo
            if (otaDevice != null) {
                val progress = OtaHelper.updateProgress
                otaDevice.updating = true
                LogHelper.log(Log.DEBUG, "OTADevice onUpdateProgress progress: local --> $progress")
                for (listener in otaDevice.callbacks) {
                    listener.onProgress(progress)
                }
            }
        } else {
            // The previously enqueued OTA work is cancelled so only one request stays active.
            val remoteWorkId = OtaHelper.firmwareUuid
            if (remoteWorkId != null) {
                LogHelper.log(Log.INFO, "mWorkRequest cancel remote job")
                OtaHelper.getManager().cancelWorkById(remoteWorkId)
                OtaHelper.firmwareUuid = null
            }
            LogHelper.log(Log.INFO, "mWorkRequest create ..." + OtaHelper.updateProgress)
            // One-time OTAWorker request with linear backoff starting at WorkManager's minimum
            // backoff; its id is kept in firmwareUuid so a later call can cancel it.
            val request = OneTimeWorkRequest.Builder(OTAWorker::class.java).setBackoffCriteria(BackoffPolicy.LINEAR, WorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS).build()
            OtaHelper.pendingTask = request
            OtaHelper.firmwareUuid = request.id
            OtaHelper.getManager().enqueue(OtaHelper.pendingTask!!)
        }
    }

    override fun onBound() {}
    override fun onUnbound() {}
    override fun onStart() {
        // viewModelScope runs on Main by default, which checkForUpdate needs for its direct state
        // writes.
        viewModelScope.launch {
            checkForUpdate()
        }
    }

    // The download and OTA callbacks arrive on worker threads, so the states they set are posted.
    override fun onStop() {
        otaStateLiveData.postValue(8)
    }

    override fun onLoadingChanged(success: Boolean) {
        // Success moves to state 10; failure runs the server check again.
        if (success) {
            otaStateLiveData.postValue(10)
        } else {
            viewModelScope.launch {
                checkForUpdate()
            }
        }
    }

    /**
     * Always reports the events as not handled.
     */
    override fun isHandled(): Boolean = false

    override fun onReady() {
    }

    override fun onDeviceAttached(twsDevice: TwsDevice) {
    }

    override fun onDeviceDetached(twsDevice: TwsDevice) {
    }

    override fun onDeviceConnecting(twsDevice: TwsDevice) {
    }

    override fun onDeviceDisconnected(twsDevice: TwsDevice) {
    }

    override fun onDataReceived(messageId: Int, data: Message) {
    }

    override fun onStateChanged(status: Int) {
    }

    open fun retry() {
    }

    open fun onUpdatingChanged(updating: Boolean) {
    }

    /**
     * Updates read-more visibility.
     */
    fun updateReadMoreVisibility(visible: Boolean) {
        // One flag drives both the details and the read-more visibility.
        readMoreText.set(getApplication<Application>().getString(R.string.firmware_read_more))
        isDetailsVisible.set(visible)
        isReadMoreVisible.set(visible)
    }

    /**
     * Updates hint text for the update state.
     */
    fun updateHint(isReady: Boolean) {
        // true gives the "new firmware" hint; false gives the "updating" hint with two messages
        // separated by a blank line.
        if (isReady) {
            hintTitle.set(getApplication<Application>().getString(R.string.new_firmware_update_hint_title))
            hintMessage.set(getApplication<Application>().getString(R.string.new_firmware_update_hint))
        } else {
            hintTitle.set(getApplication<Application>().getString(R.string.firmware_while_update))
            hintMessage.set(
                getApplication<Application>().getString(R.string.firmware_updating) + "\n\n" + getApplication<Application>().getString(
                    R.string.firmware_updating_2
                )
            )
        }

        // The hint is shown only for remote-triggered updates and is never hidden here.
        if (isRemoteTriggered) {
            isHintVisible.set(true)
        }
    }

    override fun onSelected(position: Int) {
        // Local transfer progress: 5% to 98%
        progressPercentObservable.set(position)
        // Example: position 0 gives 5%, 50 gives 5 + 46 = 51% (46.5 truncated), and 100 gives 98%.
        val progress = 5 + (position * 0.93).toInt()
        progressText.set("$progress%")
        progressValue.set(progress)
    }

    override fun onProgressChanged(percent: Int) {
        // Maps 0-100 to the first 0-5%
        val phaseProgress = (percent * 0.05).toInt()
        progressText.set("$phaseProgress%")
        progressValue.set(phaseProgress)
    }

    override fun onCancel() {
        // Logs the transfer result as "0", pins the bar at 98% and posts state 13, which
        // onConnected and onError check.
        EventLogger.logEvent(
            EventParams(
                "OTA_transfer", "0", "int"
            ), sourceType = isRemoteTriggered
        )
        progressText.set("98%")
        progressPercentObservable.set(98)
        progressValue.set(98)
        otaStateLiveData.postValue(13)

        val twsDevice = getTwsDevice()
        if (twsDevice != null) {
            // The device object takes the server's version once the transfer ends, or null if no
            // server entry is loaded.
            val newSoftVersion: String? =
                serverFirmwareLiveData.value?.version
            twsDevice.firmwareVersion = newSoftVersion
        }
        // Runs in viewModelScope, so clearing the ViewModel cancels the 30-second wait.
        viewModelScope.launch(Dispatchers.IO) {
            // Wait for device to reconnect
            delay(30000)
            withContext(Dispatchers.Main) {
                val status: Int? = otaStateLiveData.value
                // If onConnected has already set state 12 during the wait, nothing more happens.
                if (status != null && status == 12) {
                    // Already complete
                    return@withContext
                }

                // Reconnect timed out: logged as "2", and the bar is then completed anyway.
                EventLogger.logEventParams(
                    EventParams(
                        "OTA_reconnect", "2", "int"
                    ), isRemoteTriggered
                )

                val setValue: (Int) -> Unit = {
                    progressText.set("100%")
                    progressPercentObservable.set(100)
                    progressValue.set(100)
                    otaStateLiveData.value = 12
                }

                // Each animation frame calls setValue, which sets 100% and state 12 whatever the
                // animated value is.
                ValueAnimator.ofInt(1, 200).apply {
                    duration = 300
                    interpolator = FastOutSlowInInterpolator()
                    addUpdateListener { setValue(it.animatedValue as Int) }
                    start()
                }
            }
        }
    }

    override fun onError(msg: String) {
        // Errors are ignored once the state is 12, 13 or 14 or the bar is at 100, so only the
        // first error of a transfer posts 14 and is logged.
        if (otaStateLiveData.value == 12) {
            return
        }
        if (otaStateLiveData.value == 13) {
            return
        }
        if (otaStateLiveData.value == 14) {
            return
        }
        if (progressPercentObservable.get() == 100) {
            return
        }
        otaStateLiveData.postValue(14)

        EventLogger.logEvent(
            EventParams(
                "OTA_transfer", "1", "int"
            ), sourceType = isRemoteTriggered
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Remove listeners
        OtaHelper.uiCallbacks.remove(this)
        OtaHelper.progressListeners.remove(this)

        val downloadService = OtaHelper.downloadService
        if (downloadService != null) {
            // Stops any download in progress and removes its two notifications by their ids.
            downloadService.downloadJob?.cancel()

            // Cancel notifications
            DownloadService.notificationManager(downloadService.service)
                ?.cancel(1003)
            DownloadService.notificationManager(downloadService.service)
                ?.cancel(1004)
        }


        // Only an entry whose updateStatus is 2 is saved on the way out.
        if (OtaHelper.firmware?.updateStatus == 2) {
            LogHelper.log(
                Log.ERROR,
                "updateStatus: firmwareItem=${OtaHelper.firmware == null}  firmwareItem?.updateStatus=${OtaHelper.firmware?.updateStatus}"
            )
            DatabaseRegistry.deviceDao.update(OtaHelper.firmware!!)
        }

        val twsDevice = getTwsDevice()
        // Unregisters from the device selected at this moment.
        twsDevice?.removeListener(this)
    }

    override fun onConnected() {
        // Only acts after onCancel has posted state 13; it completes the bar, sets 12 and logs
        // reconnect "0", so the 30-second timer in onCancel then stops.
        if (otaStateLiveData.value == 13) {
            viewModelScope.launch(Dispatchers.Main) {
                progressText.set("100%")
                progressPercentObservable.set(100)
                progressValue.set(100)
                otaStateLiveData.value = 12
                EventLogger.logEventParams(EventParams(
                    "OTA_reconnect", "0", "int"
                ), isRemoteTriggered)
            }
        }
    }
}
