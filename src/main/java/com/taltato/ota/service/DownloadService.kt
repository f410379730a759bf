/*
 * Runs a firmware download inside a bound foreground service and mirrors its progress in
 * notifications. onCreate builds the ongoing progress notification and starts the service in the
 * foreground under id 1003. A client binds, sets downloadListener, and calls
 * DownloadBinder.startDownload, whose coroutine hands NetworkLoadRepo.download callbacks for
 * failure, progress, completion and start. Those callbacks share progress and notificationBuilder:
 * id 1003 shows running progress and id 1004 shows the failure notice. stopDownload tears
 * everything down.
 */
package com.taltato.ota.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import app.bigdata.EventLogger
import app.listener.ProgressListener
import app.router3.RouterHub
import com.taltato.event.log.database.entity.EventParams
import com.taltato.log.util.AppGlobals
import com.taltato.ota.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.load.NetworkLoadRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import androidx.core.app.NotificationCompat
import java.io.File

class DownloadService : Service() {
    /**
     * Fetched lazily, on first use, and it may be null, so every caller goes through a null-safe
     * call.
     */
    private val notificationManagerLazy =
        lazy { ContextCompat.getSystemService(applicationContext, NotificationManager::class.java) }

    /**
     * Each bind returns a new DownloadBinder, and each binder holds its own downloadJob.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return DownloadBinder()
    }

    var notificationBuilder: NotificationCompat.Builder? = null
    override fun onCreate() {
        super.onCreate()
        // Since isOngoing is true, the "DOWNLOADING" channel gets low importance. If
        // startForeground throws, the error is only printed and the service keeps running without
        // foreground status.
        notificationBuilder = createNotification("DOWNLOADING",true)
        try {
            startForeground(1003, notificationBuilder!!.build())
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * On API 26 and above, this registers a channel whose id and name both equal channelId. The
     * importance is LOW for ongoing and HIGH otherwise. AppGlobals.get() must be non-null here or
     * the call throws.
     */
    fun createNotification(channelId:String,isOngoing:Boolean): NotificationCompat.Builder{
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = notificationManagerLazy.value
            if (notificationManager != null) {
                val importance = if (isOngoing) {
                    NotificationManager.IMPORTANCE_LOW
                } else {
                    NotificationManager.IMPORTANCE_HIGH
                }
                val notificationChannel = NotificationChannel(channelId, channelId, importance)
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
        return NotificationCompat.Builder(AppGlobals.get()!!, channelId).apply {
            // small icon of the notification
            setSmallIcon(RouterHub.appRouter.getAppIconResId())
            setContentTitle(AppGlobals.get()!!.getString(R.string.downloading_firmware))
            setAutoCancel(true)
        }
    }

    /**
     * Maps raw progress to a percentage. For example, a raw value of 1000 × 0.05 gives 50%.
     */
    var progressScale = 0.05f

    var progress:Int = 0
    inner class DownloadBinder:Binder(){
        var downloadJob : Job? = null
        val service: DownloadService get() = this@DownloadService

        /**
         * A null path is passed on as an empty string. The job runs on Dispatchers.Default outside
         * any service lifecycle scope, so only stopDownload cancels it.
         */
        fun startDownload(url:String,length:Long,path:String?){
            notificationManagerLazy.value?.cancel(1003)
            notificationManagerLazy.value?.cancel(1004)
            downloadJob = CoroutineScope(Dispatchers.Default).launch {
                NetworkLoadRepo.download(url,path ?: "",length,{
                        throwable ->
                    throwable.printStackTrace()
                    // Posts the failure notice on 1004 using the last computed progress, then logs
                    // the event with value "1".
                    downloadListener?.onStop()
                    notificationManagerLazy.value?.cancel(1003)
                    notificationManagerLazy.value?.let { manager ->
                        createNotification("DOWNLOADED",false).apply {
                            setProgress(100, progress, false)
                            setContentText("$progress%")
                            setContentTitle(AppGlobals.get()!!.getString(R.string.firmware_failed_msg))
                        }.let {
                            manager.notify(1004,it.build())
                        }
                    }
                    EventLogger.instance.logEvent(EventParams("OTA_download","1","int"), sourceType = false)
                },{
                        _, _, rawProgress ->
                    notificationManagerLazy.value?.cancel(1004)
                    // toInt truncates the result, so a raw value of 1019 gives 50, not 51.
                    progress = (rawProgress*progressScale).toInt()
                    downloadListener?.onProgressChanged(rawProgress)
                    // Updating the builder from onCreate and renotifying 1003 replaces the
                    // foreground notification in place.
                    notificationBuilder?.let {
                        it.setProgress(100, progress, false)
                        it.setContentText("${progress}%")
                        it.setContentTitle(AppGlobals.get()!!.getString(R.string.updating_firmware))
                        notificationManagerLazy.value?.notify(1003,notificationBuilder?.build())
                    }
                },{
                    it: File ->
                    if(it.length()!= length){
                        downloadListener?.onLoadingChanged(false)
                    }else{
                        downloadListener?.onLoadingChanged(true)
                        EventLogger.instance.logEventParams(EventParams("OTA_download","0","int"), false)
                        notificationManagerLazy.value?.cancel(1003)
                    }
                },{
                    downloadListener?.onStart()
                })
            }
        }
        /**
         * Drops foreground status and removes its notification before stopping. The job cancel is
         * cooperative, so download code that is already running may not stop at once.
         */
        fun stopDownload(){
            ServiceCompat.stopForeground(this@DownloadService, ServiceCompat.STOP_FOREGROUND_REMOVE)
            stopSelf()
            downloadJob?.cancel()
            notificationManagerLazy.value?.cancel(1003)
            notificationManagerLazy.value?.cancel(1004)
        }
    }

    /**
     * The callbacks invoke this listener from a Default-dispatcher thread, not the main thread.
     */
    var downloadListener : ProgressListener? = null

    companion object {
        fun notificationManager(service: DownloadService): NotificationManager? = service.notificationManagerLazy.value
    }
}
