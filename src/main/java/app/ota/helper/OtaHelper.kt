/*
 * Holds process-wide over-the-air update state in one object: the current firmware record, the
 * device, work handles, ids and the last progress value. Progress from the bound DownloadService
 * reaches downloadCallback, which passes it to every uiCallbacks entry. Device events reach
 * otaListener, which passes them to every progressListeners entry. startDownload binds the service
 * when it is not running and starts the download after a delay. Success, or a disconnect at
 * progress 100, goes through refreshFirmware, which saves the firmware through the device dao and
 * resets the task state.
 */
package app.ota.helper

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.text.DisplayUtils
import app.data.DatabaseRegistry
import app.listener.ActionListener
import app.listener.ProgressListener
import app.util.LogHelper
import com.taltato.base.util.AppGlobals
import com.taltato.database.entity.OTAFirmware
import com.taltato.ota.service.DownloadService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashSet
import java.util.UUID

object OtaHelper {
    /**
     * startDownload returns early while this is null; refreshFirmware and onLoadingChanged write
     * it back through the device dao.
     */
    var firmware: OTAFirmware? = null
    var deviceInfo: ota.OtaDevice? = null
    var taskUuid: UUID? = null
    var firmwareUuid: UUID? = null
    var progressListeners: HashSet<ActionListener> = HashSet()
    var uiCallbacks: HashSet<ProgressListener> = HashSet()
    /**
     * Holds the last value from otaListener.onProgress; onDisconnected reloads the stored firmware
     * only when it equals 100, and refreshFirmware sets it back to 0.
     */
    var updateProgress = 0
    val serviceConnection =
        object : ServiceConnection {
            // bindService triggers this asynchronously, so downloadService stays null until it
            // runs; startDownload therefore waits before using the binder.
            override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
                if (iBinder != null) {
                    downloadService = iBinder as DownloadService.DownloadBinder
                }
            }

