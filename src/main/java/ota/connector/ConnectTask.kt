/*
 * Makes one blocking RFCOMM connection attempt for an SppConnector, with a single reflective
 * retry. The given socket is connected first; if that throws IOException, the socket is closed and
 * a second socket is obtained by calling createRfcommSocket on the device with the argument 13.
 * Whichever socket connects is stored on the connector, the state becomes STATE_CONNECTED, and a
 * ReadLoop over that socket's input is queued on the connector's single-thread executor. When the
 * retry fails, the state returns to STATE_NONE and ERROR_CONNECT is reported.
 */
package ota.connector

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.util.Log
import app.util.LogHelper
import java.io.IOException

internal class ConnectTask(
    private val socket: BluetoothSocket,
    private val connector: SppConnector,
    private val device: BluetoothDevice?
) : () -> Unit {
    override fun invoke() {
        try {
            LogHelper.log(Log.INFO, "OTA connect: socket:false")
            socket.connect()

            // The socket is stored before setState so that the posted onConnected and any later
            // disconnect can see it.
            connector.socket = socket
            connector.setState(SppConnector.STATE_CONNECTED)
            // The read loop goes to the connector's single-thread executor; if this task is
            // running there too, the loop starts only after invoke returns.
            connector.executor.execute(connector.ReadLoop(socket.inputStream))
        } catch (e: IOException) {
            e.printStackTrace()
            socket.close()
            try {
                // With a null device, the !! throws NullPointerException, and the general
                // Exception catch below turns it into STATE_NONE plus ERROR_CONNECT.
                val method = device!!.javaClass.getMethod(
                    "createRfcommSocket", Int::class.javaPrimitiveType
                )
                method.isAccessible = true
                val tmpSocket = method.invoke(device, 13)
                // A null or non-BluetoothSocket result ends the task with no state change and no
                // error report.
                if (tmpSocket != null && tmpSocket is BluetoothSocket) {
                    try {
                        tmpSocket.connect()
                        val received = tmpSocket.inputStream

                        connector.socket = tmpSocket
                        connector.setState(SppConnector.STATE_CONNECTED)
                        connector.executor.execute(received?.let {
                            connector.ReadLoop(it)
                        })
                    } catch (e: IOException) {
                        LogHelper.log(Log.ERROR, "OTA tmpSocket connect error:" + e.message)
                        tmpSocket.close()
                        LogHelper.log(Log.ERROR, "OTA connect: handleError:257,e:" + e.message)
                        connector.setState(SppConnector.STATE_NONE)
                        connector.reportError(SppConnector.ERROR_CONNECT, e.message)
                    }
                }
            } catch (e2: NoSuchMethodException) {
                LogHelper.log(Log.ERROR, "createRfcommSocket NoSuchMethodException")
                e2.printStackTrace()
                connector.setState(SppConnector.STATE_NONE)
                connector.reportError(SppConnector.ERROR_CONNECT, e2.message)
            } catch (e2: Exception) {
                e2.printStackTrace()
                LogHelper.log(Log.ERROR, "createRfcommSocket Exception")
                connector.setState(SppConnector.STATE_NONE)
                connector.reportError(SppConnector.ERROR_CONNECT, e2.message)
            }
        }
    }
}
