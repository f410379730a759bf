/*
 * Turns an incoming protocol message into a DeviceANCSwitch entity built from the message's
 * payload bytes. The entity is made by reflection, through a DeviceANCSwitch constructor that
 * takes a ByteArray. Any failure is printed and gives null, so callers only ever get an entity or
 * null.
 */
package anc.viewmodel

import app.text.readFloat
import app.text.readLong
import app.text.readUnsignedInt
import com.taltato.base.protocol.entity.DeviceANCSwitch
import com.taltato.protocol.model.Message
import tws.device.TwsSyncController

class ANCSwitchParser(device: TwsSyncController) : (Message?) -> DeviceANCSwitch? {
    override fun invoke(message: Message?): DeviceANCSwitch? {
        try {
            // A null message or a null payload skips this block and reaches the final return null.
            message?.payload?.let {
                val clazz = DeviceANCSwitch::class.java
                return when {
                    clazz == Int::class.java -> {
                        it.readUnsignedInt(0, 3) as DeviceANCSwitch
                    }
                    clazz == Long::class.java -> {
                        it.readLong(0, 3) as DeviceANCSwitch
                    }
                    clazz == String::class.java -> {
                        String(it, Charsets.UTF_8) as DeviceANCSwitch
                    }
                    clazz == Boolean::class.java -> {
                        (it.readUnsignedInt(0, 3) == 1) as DeviceANCSwitch
                    }
                    clazz == Float::class.java -> {
                        it.readFloat() as DeviceANCSwitch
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
