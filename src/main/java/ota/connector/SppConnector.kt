/*
 * Base class that owns the connection state of one Bluetooth socket and reads from it, leaving
 * message meaning to subclasses. setState posts onConnected or onDisconnect to a main-looper
 * handler, and reportError posts onError the same way. ReadLoop runs on the single-thread executor
 * and reads chunks while connected. Each copied chunk goes to handleMessage, which posts
 * dispatchMessage to the main thread. A read error or end of stream reports ERROR_READ and
 * disconnects. state is shared between the reader thread and whichever thread calls disconnect.
 */
package ota.connector

import android.bluetooth.BluetoothSocket
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.text.describeBytes
import app.util.LogHelper
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 只作为蓝牙链接的提供者，不做任何消息处理
 */
open class SppConnector {
    companion object {
        /**
         * Called on the reading thread, where only the log line runs; dispatchMessage runs later
         * on the main looper.
         */
        fun handleMessage(connector: SppConnector, bytes: ByteArray) {
            LogHelper.log(Log.DEBUG, "handleMessage ${bytes.describeBytes()}")
            connector.handler.post {
                connector.dispatchMessage(bytes)
            }
        }

        val DEFAULT_SPP_UUID: UUID = UUID.fromString("00001105-0000-1000-8000-00805F9B34FB")

        /**
         * 当前没有作为其连接设备的状态。
         */
        const val STATE_NONE = 0

        /**
         * 与远程设备连接状态。
         */
        const val STATE_CONNECTED = 2

        /**
         * Set while the socket is being closed; setState posts no callback for it.
         */
        const val STATE_DISCONNECTING = 3

        /**
         * Error codes passed to onError: ERROR_CONNECT comes from ConnectTask and ERROR_READ from
         * ReadLoop.
         */
        const val ERROR_CONNECT = 257

        const val ERROR_READ = 258
    }


    var socket: BluetoothSocket? = null

    /**
     * Does nothing when the state is already STATE_NONE. If close throws, the state stays
     * STATE_DISCONNECTING and no onDisconnect is posted, but socket is still cleared in finally.
     */
    fun disconnect() {
        if (state == STATE_NONE) {
            return
        }
        setState(STATE_DISCONNECTING)
        try {
            socket?.close()
            setState(STATE_NONE)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            socket = null
        }
    }

    /**
     * 蓝牙外设的当前设备连接状态。
     */
    @JvmField
    var state = STATE_NONE

    /**
     * Bound to the main looper, so all state callbacks, onError and dispatchMessage run on the UI
     * thread.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * One worker thread, so connect tasks and read loops queued here run strictly one after
     * another.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()


    open fun dispatchMessage(bytes: ByteArray) {}

    fun reportError(code: Int, reason: String?) {
        LogHelper.log(Log.ERROR, "handleError $code $reason")
        handler.post {
            onError(code, reason)
        }
    }

    open fun onError(code: Int, error: String?) {}

    /**
     * 更新 [state]，并在主线程回调连接或断开。
     */
    fun setState(state: Int) {
        this.state = state
        // STATE_DISCONNECTING posts nothing; setting the same state twice posts its callback
        // twice.
        when (state) {
            STATE_NONE -> handler.post { onDisconnect() }
            STATE_CONNECTED -> handler.post { onConnected() }
        }
    }

    open fun onConnected() {}

    open fun onDisconnect() {}

    fun isConnected(): Boolean {
        return state == STATE_CONNECTED
    }

    inner class ReadLoop(private val mInput: InputStream) : Runnable {
        override fun run() {
            var bytes: Int
            // A single 1 MiB buffer per loop, reused by every read.
            val buffer = ByteArray(1024 * 1024)
            while (isConnected()) {
                LogHelper.log(Log.DEBUG, "message reading...")
                try {
                    bytes = mInput.read(buffer)
                    // 流结束时按读取错误处理
                    if (bytes < 0) throw IOException("end of stream")
                    // copyOf(bytes) trims the buffer to the count read, for example 20 bytes out
                    // of 1048576, and gives the main thread its own array while the next read
                    // reuses the buffer.
                    handleMessage(this@SppConnector, buffer.copyOf(bytes))
                } catch (e: IOException) {
                    e.printStackTrace()
                    // When disconnect has already moved the state away from STATE_CONNECTED,
                    // closing the socket on purpose reports no error.
                    if (isConnected()) {
                        reportError(ERROR_READ, e.message)
                        disconnect()
                    }
                    break
                }
            }

            try {
                mInput.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Every exit from the loop ends in STATE_NONE. onDisconnect is posted only if the
            // state was not already STATE_NONE.
            if (state != STATE_NONE) setState(STATE_NONE)
        }
    }
}
