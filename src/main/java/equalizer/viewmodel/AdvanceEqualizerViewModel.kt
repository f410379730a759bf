/*
 * Exposes the current device's advanced custom equalizer state as live data and asks the device to
 * turn that mode on when the view model is created. The init block first builds a mode packet for
 * Mode.ON and maps its message live data into AdvanceCustomEQEntity values. It then builds a
 * second mode packet and sends it with send(true, null). When no device is current, no packet is
 * sent and entityData stays null.
 */
package equalizer.viewmodel

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import app.device3.BaseViewModel
import app.text.readFloat
import app.text.readLong
import app.text.readUnsignedInt
import com.taltato.core.entity.AdvanceCustomEQEntity
import eq.packet.EqPacketBuilder

class AdvanceEqualizerViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Null when no device was current at construction, so observers must handle a null holder as
     * well as null values.
     */
    var entityData: MediatorLiveData<AdvanceCustomEQEntity?>? = null

    init {
        entityData = currentDevice()?.let { device ->
            val controller = EqPacketBuilder.buildModePacket(device, AdvanceCustomEQEntity.Mode.ON)
            // Each incoming message is converted as it arrives, and a null message or payload maps
            // to null.
            controller.getMessageLiveData().map { message ->
                val payload = message?.payload ?: return@map null
                // Converts the raw payload into the requested entity type
                try {
                    val type: Class<*> = AdvanceCustomEQEntity::class.java
                    if (type == Int::class.java) {
                        return@map payload.readUnsignedInt(0, 3) as AdvanceCustomEQEntity
                    }
                    if (type == Long::class.java) {
                        return@map payload.readLong(0, 3) as AdvanceCustomEQEntity
                    }
                    if (type == String::class.java) {
                        return@map String(payload, Charsets.UTF_8) as AdvanceCustomEQEntity
                    }
                    if (type == Boolean::class.java) {
                        return@map (payload.readUnsignedInt(0, 3) == 1) as AdvanceCustomEQEntity
                    }
                    if (type == Float::class.java) {
                        return@map payload.readFloat() as AdvanceCustomEQEntity
                    }
                    try {
                        // Reflection needs a public constructor that takes a single ByteArray. If
                        // it fails, the stack trace is printed and the map falls through to null.
                        return@map AdvanceCustomEQEntity::class.java.getConstructor(ByteArray::class.java)
                            .newInstance(payload)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                null
            }
        } as MediatorLiveData<AdvanceCustomEQEntity?>?
        currentDevice()?.let { EqPacketBuilder.buildModePacket(it, AdvanceCustomEQEntity.Mode.ON).send(true, null) }
    }
}
