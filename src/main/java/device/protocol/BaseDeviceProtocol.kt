/*
 * Sets out what a device protocol implements: a characteristic UUID, request and response payloads
 * as an Int paired with optional bytes, retry counts mapped by Int, and suspending message sending
 * to a TwsDevice that returns an optional string. It also covers connect, disconnect and release.
 * Every subclass shares the one fixed service UUID.
 */
package device.protocol

import com.taltato.protocol.model.Message
import java.util.HashMap
import java.util.UUID
import tws.device.TwsDevice

abstract class BaseDeviceProtocol {

    val serviceUuid: UUID = UUID.fromString("AEAC4A03-DFF5-498F-843A-34487CF133EB")

    abstract fun getCharacteristicUuid(): UUID

    abstract fun getResponsePayloads(): Pair<Int, ByteArray?>


    abstract fun getRequestPayloads(): Pair<Int, ByteArray?>


    abstract fun getRetryCounts(): HashMap<Int, Int>

    /**
     * Send message to earphone
     *
     * @param [message] protocol wrapper message
     * @param [connectDevice] connected device
     */
    abstract suspend fun sendMessage(
        message: Message,
        connectDevice: TwsDevice
    ): String?

    abstract fun connect()

    abstract fun disconnect()

    abstract fun release()

    /**
     * Returns an empty string unless a subclass overrides it.
     */
    open fun describeMessage(message: Message): String {
        return ""
    }
}
