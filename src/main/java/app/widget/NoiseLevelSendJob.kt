/*
 * Switches a widget's device to its next noise-control mode, logs the choice, and brings the
 * device's cached noise-reduction message in line with that mode. The run method picks the target
 * mode from the widget's current mode and from whether the device supports pass-through. It then
 * records a widget event and sends a sync command that expects a reply. Only after an OK reply
 * does it build the payload from the noise-reduction live data, and it sends that payload only
 * when it differs from the cached message. An extension function decodes message payloads by the
 * requested type.
 */
package app.widget

import androidx.lifecycle.map
import com.taltato.telrolio.anc.entity.DeviceNoiseReduction
import com.taltato.event.log.database.entity.EventParams
import com.taltato.protocol.model.Message
import com.taltato.smart.widgets.entity.WidgetUIModel
import app.bigdata.EventLogger
import app.device3.DeviceCache
import app.text.readFloat
import app.text.readLong
import app.text.readUnsignedInt
import settings.AncSettingsRepository

class NoiseLevelSendJob(
    private val delegate: DeviceEventHub,
    private val model: WidgetUIModel
) {
    suspend fun run() {
        // Returns early when the hub has no device for the widget's address.
        val device = delegate.devices[model.deviceAddress] ?: return
        // Null for an unknown model id, which sends control to the three-mode branch below.
        val deviceInfo = DeviceCache.findDeviceByModelId(model.modelId)
        var targetModel = 0
        var eventMode = "0"
        // Devices without pass-through only switch between modes 1 and 5
        if (deviceInfo != null && !deviceInfo.isSupportPassThrough()) {
            val currentModel = model.noiseModel
            // Example: a current mode of 0 or 5 gives 1; any other mode, including 1, gives 5.
            targetModel = if (currentModel == 0 || (currentModel == 5)) 1 else 5
        }
        else {
            val currentModel = model.noiseModel
            // Example: 0 or 5 gives 1; 7 or 0xfe gives 5; any other mode, such as 1, gives 7.
            targetModel = if (currentModel == 0 || (currentModel == 5)) {
                1
            } else if (currentModel != 7 && (currentModel != 0xfe)) {
                7
            } else {
                5
            }
        }

        // The target is only ever 1, 5 or 7 here, so the logged value is 0 for target 1, 2 for
        // target 5 and 1 for target 7.
        if (targetModel == 0 || targetModel == 5) {
            eventMode = "2"
        }
        else if (targetModel == 7 || (targetModel == 0xfe)) {
            eventMode = "1"
        }

        EventLogger.logEvent(EventParams("Widget_mode", eventMode, "int"), sourceType = false)
        val newController = AncSettingsRepository.syncController(device, targetModel)
        // Continues only when a reply exists and reports OK; a null reply skips the whole cache
        // sync.
        val success = newController.sendForReply(false, null)
        if (success?.isRspOk() == true) {
            // Holds the cached message for this controller's sync id, which is compared with the
            // new packet below.
            val cachedMessageLiveData = newController.device.liveDataFor(newController.leftSyncId)
            val testWapper = AncSettingsRepository.syncController(device, 0)
            // A controller for mode 0 is used only to reach the noise-reduction live data, whose
            // messages are decoded into DeviceNoiseReduction.
            val noiseLevelLiveData = testWapper.device.liveDataFor(testWapper.leftSyncId)
                .map { message: Message? -> message.parsePayload<DeviceNoiseReduction>() }
            val devicePayload = noiseLevelLiveData.value?.noiseReductionMode
            // Skipped when there is no decoded value or mode; otherwise it writes the target mode
            // into the decoded object.
            devicePayload?.value = targetModel
            AncSettingsRepository.syncController(device, 0).send(true, null)
            // Null when no decoded value is present.
            val targetPayload = noiseLevelLiveData.value?.obtainDataPacket()
            val cachedMessage = cachedMessageLiveData.value
            // Sends the packet and updates the cache only when the packet differs from the cached
            // payload; a missing cached message against a non-null packet counts as different, and
            // two nulls count as equal.
            if (!cachedMessage?.payload.contentEquals(targetPayload)) {
                newController.device.sendCommand(newController.leftSyncId, targetPayload)
                cachedMessage?.updatePayload(targetPayload)
            }
        }
    }
}

/**
 * Decodes the message payload as [T]: numbers, strings and booleans directly,
 * any other type through its `ByteArray` constructor. Returns null on failure.
 */
internal inline fun <reified T : Any> Message?.parsePayload(): T? {
    val payload = this?.payload ?: return null
    try {
        // Uses the primitive class where one exists, so for T = Int the lookup yields int, which
        // matches Int::class.java; String has none and falls back to its own class.
        when (T::class.javaPrimitiveType ?: T::class.java) {
            Int::class.java -> return payload.readUnsignedInt(0, 3) as T
            Long::class.java -> return payload.readLong(0, 3) as T
            String::class.java -> return String(payload) as T
            // True only when the integer read from the payload equals 1.
            Boolean::class.java -> return (payload.readUnsignedInt(0, 3) == 1) as T
            Float::class.java -> return payload.readFloat() as T
        }
        // Falls back to a public constructor that takes a ByteArray; if that constructor is
        // missing or throws, the error is printed and the function returns null.
        try {
            return T::class.java.getConstructor(ByteArray::class.java).newInstance(payload)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } catch (e: Exception) {
        // Read or cast failures from the typed branches end here and also lead to null.
        e.printStackTrace()
    }
    return null
}
