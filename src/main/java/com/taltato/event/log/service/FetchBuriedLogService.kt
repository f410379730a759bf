/*
 * Fetches buried event logs from a device and turns them into uploaded events. A client calls
 * startFetch through the binder, which resets that device's WrapperFetch and requests the log
 * info. The info reply queues a DownloadTask and requests data. Each data reply then goes to a
 * background writer thread, which counts the bytes, may append them to a cache file, splits them
 * into 8-byte events for upload, and either requests more data or finishes. Progress and the done
 * state reach the client on the main thread through updateProgress.
 */
package com.taltato.event.log.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.util.Log
import app.bigdata.BigDataUploader
import app.data.AppPreferences
import app.db.BuriedLogParser
import app.db.ProgressRunnable
import app.device.DownloadQueue
import app.device.DownloadTask
import app.device.MessageCallback
import app.device.NotificationHelper
import app.device.ResultCallback
import app.device.TwsDeviceCommander
import app.log.parse.MessageHandler
import app.router3.RouterHub
import app.text.readUnsignedInt
import app.util.LogHelper
import com.taltato.event.log.service.entity.LogResult
import com.taltato.firebase.R
import com.taltato.protocol.model.Message
import tws.device.TwsDevice
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class FetchBuriedLogService : Service(), TwsDevice.TwsDeviceListener, FetchStarter {

    private var binder: FetchBinder? = null

    /**
     * Per-device fetch state. It is created once per device in startFetch, reset on each new
     * fetch, and read by both the main thread and the writer thread.
     */
    class WrapperFetch {
        var listener: ResultCallback? = null
        var logger: MessageCallback? = null
        var notifier: NotificationHelper? = null
        var writeToFile: Boolean = false
        var receivedLength = AtomicLong(0) //当前接收到进度
        /**
         * Set when an info reply starts a transfer and cleared when updateProgress reaches the
         * done branch. While set, further info replies are ignored.
         */
        var fetching = AtomicBoolean()
        val fileList = DownloadQueue()
        var parser = BuriedLogParser(4)
    }


    override fun onConnected() {

    }

    override fun onStateChanged(state: Int) {
    }

    override fun onDisconnected() {

    }

    override fun onReady() {

    }

    override fun onStateChanged() {

    }

    /**
     * Shared by all devices: the last startFetch call decides whether updateProgress stops the
     * foreground state.
     */
    private var foreground = false

    /**
     * The wrapper is reused if it already exists, so its listener and parser survive across
     * fetches. Only the task queue and byte counter are reset here.
     */
    override fun startFetch(foreground: Boolean, device: TwsDevice): WrapperFetch {
        device.addListener(this)
        this.foreground = foreground
        if (!fetchingDevices.containsKey(device)) {
            fetchingDevices[device] = WrapperFetch()
        }

        val wrapper = getWrapper(device)
        wrapper.fileList.tasks.clear()
        wrapper.receivedLength.set(0)
        if (this.foreground) {
            wrapper.writeToFile = true
            wrapper.notifier = NotificationHelper(this)
            try {
                // Failures are only printed, so the fetch continues even when the service cannot
                // enter the foreground.
                startForeground(1000, wrapper.notifier?.notificationBuilder?.build())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            wrapper.writeToFile = false
        }
        // request the buried log info
        device.sendCommand(64545)
        return wrapper
    }

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Called with 100 to force completion, or with 0 to compute the real percentage from the
     * wrapper's state. Devices without a wrapper are ignored.
     */
    fun updateProgress(value: Int, device: TwsDevice) {
        if (fetchingDevices[device] == null) {
            return
        }
        val pendingWrapper = getWrapper(device)
        pendingWrapper.run {
            var progress = if (value == 100) {
                100
            } else if (!writeToFile) {
                fileList.firstTask()?.run {
                    val total = totalSize
                    (receivedLength.get() * 100 / total).toInt()
                } ?: 0
            } else {
                // With a cache file, the percentage comes from the file's length on disk. With one
                // task and 1024 of 2048 bytes written, this gives 50/1 + 0 = 50, and an empty
                // queue counts as finished.
                val list = fileList.tasks
                if (list.size == 0) {
                    100
                } else {
                    val weight = 0 / list.size
                    val current = fileList.firstTask()?.run {
                        (file.length() * 100 / totalSize).toInt()
                    }
                    current!! / list.size + weight
                }
            }
            LogHelper.log(Log.INFO, "updateProgress:$progress%")
            // A disconnected device also takes the done branch, so an interrupted transfer is
            // reported as done at 100.
            val text: String = if (progress < 100 && device.isConnected) {
                "$progress%"
            } else {
                fetching.set(false)
                progress = 100
                val done = getString(R.string.done)
                if (fileList.tasks.isNotEmpty()) {
                    fileList.firstTask()?.file?.let {
                        // Hands the finished cache file to the writer thread as message 2. This is
                        // skipped if onCreate has not yet created writeHandler.
                        writeHandler?.let { handler ->
                            val message = android.os.Message.obtain()
                            message.what = 2
                            message.obj = it
                            handler.sendMessage(message)
                        }
                    }
                }
                if (foreground) {
                    stopForeground(true)
                }
                done
            }
            // Posted to the main looper because this method usually runs on the writer thread.
            mainHandler.post(
                ProgressRunnable(
                    pendingWrapper,
                    progress,
                    text
                )
            )
            // The callback is dropped once the done step has reached it.
            if (progress == 100) mainHandler.post { binder?.setCallback(null) }
        }
    }

    /**
     * Started in onCreate and quit in onDestroy. All incoming data is processed on this thread,
     * one message at a time.
     */
    private val writeHandlerThread = HandlerThread("write_handler_thread")
    val transferHelper: TwsDeviceCommander by lazy { TwsDeviceCommander() }
    /**
     * A concurrent map, because the writer thread reads it while startFetch and onDestroy modify
     * it.
     */
    private var fetchingDevices = ConcurrentHashMap<TwsDevice, WrapperFetch>()

    /**
     * Requires that startFetch has run for the device. A missing entry makes this cast throw
     * instead of returning null.
     */
    fun getWrapper(device: TwsDevice) = fetchingDevices[device] as WrapperFetch

    override fun onDeviceMessage(what: Int, data: Message, twsDevice: TwsDevice) {
        when (what) {
            // buried log info
            64545 -> {
                val wrapper = getWrapper(twsDevice)
                if (wrapper.fetching.get()) {
                    LogHelper.log(Log.ERROR, "already start fetch big data log")
                    return
                }
                // The parser is reset before each new transfer so that state from an earlier log
                // does not carry into the new one.
                wrapper.parser.reset()
                val info = LogResult.BuriedLogInfo(data.payload, 1)
                if (info.isSuccess) {
                    LogHelper.log(Log.INFO, " parseBuriedLogInfo ${info.cacheFileName()} 1 ${info.isSuccess}   $data")
                    val t = DownloadTask(applicationContext, info.cacheFileName())
                    t.totalSize = info.fileSize
                    info.mtuSinglePacketSize
                    if (info.fileSize > 0) {
                        wrapper.fetching.set(true)
                        wrapper.fileList.tasks.add(t)
                        val nextFile = wrapper.fileList.firstTask()?.file
                        // Deletes a leftover cache file so the appended bytes of this transfer
                        // start from an empty file.
                        if (nextFile?.exists() == true) {
                            LogHelper.log(Log.INFO, "FetchLogService 0  ${nextFile.name} nextFile exists delete ${nextFile.length()}")
                            nextFile.delete()
                        } else {
                            LogHelper.log(Log.INFO, "FetchLogService 0  ${nextFile?.name} ")
                        }
                        // The download status is set before the first data request is sent.
                        twsDevice.downloadState.status.set(-1)
                        transferHelper.sendDeviceCommand(twsDevice)
                    } else {
                        LogHelper.log(Log.ERROR, " parseBuriedLogInfo ${info.cacheFileName()} size is 0 ")
                        wrapper.logger?.onMessage("${info.cacheFileName()} file size is 0")
                        // An empty log finishes at once: fetching stays false and the client gets
                        // done at 100%.
                        updateProgress(100, twsDevice)
                    }
                } else {
                    wrapper.logger?.onMessage(
                        "isSuccess : ${info.isSuccess} , code :${info.toInt} "
                    )
                    updateProgress(100, twsDevice)
                }
            }


            // buried log data
            64546 -> {
                try {
                    // The first 4 bytes of each data reply are read as an unsigned size, and the
                    // rest is content. A missing payload gives size 0 and null content, and the
                    // handler then counts 0 bytes.
                    val totalSize = data.payload?.readUnsignedInt(0, 4) ?: 0
                    val content =
                        data.payload?.slice(4 until data.payload!!.size)?.toByteArray()
                    // Parsing and file writes happen on the writer thread, so this listener
                    // callback only hands off the data.
                    writeHandler?.sendDeviceData(twsDevice, content, totalSize, content?.size ?: 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    override fun onFetchFinished(twsDevice: TwsDevice) {
        updateProgress(100, twsDevice)
    }

    /**
     * Always true, which asks the device layer to keep this listener.
     */
    override fun isKeepAlive(): Boolean = true

    override fun onDeviceRemoved(twsDevice: TwsDevice) {

    }

    override fun onDeviceAttached(twsDevice: TwsDevice) {

    }

    override fun onDataReceived(what: Int, data: Message) {

    }

    override fun onDeviceSwitched(device: TwsDevice?) {

    }

    override fun onBind(intent: Intent?): IBinder {
        // One binder is created and reused for every client until onDestroy drops it.
        if (binder == null) {
            binder = FetchBinder(this)
        }
        return binder!!
    }

    override fun onCreate() {
        super.onCreate()
        writeHandlerThread.start()
        writeHandler = MessageHandler(
            writeHandlerThread.looper
        ) { twsDevice: TwsDevice, data: ByteArray?, size: Int, responseLength: Int ->
            if (!fetchingDevices.containsKey(twsDevice)) {
                return@MessageHandler
            }
            val wrapper = getWrapper(twsDevice)
            try {
                val total =
                    wrapper.receivedLength.addAndGet(responseLength.toLong())
                LogHelper.log(Log.INFO, "receive currentLength $total ,needWriteToFile=${wrapper.writeToFile} ")
                if (wrapper.writeToFile) {
                    wrapper.fileList.firstTask()?.let {
                        if (data != null) {
                            it.file.appendBytes(data)
                        }
                    }
                }
                data?.let {
                    var offset = 0
                    // each buried event takes 8 bytes
                    while (offset < data.size) {
                        val size = 8
                        try {
                            val current = it.slice(offset until offset + size).toByteArray()
                            // Each parse error is caught on its own, so one bad event does not
                            // stop the rest of the block from being uploaded.
                            val parse = wrapper.parser.parse(current)
                            BigDataUploader.logBuriedEvent(twsDevice, parse)
                        } catch (e: Exception) {
                            LogHelper.log(Log.ERROR, "parse error ${e.message}")
                        }
                        offset += size
                    }
                }
            } catch (e: Exception) {
                LogHelper.log(Log.ERROR, e)
                wrapper.logger?.apply {
                    e.printStackTrace()
                    onMessage(e.message ?: e.toString())
                }
            } finally {
                if (wrapper.writeToFile) {
                    wrapper.fileList.firstTask()?.run {
                        if (refreshProgress()) {
                            // Passing 0 makes updateProgress compute the real percentage, but only
                            // when the task reports that its progress changed.
                            updateProgress(0, twsDevice)
                        }
                    }
                } else {
                    wrapper.run {
                        fileList.firstTask()?.run {
                            if (updateProgress(receivedLength.get())) {
                                updateProgress(0, twsDevice)
                            }
                        }
                    }
                }
                // In file mode, completion is judged by the task itself. Otherwise it is judged by
                // the received byte count against the task's size. Either way, another data
                // request is sent only while the transfer is incomplete.
                if (wrapper.writeToFile) {
                    val task = wrapper.fileList.firstTask()
                    if (task == null || task.isDownloadComplete) {
                        wrapper.logger?.apply {
                            onMessage(
                                "Done !!\nFile size = "
                                        + wrapper.receivedLength.get()
                                        + "\nFile path:"
                                        + wrapper.fileList.firstTask()?.file?.absolutePath
                            )
                        }
                        updateProgress(100, twsDevice)
                    } else {
                        transferHelper.sendDeviceCommand(twsDevice)
                    }
                } else {
                    val task = wrapper.fileList.firstTask()
                    if (task != null && !task.isSizeReached(wrapper.receivedLength.get())) {
                        transferHelper.sendDeviceCommand(twsDevice)
                    } else {
                        updateProgress(100, twsDevice)
                    }
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.getBooleanExtra("START_FETCH", false)
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Callbacks are cleared and listeners removed before the map is emptied, and the writer thread
     * is quit last, so no late update reaches a client being torn down.
     */
    override fun onDestroy() {
        binder?.setCallback(null)
        binder?.currentWrapper = null
        fetchingDevices.forEach {
            it.key.removeListener(this)
        }
        fetchingDevices.clear()
        binder = null
        if (AppPreferences.selectDeviceMac.isNotEmpty()) {
            RouterHub.deviceRouter.twsDevice?.removeListener(this)
        }
        writeHandlerThread.quitSafely()
        super.onDestroy()
    }

    /**
     * Null until onCreate runs. Every use goes through a safe call, so data that arrives earlier
     * is dropped.
     */
    private var writeHandler: MessageHandler? = null

    companion object {
        const val defaultMode = 0
    }
}
