package bluetooth2

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket

/**
 * Runs the blocking socket connect on the connect executor; a failed connect is retried once on
 * RFCOMM channel 15.
 */
class ConnectTask(
    val owner: BluetoothConnection,
    val socket: BluetoothSocket,
    val device: BluetoothDevice
) : Runnable {

    override fun run() {
        owner.openSocket(socket, BluetoothConnection.RetryConnectAction(socket, owner, device))
    }
}
