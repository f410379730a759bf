/*
 * Turns a protocol Message into a DeviceNoiseReduction by handing the payload bytes to the
 * entity's ByteArray constructor. A null message, a null payload or any failure during conversion
 * yields null instead of an exception.
 */
package anc.control

import app.text.readFloat
import app.text.readLong
import app.text.readUnsignedInt
import com.taltato.telrolio.anc.entity.DeviceNoiseReduction
import com.taltato.protocol.model.Message
import tws.device.TwsSyncController

class ReductionParser(controller: TwsSyncController) :
    (Message?) -> DeviceNoiseReduction? {
    override fun invoke(message: Message?): DeviceNoiseReduction? {
        val payload = message?.payload
        if (payload != null) {
            try {
                if (DeviceNoiseReduction::class.java == Int::class.javaPrimitiveType) {
                    return payload.readUnsignedInt(0, 3) as DeviceNoiseReduction
                }
                if (DeviceNoiseReduction::class.java == Long::class.javaPrimitiveType) {
                    return payload.readLong(0, 3) as DeviceNoiseReduction
                }
                if (DeviceNoiseReduction::class.java == String::class.java) {
                    return String(payload, Charsets.UTF_8) as DeviceNoiseReduction
                }
                if (DeviceNoiseReduction::class.java == Boolean::class.javaPrimitiveType) {
                    return (payload.readUnsignedInt(0, 3) == 1) as DeviceNoiseReduction
                }
                if (DeviceNoiseReduction::class.java == Float::class.javaPrimitiveType) {
                    return payload.readFloat() as DeviceNoiseReduction
                }
                try {
                    // The constructor is looked up by reflection, so the entity must have a public
                    // constructor that takes only a ByteArray; otherwise getConstructor throws
                    // NoSuchMethodException.
                    return DeviceNoiseReduction::class.java.getConstructor(ByteArray::class.java)
                        .newInstance(payload)
                } catch (e: Exception) {
                    // A failed construction is only printed, and control falls through to the
                    // final return null.
                    e.printStackTrace()
                }

            } catch (e: Exception) {
                // This outer handler covers failures in the reading branches above and also
                // returns null.
                e.printStackTrace()
                return null
            }
        }
        return null
    }
}
