/*
 * Pulls log files from the connected TwsDevice into local files and reports the progress in a
 * notification and to pendingTask. A bound client calls FetchLogBinder.startLogFetch, which sends
 * ENTER_TEST_MODE. Each reply then reaches onDataReceived, which sends the next command:
 * PARAMETER_NEGOTIATION, GET_FILE_LIST, then QUERY_SINGLE_FILE_INFO and REQUEST_SINGLE_FILE_INFO
 * for each file, while DEVICE_SEND_DATA chunks are appended to the current file. fetchStatus and
 * the LogFetcher's fetchIndex and logFileList are shared by the reply handler, the one-second
 * timeoutTimer and finishFetch. A failure in the first three steps ends the fetch, while a failure
 * on one file moves on to the next index.
 */
package com.taltato.feedback.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.taltato.feedback.R
import com.taltato.feedback.protocol.entity.LogResult
import com.taltato.protocol.model.Message
import app.feedback.listeners.LogFetcher
import app.feedback.listeners.LogFile
import app.util.LogHelper
import manager.FileManager
import app.device.NotificationHelper
import listener.FeedbackActionListener
import tws.device.TwsDevice
import app.text.readUnsignedInt
import java.nio.ByteBuffer

class FetchLogService : Service(), TwsDevice.TwsDeviceListener {

    /**
     * Runs the notification and progress updates, the delayed timer starts and the busy retries of
     * startLogFetch; onDestroy drops every callback still queued on it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Created on the first read of fileManager, which needs applicationContext.
     */
    private val fileManagerHolder = lazy { LogFetcher(applicationContext) }
    private val deviceManagerHolder = lazy { FileManager() }
    /**
     * Set by finishFetch: true once progress reaches 100 or the device reports it is disconnected,
     * false while a partial percentage is shown.
     */
    var isDone = false
    private val binder = FetchLogBinder()

    // 0: idle, 1: device data received while idle, 2: fetching logs
    private var fetchStatus = 0
    /**
     * Set when the ENTER_TEST_MODE reply arrives; every later step logs the time elapsed since
     * then.
     */
    private var startTime: Long = 0
    private var notificationHelper: NotificationHelper? = null
    /**
     * Gets every progress value and text on the main looper; while it is null, only the
     * notification is updated.
     */
    var pendingTask: FeedbackActionListener? = null

    override fun onCreate() {
        super.onCreate()
        this.notificationHelper = NotificationHelper(this)
        // Registers for replies and errors from the device; onDestroy unregisters the same
        // listener.
        this.deviceManager.device?.addListener(this)
    }

