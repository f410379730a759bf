/*
 * Turns a sync message into a DeviceNoiseReduction by decoding its payload according to the target
 * type. Primitive and String targets are read from the payload bytes. Any other class is built by
 * reflection through a public constructor that takes the raw ByteArray. A null message, a null
 * payload or any exception gives null and is not thrown, so callers must treat null as no data.
 */
package anc.stick

import app.text.readFloat
import app.text.readLong
import app.text.readUnsignedInt
import com.taltato.telrolio.anc.entity.DeviceNoiseReduction
import com.taltato.protocol.model.Message
import tws.device.TwsSyncController

/**
 * Parses a [DeviceNoiseReduction] payload from a sync message.
 */
class NoiseReductionParser(
    tws: TwsSyncController
) : (Message?) -> DeviceNoiseReduction? {

    override fun invoke(message: Message?): DeviceNoiseReduction? {
        try {
            val payload = message?.payload
            if (payload != null) {
                return (if (DeviceNoiseReduction::class.java == Int::class.javaPrimitiveType) {
                    payload.readUnsignedInt(0, 3)
                } else if (DeviceNoiseReduction::class.java == Long::class.javaPrimitiveType) {
                    payload.readLong(0, 3)
                } else if (DeviceNoiseReduction::class.java == String::class.java) {
                    String(payload, Charsets.UTF_8)
                } else if (DeviceNoiseReduction::class.java == Boolean::class.javaPrimitiveType) {
                    val value = payload.readUnsignedInt(0, 3)
                    value == 1
                } else if (DeviceNoiseReduction::class.java == Float::class.javaPrimitiveType) {
                    payload.readFloat()
                } else {
                    try {
                        // getConstructor finds only a public constructor with exactly one
                        // ByteArray parameter. A missing constructor, or one that throws, is
                        // printed and mapped to null.
                        DeviceNoiseReduction::class.java.getConstructor(ByteArray::class.java)
                            .newInstance(payload)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }) as DeviceNoiseReduction?
            }
            // Reached only when the message or its payload is null.
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
