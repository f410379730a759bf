/*
 * Writes queued byte arrays to the socket one at a time on a worker thread, always taking the head
 * of syncMessages before any entry in messages. After each write it flushes and pauses 30 ms, and
 * with both queues empty it checks again after 300 ms. An exception while writing, or running set
 * to false from outside, ends the loop.
 */
package bluetooth2

import android.bluetooth.BluetoothSocket
import android.util.Log
import java.io.OutputStream
import java.util.concurrent.CopyOnWriteArrayList
import app.text.describeBytes

class SendLoop(
    val socket: BluetoothSocket,
    val syncMessages: CopyOnWriteArrayList<ByteArray>,
    val messages: CopyOnWriteArrayList<ByteArray>
) : Runnable {

    var running = false

    override fun run() {
        running = true
        while (running) {
            var msg: ByteArray? = null
            if (!syncMessages.isEmpty()) {
                Log.w("${javaClass.simpleName}", "need send sync msg")
                msg = syncMessages.removeAt(0)
            } else if (!messages.isEmpty()) {
                Log.w("${javaClass.simpleName}", "need send async msg")
                msg = messages.removeAt(0)
            }
            if (msg != null) {
                try {
                    Log.w("${javaClass.simpleName}", "send message:${msg.describeBytes()}")
                    val output: OutputStream? = socket.outputStream
                    output?.write(msg);
                    socket.outputStream?.flush()
                    Thread.sleep(30)
                } catch (e: Exception) {
                    e.printStackTrace()
                    running = false
                }
            } else {
                // 休眠
                Thread.sleep(300)
            }
        }
    }

}
