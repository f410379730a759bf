/*
 * Resolves a device address to a DeviceInfo, first from an in-memory map. Otherwise it looks up
 * the stored model ID and asks the matching product to build a DeviceInfo.
 */
package app.device4

import app.device3.DeviceCache
import com.taltato.database.manager.SmartVoiceDatabase
import com.taltato.log.util.AppGlobals
import java.util.concurrent.ConcurrentHashMap

object DeviceRegistry {
        val cache: ConcurrentHashMap<String, DeviceInfo> = ConcurrentHashMap()

        fun getDevice(address: String): DeviceInfo? {
                var device = cache[address]
                if (device == null) {
                                // Takes the first stored row for the address. With no row, the
                                // model ID becomes an empty string, which is still passed to
                                // findProductByModelId.
                                val database =
                                                SmartVoiceDatabase.Companion
                                                                .getInstance(AppGlobals.get()!!)
                                                                .deviceDao()
                                                                .findByAddress(address)
                                                                ?.let { it.firstOrNull() }
                                val modelId = database?.modelId.orEmpty()
                                val product = DeviceCache.findProductByModelId(modelId)
                                // If the product's result is not a DeviceInfo, this yields null.
                                // Nulls are never cached, so a later call repeats the database
                                // lookup.
                                device =
                                                product?.buildStatusMap(address, modelId)
                                                                as? DeviceInfo
                                if (device != null) {
                                                cache.put(address, device)
                                }
                }
                return device
        }
}
