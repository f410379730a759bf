/*
 * Runs a firmware update as a background WorkManager job and shows its progress in a foreground
 * notification. doWork takes the pending session from OtaHelper and registers this worker as the
 * session's callback. It then connects, waits, and runs the blocking process() call. The boolean
 * result becomes success, retry or failure. While the transfer runs, the callbacks rewrite
 * progress notification 1005 and post notification 1006 when the update is cancelled. The finally
 * block removes the callback registration on every exit path.
 */
package com.taltato.ota.work

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.taltato.log.util.AppGlobals
import com.taltato.ota.R
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import app.ota.helper.OtaHelper
import app.util.LogHelper
import notification.NotificationBuilder
import ota.OtaDevice
import app.router3.RouterHub
import java.util.concurrent.CancellationException

class OTAWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams), OtaDevice.OtaDeviceCallback {

    /**
     * Lazy, so the system service is looked up only on the first notification call.
     */
    val notificationManagerLazy = lazy {
        ContextCompat.getSystemService(applicationContext, NotificationManager::class.java)
    }

    var otaSession: OtaDevice? = null

    var notificationBuilder: NotificationBuilder? = null
    var progress = 0
    override suspend fun doWork(): Result {
        // With no pending session, the worker fails at once and reports ERROR_UNKNOWN (10000)
        // under "error_code".
        val session = OtaHelper.deviceInfo ?: return Result.failure(createErrorResult(ERROR_UNKNOWN))
        otaSession = session
        // The builder has to exist before onProgress below runs. Otherwise onProgress skips the
        // foreground update, because its apply block runs only on a non-null builder.
        notificationBuilder = createNotification("TRANSFERING", true)
        return try {
            // Clears any failure and progress notifications left by an earlier run.
            getNotificationManager()?.cancel(1006)
            getNotificationManager()?.cancel(1005)
            // Shows the session's current sent amount before any callback arrives, for example 5%
            // when nothing has been sent yet.
            onProgress(otaSession?.process?.sendProcess ?: 0)
            otaSession?.addCallback(this)
            otaSession?.connect()
            // Busy-wait for three seconds before starting the transfer
            val start = System.currentTimeMillis()
            while (System.currentTimeMillis() - start < 3000L) {
            }
            // A missing session or process counts as a failed transfer.
            val proR = otaSession?.process?.process() ?: false
            if (proR) {
                otaSession?.callbacks?.remove(this)
                LogHelper.log(Log.DEBUG, "reportUserData event_name:ota success")
                // On success, the output carries the device address so the caller knows which
                // device was updated.
                val data = Data.Builder()
                    .putString("device", otaSession?.device?.address)
                    .build()
                Result.success(data)
            } else {
                LogHelper.log(Log.ERROR, "ota fail. isConnected:${otaSession?.isPaired()} ${getRunAttemptCount()}")
                // A retry happens only while the device is still paired and the attempt count is
                // below MaximumRetries. With a limit of 1, only the first run (count 0) is
                // retried, and a second failure ends in failure.
                if (otaSession?.isPaired() == true && getRunAttemptCount() < MaximumRetries) {
                    otaSession?.callbacks?.remove(this)
                    return Result.retry()
                }
                otaSession?.notifyCancelled()
                otaSession?.callbacks?.remove(this)
                getNotificationManager()?.cancel(1005)
                LogHelper.log(Log.DEBUG, "reportUserData event_name:ota fail. isConnected")
                Result.failure(createErrorResult(ERROR_OTA_FAIL))
            }
        } catch (exception: CancellationException) {
            otaSession?.notifyCancelled()
            otaSession?.callbacks?.remove(this)
            getNotificationManager()?.cancel(1006)
            getNotificationManager()?.cancel(1005)
            LogHelper.log(Log.DEBUG, "reportUserData event_name:ota CancellationException")
            Result.failure()
        } finally {
            otaSession?.callbacks?.remove(this)
        }
    }

    override fun onConnected() {
        LogHelper.log(Log.DEBUG, "onConnected")
    }

    override fun onDisconnected() {
        LogHelper.log(Log.DEBUG, "onDisconnected")
    }

    override fun onProgress(progress: Int) {
        LogHelper.log(Log.DEBUG, "Worker onUpdateProgress progress:$progress")
        // Maps the transfer percent into the range 5..98, so 0 becomes 5, 50 becomes 51 (46.5
        // truncated to 46, plus 5) and 100 becomes 98.
        this.progress = (progress * 0.93f).toInt() + 5
        notificationBuilder?.apply {
            setText(this@OTAWorker.progress.toString() + "%")
            updateProgress(this@OTAWorker.progress)
            val build = build()
            // Each update republishes the worker as a foreground job under id 1005 with the new
            // percent.
            setForegroundAsync(ForegroundInfo(1005, build))
        }
    }

    override fun onSuccess() {
        getNotificationManager()?.cancel(1006)
        getNotificationManager()?.cancel(1005)
    }

    override fun onError(code: Int, msg: String?) {
        LogHelper.log(Log.ERROR, "onError ${code} ${msg}")
    }

    /**
     * Posts notification 1006 on the high-importance "DOWNLOADED" channel. It shows the last
     * mapped percent and the firmware-failed title.
     */
    override fun onCancelled() {
        getNotificationManager()?.apply {
            createNotification("DOWNLOADED", false).run {
                updateProgress(this@OTAWorker.progress)
                setText(this@OTAWorker.progress.toString() + "%")
                setTitle(AppGlobals.get()!!.getString(R.string.firmware_failed_msg))
                notify(1006, build())
            }
        }
    }

    fun createErrorResult(errorCode: Int): Data {
        return Data.Builder()
            .putInt("error_code", errorCode)
            .build()
    }

    fun getNotificationManager(): NotificationManager? {
        return notificationManagerLazy.value
    }

    /**
     * From Android O onward, a channel is created whose id and name are both id. isLow chooses low
     * importance instead of high.
     */
    fun createNotification(id: String, isLow: Boolean): NotificationBuilder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotificationManager()?.createNotificationChannel(
                NotificationChannel(
                    id,
                    id,
                    if (isLow) NotificationManager.IMPORTANCE_LOW else NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
        return NotificationBuilder(AppGlobals.get()!!, id).apply {
            notification.icon = RouterHub.appRouter.getAppIconResId()
            setTitle(AppGlobals.get()!!.getString(R.string.updating_firmware))
            applyDefaults()
        }
    }

    companion object {
        /**
         * Compared with getRunAttemptCount(), so it sets how many runs may still end in
         * Result.retry().
         */
        private const val MaximumRetries = 1

        const val ERROR_UNKNOWN = 10000
        const val ERROR_OTA_FAIL = 10002
    }
}
