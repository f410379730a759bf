/*
 * Reads the socket's input stream on a worker thread in chunks of up to 1344 bytes and passes each
 * non-empty chunk to the listener. End of stream or an IOException stops the loop, after which the
 * stream is closed and onDisconnected is called.
 */
package bluetooth2

import android.util.Log
import java.io.IOException
import java.io.InputStream

class ReceiveLoop(
    val input: InputStream,
    val listener: BluetoothConnection.ConnectionListener
) : Runnable {

    var running = false

    override fun run() {
        val buffer = ByteArray(1344)
        running = true
        while (running) {
            try {
                val read = input.read(buffer)
                Log.w("${javaClass.simpleName}", "receive message len is:${read}")
                if (read > 0) {
                    // Copied because buffer is overwritten by the next read.
                    listener.onMessage(buffer.copyOfRange(0, read))
                }else if (read < 0) {
                    Log.e("${javaClass.simpleName}", "receive message is error")
                    running = false
                }
            } catch (e: IOException) {
                e.printStackTrace()
                running = false
            }
        }
        try {
            input.close()
            listener.onDisconnected()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