    override fun onDestroy() {
        this.deviceManager.device?.removeListener(this)
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    /**
     * Handshake failures (the first three codes) end the whole fetch, while failures on a single
     * file skip to the next index.
     */
    override fun onError(errorCode: Int) {
        LogHelper.log(Log.ERROR, "onError : $errorCode -->   ProtocolConstant.Debug ")

        when (errorCode) {
            // ENTER_TEST_MODE, PARAMETER_NEGOTIATION, GET_FILE_LIST
            64513, 64514, 64515 -> {
                finishFetch(100)
            }

            // QUERY_SINGLE_FILE_INFO, REQUEST_SINGLE_FILE_INFO
            64516, 64517 -> {
                // For example, a failure at index 2 of 5 files queries index 3; at the last index,
                // queryLogFile finds no more files and finishes at 100.
                queryLogFile(this.fileManager.fetchIndex + 1)
            }

            else -> {
            }
        }
    }

    override fun shouldReconnect(): Boolean {
        return true
    }

    override fun onReady() {
    }

    override fun onDeviceFound(twsDevice: TwsDevice) {
    }

    override fun onDeviceLost(twsDevice: TwsDevice) {
    }

    override fun onDeviceSwitched(twsDevice: TwsDevice?) {
    }

    override fun onDeviceChanged(device: TwsDevice) {
    }

    override fun onConnected() {
    }

    override fun onTimeout() {
        finishFetch(100)
    }

    /**
     * With Long.MAX_VALUE as its length, it ticks once a second until cancelled. queryLogFile
     * cancels it for each new file and starts it again after retryDelayMs. The
     * REQUEST_SINGLE_FILE_INFO reply starts it once per file.
     */
    val timeoutTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
        override fun onTick(millisUntilFinished: Long) {

            // Status 1 means data arrived while no fetch was running, so a tick then never
            // advances the file index.
            if (this@FetchLogService.fetchStatus == 1) {
                LogHelper.log(Log.INFO, "FetchLogService  HAS_RETAIN_STATUS   ")
                return
            }

            // Moves on when the current file is complete or when isTimedOut reports true for
            // retryDelayMs. This is how stalled transfers get skipped.
            if (this@FetchLogService.fileManager.currentLogFile().isComplete() || this@FetchLogService.fileManager.currentLogFile().isTimedOut(
                    fileManager.retryDelayMs
                )
            ) {
                LogHelper.log(
                    Log.INFO,
                    "FetchLogService  timeOutThread  isDone = ${this@FetchLogService.fileManager.currentLogFile().isComplete()} queryNextFile "
                )

                queryLogFile(this@FetchLogService.fileManager.fetchIndex + 1)
            }

            LogHelper.log(
                Log.INFO,
                "FetchLogService  onTick  ${fileManager.currentLogFile().isComplete()} ${fileManager.currentLogFile().isTimedOut(fileManager.retryDelayMs)}"
            )
        }

        override fun onFinish() {

        }
    }

    /**
     * Checks the index bound before the connection. The timer is cancelled so its ticks cannot
     * advance fetchIndex again while the new file's size query is still pending.
     */
    private fun queryLogFile(startIndex: Int) {
        if (startIndex >= fileManager.logFileList.size) {
            LogHelper.log(Log.INFO, "FetchLogService  queryNextFile no more log file")
            finishFetch(100)
            return
        }
        if (deviceManager.device?.isConnected == false) {
            finishFetch(100)
            return
        }

        timeoutTimer.cancel()

        fileManager.fetchIndex = startIndex
        fileManager.fetchLog()
        // Asks for the file's size (QUERY_SINGLE_FILE_INFO) by its UTF-8 name; the reply requests the file.
        val fileName = fileManager.currentLogFile().logFile.name.toByteArray(Charsets.UTF_8)
        deviceManager.device?.run { sendCommand(64516, fileName) }
        mainHandler.postDelayed({
            // The timer waits retryDelayMs (3000 ms as set by startLogFetch) so the device has
            // time to answer the size query.
            timeoutTimer.start()
        }, fileManager.retryDelayMs)
    }

    /**
     * Passing 100, or having an empty file list, forces 100. Any other value computes completed
     * files plus this file's share, with integer division. For example, with 4 files, fetchIndex 1
     * and 500 of 1000 bytes written: 1*100/4 = 25, then 500*100/1000 = 50, and 50/4 = 12, giving
     * "37%".
     */
    private fun finishFetch(progress: Int) {
        var newProgress: Int = if (progress == 100 || fileManager.logFileList.size == 0) {
            100
        } else {
            val baseProgress = fileManager.fetchIndex * 100 / fileManager.logFileList.size
            val fetchFile = fileManager.currentLogFile()
            val fileProgress = (fetchFile.logFile.length() * 100 / fetchFile.fileSize).toInt() / fileManager.logFileList.size
            (baseProgress + fileProgress)
        }
        var text = ""
        // Ending the fetch marks it done, shows the done text, stops the timer and puts the status
        // back to idle, so that startLogFetch can start again.
        if (newProgress >= 100 || deviceManager.device?.isConnected == false) {
            this.isDone = true
            newProgress = 100
            text = this.getString(R.string.done)
            timeoutTimer.cancel()
            fetchStatus = 0
        } else {
            this.isDone = false
            text = "$newProgress".plus('%')
        }

        // Notification and page updates always run on the main looper, whichever thread reached here.
        mainHandler.post {
            notificationHelper?.notifyProgress(newProgress, text, isDone)
            pendingTask?.updateProgress(newProgress, text)
        }
    }