            // downloadService keeps its last binder when the service disconnects.
            override fun onServiceDisconnected(componentName: ComponentName?) {
            }
        }
    /**
     * Resolved on first use; the !! throws if AppGlobals has no application at that moment.
     */
    val accessManager: WorkManager by lazy { WorkManager.getInstance(AppGlobals.get()!!) }
    val downloadCallback =
        object : ProgressListener {
            override fun onProgressChanged(progress: Int) {
                uiCallbacks.forEach { it.onProgressChanged(progress) }
            }

            override fun onStart() {
                uiCallbacks.forEach { it.onStart() }
            }

            override fun onStop() {
                uiCallbacks.forEach { it.onStop() }
            }

            // When isLoading is true, the download is stopped, the firmware is marked with updateStatus 3
            // and saved through the device dao, and only then are UI callbacks told.
            override fun onLoadingChanged(isLoading: Boolean) {
                if (isLoading) {
                    downloadService?.stopDownload()
                    firmware?.apply {
                        updateStatus = 3
                        val deviceDao = DatabaseRegistry.instance.deviceDao
                        deviceDao.update(this)
                    }
                }
                uiCallbacks.forEach { it.onLoadingChanged(isLoading) }
            }

        }
    val otaListener =
        object : ota.OtaDevice.OtaDeviceCallback {
            override fun onConnected() {
            }

            // Listeners get onError on every disconnect, even after a completed update; at
            // progress 100 the firmware fields are first restored from the stored row.
            override fun onDisconnected() {
                if (updateProgress == 100) {
                    refreshFirmware(false)
                }
                progressListeners.forEach {
                    it.onError("disconnected")
                }
            }

            // MD5 and codes are cleared and the task state is reset before listeners receive
            // onCancel.
            override fun onSuccess() {
                refreshFirmware(true)
                progressListeners.forEach {
                    it.onCancel()
                }
            }

            override fun onError(errcode: Int, errmsg: String?) {
                progressListeners.forEach {
                    it.onError(errmsg ?: "error")
                }
            }

            override fun onProgress(progress: Int) {
                LogHelper.log(Log.DEBUG, "OTAHelper onUpdateProgress progress:$progress")
                updateProgress = progress
                progressListeners.forEach {
                    // Progress percentages reach listeners through onSelected.
                    it.onSelected(progress)
                }
            }

            override fun onCancelled() {
                progressListeners.forEach {
                    // Cancellation reaches listeners as onError with an empty message.
                    it.onError("")
                }
            }
        }

    /**
     * Its id is used by refreshFirmware to cancel the work before the reference is dropped.
     */
    var pendingTask: OneTimeWorkRequest? = null

    fun getManager(): WorkManager = accessManager

    /**
     * Set only by serviceConnection; while it is null, the download calls in startDownload and
     * onLoadingChanged are skipped.
     */
    var downloadService: DownloadService.DownloadBinder? = null

    /**
     * When succeeded is true, MD5 and codes are cleared. Otherwise updateStatus, fileMD5 and codes are
     * copied from the first stored row for the address, and nothing changes if there is none. In
     * both cases pending work is cancelled and ids and progress are reset.
     */
    fun refreshFirmware(succeeded: Boolean) {
        if (succeeded) {
            firmware?.fileMD5 = ""
            firmware?.codes = ""
        } else {
            // Reads the property once so the whole branch works on the same reference.
            val firmware = firmware
            val address = firmware?.address
            if (address != null) {
                val query =
                    DatabaseRegistry.instance.deviceDao.getByModel(address)
                // Only the first row returned for the address is used, and any further rows are
                // ignored.
                val storedFirmware = if (query.isNotEmpty()) query[0] else null
                storedFirmware?.apply {
                    firmware?.updateStatus = updateStatus
                    firmware?.fileMD5 = fileMD5
                    firmware?.codes = codes
                }
            }
        }
        // Runs in both branches; with firmware null nothing is written, but the resets below still
        // happen.
        firmware?.let { DatabaseRegistry.instance.deviceDao.update(it) }
        pendingTask?.id?.let { getManager().cancelWorkById(it) }
        pendingTask = null
        taskUuid = null
        firmwareUuid = null
        updateProgress = 0
    }

    /**
     * 判断是否有蓝牙权限
     */
    fun hasBlePermissions(): Boolean {
        // API 31 and above need all three Bluetooth permissions, while older versions need both
        // location permissions; with no application from AppGlobals the result is false.
        return if (Build.VERSION.SDK_INT >= 31) {
            AppGlobals.get()?.run {
                val hasPermissions =
                    DisplayUtils.hasPermissions(
                        this,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_ADVERTISE,
                        Manifest.permission.BLUETOOTH_CONNECT,
                    )
                hasPermissions
            } ?: false
        } else {
            AppGlobals.get()?.run {
                val hasPermissions =
                    DisplayUtils.hasPermissions(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    )
                hasPermissions
            } ?: false
        }
    }

    fun startDownload() {
        val application = AppGlobals.get() ?: return
        if (firmware == null) return
        // Looks for DownloadService among up to 100 running services; if it is found, the existing
        // binder is reused and no listener is attached here.
        if ((application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)?.
                getRunningServices(100)?.
                any { it?.service?.className == DownloadService::class.java.name
            } == true
        ) {
            // A null fileSize is passed as 0L and a null filePath as an empty path.
            downloadService?.startDownload(firmware!!.downloadUrl, firmware!!.fileSize ?: 0L, firmware!!.filePath ?: "")
        } else {
            Intent(application, DownloadService::class.java).run {
                application.bindService(this, serviceConnection, Context.BIND_AUTO_CREATE)
                // bindService returns before onServiceConnected fires, so the start waits 800 ms
                // and then runs on the main thread; if the binder has still not arrived,
                // downloadService is null and nothing starts.
                CoroutineScope(Dispatchers.Default).launch {
                    withContext(Dispatchers.IO) {
                        delay(800L)
                        withContext(Dispatchers.Main) {
                            // The listener is attached before startDownload so that progress from
                            // the start reaches downloadCallback.
                            downloadService?.run { service.downloadListener = downloadCallback }
                            downloadService?.startDownload(firmware!!.downloadUrl, firmware!!.fileSize ?: 0L, firmware!!.filePath ?: "")
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断是否为升级中的设备
     */
    fun isCurrentDevice(address: String?): Boolean {
        // True only when address matches the device address and an update is in progress.
        val deviceAddress: String = deviceInfo?.address ?: ""
        // A null address never matches, because deviceAddress is never null.
        return address == deviceAddress && deviceInfo?.updating == true
    }
}
