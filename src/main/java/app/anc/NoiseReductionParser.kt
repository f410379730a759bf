/*
 * Turns a device Message into a DeviceNoiseReduction and returns null for a null message, a null
 * payload or any failure. The branch chain picks a decoding by the target class: an unsigned int
 * or a long read with the arguments 0 and 3, a UTF-8 string, a boolean that is true only when that
 * int equals 1, or a float. In every other case it builds the object by reflection from the raw
 * payload bytes. Exceptions are printed, not rethrown.
 */
package app.anc

import app.text.readFloat
import app.text.readLong
import app.text.readUnsignedInt
import com.taltato.telrolio.anc.entity.DeviceNoiseReduction
import com.taltato.protocol.model.Message
import tws.device.TwsSyncController

class NoiseReductionParser(
    syncController: TwsSyncController
) : Function1<Message?, DeviceNoiseReduction?> {
    override fun invoke(message: Message?): DeviceNoiseReduction? {
        message?.takeIf { entity -> entity.payload != null }?.let { message ->
            try {
                return if (DeviceNoiseReduction::class.java == Int::class.javaPrimitiveType) {
                    message.payload!!.readUnsignedInt(0, 3) as DeviceNoiseReduction
                } else if (DeviceNoiseReduction::class.java == Long::class.javaPrimitiveType) {
                    message.payload!!.readLong(0, 3) as DeviceNoiseReduction
                } else if (DeviceNoiseReduction::class.java == String::class.java) {
                    String(message.payload!!, Charsets.UTF_8) as DeviceNoiseReduction
                } else if (DeviceNoiseReduction::class.java == Boolean::class.javaPrimitiveType) {
                    (if (message.payload!!.readUnsignedInt(0, 3) == 1
                    ) java.lang.Boolean.TRUE else java.lang.Boolean.FALSE) as DeviceNoiseReduction
                } else if (DeviceNoiseReduction::class.java == Float::class.javaPrimitiveType) {
                    message.payload!!.readFloat() as DeviceNoiseReduction
                } else {
                    // This inner try catches a missing ByteArray constructor or a failing
                    // constructor; after it prints the error, the branch yields null.
                    try {
                     return   DeviceNoiseReduction::class.java.getConstructor(
                            ByteArray::class.java
                        )
                            .newInstance(message.payload!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reached when the message or its payload is null, or after the outer catch.
        return null
    }
}