    /**
     * Dispatches each device reply by its command code. Each handler sends the next command of the
     * sequence, or ends or skips on a bad payload.
     */
    override fun onDataReceived(what: Int, data: Message) {

        when (what) {
            // ENTER_TEST_MODE
            64513 -> {
                startTime = System.currentTimeMillis()
                val now = System.currentTimeMillis()
                val useTime = now - startTime
                LogHelper.log(Log.INFO, "ENTER_TEST_MODE --> use time  : $useTime ms")

                val enterTestModeEntity = data.payloadAs(LogResult.EntryTestMode::class.java)

                // A missing or unsuccessful entry reply ends the fetch at 100 without sending
                // anything more.
                if (enterTestModeEntity == null || !enterTestModeEntity.isSuccess()) {
                    finishFetch(100)
                } else {
                    this.deviceManager.device?.run { sendCommand(64514) }
                }
                val useTime2 = System.currentTimeMillis() - startTime

                LogHelper.log(
                    Log.INFO,
                    "ENTER_TEST_MODE --> use time  :  $useTime2 ms"
                )
            }

            // PARAMETER_NEGOTIATION
            64514 -> {

                val useTimeStart = System.currentTimeMillis()
                LogHelper.log(Log.INFO, "PARAMETER_NEGOTIATION --> use time  : ${useTimeStart - startTime} ms")

                val parameterNegotiationEntity =
                    data.payloadAs(LogResult.ParameterNegotiation::class.java)
                if (parameterNegotiationEntity != null) {
                    // The packet length negotiated by the device is stored before the file list is
                    // requested, so it is set before any file transfer.
                    this.fileManager.properSpliceLen =
                        parameterNegotiationEntity.singlePacketLength
                    // The file list is requested through requestReport rather than sendCommand,
                    // and its reply comes back as the 64515 case.
                    this.deviceManager.device?.run { requestReport(intArrayOf(64515)) }
                } else {
                    finishFetch(100)
                }

                val useTime2 = System.currentTimeMillis() - startTime
                LogHelper.log(
                    Log.INFO,
                    "PARAMETER_NEGOTIATION --> use time  :  $useTime2 ms"
                )
            }

            // GET_FILE_LIST
            64515 -> {
                val useTimeStart = System.currentTimeMillis()
                LogHelper.log(Log.INFO, "GET_FILE_LIST --> use time  : ${useTimeStart - startTime} ms")
                val nameListEntity = data.payloadAs(LogResult.FileListInfo::class.java)

                val fileNameList = nameListEntity?.getResponse()

                // A null entity or an empty name list both end the fetch at 100.
                if (fileNameList.isNullOrEmpty()) {
                    finishFetch(100)
                } else {

                    // Cleared so that fetchIndex indexes only the names from this reply, kept in
                    // the order the device sent them.
                    fileManager.logFileList.clear()
                    LogHelper.log(
                        Log.INFO,
                        "FetchLogService  GET_FILE_LIST ......"
                    )
                    for (fileName in fileNameList) {
                        fileManager.logFileList.add(
                            LogFile(
                                this,
                                fileName
                            )
                        )
                    }

                    queryLogFile(0)
                }

                val useTime2 = System.currentTimeMillis() - startTime
                LogHelper.log(
                    Log.INFO,
                    "GET_FILE_LIST --> use time  : $useTime2 ms"
                )
            }

            // QUERY_SINGLE_FILE_INFO
            64516 -> {

                val useTimeStart = System.currentTimeMillis()
                LogHelper.log(
                    Log.INFO,
                    "QUERY_SINGLE_FILE_INFO --> use time  : ${useTimeStart - startTime} ms"
                )

                val fileInfo = data.payloadAs(LogResult.QueryFileInfo::class.java)

                if (fileInfo != null) {
                    // The size is kept on the LogFile; finishFetch divides the written length by
                    // it to get this file's share.
                    fileManager.currentLogFile().fileSize = fileInfo.fileSize

                    // A zero-size file is skipped in place. With files [a (0 bytes), b], index 0
                    // becomes 1 and the transfer request below goes out for b instead of a.
                    if (fileInfo.fileSize == 0L) {
                        fileManager.fetchIndex++
                        LogHelper.log(Log.INFO, "FetchLogService currentFileSize is 0 ")

                        fileManager.fetchLog()
                    }

                    // Catches a skip that ran past the last file; for example, a single empty file
                    // makes fetchIndex 1 with a size of 1, which ends the fetch.
                    if (fileManager.logFileList.isNotEmpty() && fileManager.fetchIndex >= fileManager.logFileList.size) {
                        finishFetch(100)
                        return
                    }
                    val deviceManager = this.deviceManager
                    val fileName = this.fileManager.currentLogFile().logFile.name
                    val fileNameBytes = fileName.toByteArray(Charsets.UTF_8)

                    deviceManager.device?.run { sendCommand(64517, fileNameBytes) }
                } else {
                    // An unreadable size reply skips to the next file rather than ending the
                    // fetch.
                    queryLogFile(fileManager.fetchIndex + 1)
                }

                val useTime2 = System.currentTimeMillis() - startTime
                LogHelper.log(
                    Log.INFO,
                    "QUERY_SINGLE_FILE_INFO --> use time  :  $useTime2 ms"
                )

            }

            // REQUEST_SINGLE_FILE_INFO
            64517 -> {
                val useTimeStart = System.currentTimeMillis()
                LogHelper.log(
                    Log.INFO,
                    "REQUEST_SINGLE_FILE_INFO --> use time  :  ${useTimeStart - startTime} ms"
                )

                val entity = data.payloadAs(LogResult.RequestFileInfo::class.java)

                // The reply must succeed and name the file at fetchIndex; a stale or mismatched
                // reply skips ahead.
                if (entity == null || !entity.isSuccess || fileManager.currentLogFile().logFile.name != entity.fileName) {
                    LogHelper.log(Log.INFO, "FetchLogService REQUEST_SINGLE_FILE_INFO  ")

                    queryLogFile(fileManager.fetchIndex + 1)
                } else {
                    LogHelper.log(
                        Log.INFO,
                        "FetchLogService  ${entity.isSuccess} fileName  ${entity.fileName}  currentFile  ${fileManager.currentLogFile().logFile.name}"
                    )

                    fileManager.currentLogFile().markUpdated()
                    // downloadLock keeps a repeated reply for the same file from starting the
                    // timer a second time.
                    if (!fileManager.currentLogFile().downloadLock) {
                        fileManager.currentLogFile().downloadLock = true
                        timeoutTimer.start()
                    }
                }

                val useTime2 = System.currentTimeMillis() - startTime
                LogHelper.log(
                    Log.INFO,
                    "REQUEST_SINGLE_FILE_INFO --> use time  :  $useTime2 ms"
                )

            }

            // DEVICE_SEND_DATA
            64518 -> {

                // Status 1 is handled by neither branch, so chunks that arrive then are dropped.
                // startLogFetch also keeps retrying until EXIT_TEST_MODE sets the status back to
                // 0.
                if (fetchStatus == 0) {
                    fetchStatus = 1
                    LogHelper.log(
                        Log.INFO,
                        "FetchLogService  DEVICE_SEND_DATA ......$fetchStatus"
                    )
                } else if (fetchStatus == 2) {
                    val useTimeStart = System.currentTimeMillis()
                    LogHelper.log(
                        Log.INFO,
                        "DEVICE_SEND_DATA start --> use time  :  ${useTimeStart - startTime} ms"
                    )

                    try {
                        fileManager.currentLogFile().markUpdated()

                        val payloadData = data.payload

                        if (payloadData != null) {
                            payloadData.readUnsignedInt(0, 1)
                        }
                        // the bytes after the first one are file data
                        val file =
                            payloadData?.slice(1 until payloadData.size)
                                ?.toByteArray()

                        fileManager.currentLogFile().markUpdated()

                        // The first payload byte is left out: a 5-byte payload appends 4 bytes,
                        // and a null payload appends nothing.
                        fileManager.currentLogFile().logFile.let { logFile -> file?.let { bytes -> logFile.appendBytes(bytes) } }

                        fileManager.currentLogFile().markUpdated()
                        // finishFetch(0) computes the partial percentage rather than forcing 100.
                        if (fileManager.currentLogFile().updateProgress()) finishFetch(0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A chunk that cannot be written ends the fetch.
                        finishFetch(100)
                    } finally {
                        // Runs even after a failed write, so the file's update mark always
                        // reflects the latest chunk.
                        fileManager.currentLogFile().markUpdated()

                        val useTime2 = System.currentTimeMillis() - startTime
                        LogHelper.log(
                            Log.INFO,
                            "DEVICE_SEND_DATA end --> use time  :  $useTime2 ms"
                        )
                    }
                }
            }

            // EXIT_TEST_MODE
            64519 -> {

                val now = System.currentTimeMillis()
                val useTime = now - startTime
                LogHelper.log(Log.INFO, "EXIT_TEST_MODE end --> use time  :  $useTime ms")

                // Status returns to idle here and when finishFetch ends the fetch.
                fetchStatus = 0
                LogHelper.log(
                    Log.INFO,
                    "FetchLogService  EXIT_TEST_MODE ......"
                )
            }
        }
    }

    /**
     * Returned by onBind, so bound clients reach startLogFetch and the service itself through this
     * object.
     */
    inner class FetchLogBinder : Binder() {
        val service: FetchLogService get() = this@FetchLogService

        fun startLogFetch() {
            // Only an idle service starts a fetch. A busy one re-posts this call every 500 ms,
            // with no limit, until the status is 0.
            if (fetchStatus == 0) {
                fetchStatus = 2
                val fileManager = this@FetchLogService.fileManager
                fileManager.fetchIndex = 0
                // This value is both the delay before the timer starts and the argument passed to
                // isTimedOut.
                fileManager.retryDelayMs = 3000L
                fileManager.logFileList.clear()
                LogHelper.log(Log.INFO, "parseBuriedLogInfo clear.... ")
                LogHelper.log(Log.INFO, "FetchLogService  startGetLogs = $fetchStatus")

                // Promotes the service with notification id 1000. An exception is only printed,
                // and the fetch goes on without the foreground state.
                try {
                    val notification = notificationHelper?.notificationBuilder?.build()
                    startForeground(1000, notification)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val deviceManager = this@FetchLogService.deviceManager

                // A two-byte payload for ENTER_TEST_MODE: the first byte is put as 0 and the
                // second keeps the buffer's default 0.
                val bb: ByteBuffer = ByteBuffer.allocate(1 + 1)
                bb.put(0.toByte())
                bb.rewind()
                val data = bb.array()

                deviceManager.device?.run { sendCommand(64513, data) }
            } else {

                mainHandler.postDelayed({
                    startLogFetch()
                }, 500)
            }
        }
    }

    override fun onDeviceDisconnected() {

    }

    /**
     * Both getters read their lazy holders, so each object is built once, on first use.
     */
    val deviceManager: FileManager
        get() = deviceManagerHolder.value


    val fileManager: LogFetcher
        get() = fileManagerHolder.value

}
