/*
 * Turns an incoming protocol message into a DeviceNoiseReduction entity built from the message's
 * payload bytes. The entity is made by reflection, through a DeviceNoiseReduction constructor that
 * takes a ByteArray. Any failure is printed and gives null, so callers only get an entity or null.
 */
package anc.viewmodel

import app.text.readFloat
import app.text.readLong
import app.text.readUnsignedInt
import com.taltato.telrolio.anc.entity.DeviceNoiseReduction
import com.taltato.protocol.model.Message
import tws.device.TwsSyncController

class NoiseReductionParser(device: TwsSyncController) : (Message?) -> DeviceNoiseReduction? {
    override fun invoke(message: Message?): DeviceNoiseReduction? {
        try {
            // A null message or a null payload skips this block and reaches the final return null.
            message?.payload?.let {
                val clazz = DeviceNoiseReduction::class.java
                return when {
                    clazz == Int::class.java -> {
                        it.readUnsignedInt(0, 3) as DeviceNoiseReduction
                    }
                    clazz == Long::class.java -> {
                        it.readLong(0, 3) as DeviceNoiseReduction
                    }
                    clazz == String::class.java -> {
                        String(it, Charsets.UTF_8) as DeviceNoiseReduction
                    }
                    clazz == Boolean::class.java -> {
                        (it.readUnsignedInt(0, 3) == 1) as DeviceNoiseReduction
                    }
                    clazz == Float::class.java -> {
                        it.readFloat() as DeviceNoiseReduction
                    }
                    else -> {
                        try {
                            // If no public ByteArray constructor exists, or the constructor
                            // throws, the exception is printed here and the result is null.
                            clazz.getConstructor(ByteArray::class.java).newInstance(it)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
