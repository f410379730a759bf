/*
 * Pairs classic Bluetooth devices with BLE device records whose keys start with the device address
 * written in reverse byte order. pairDevices holds a lock on the class, matches the given device
 * against the records, and parks it in pendingDevices if nothing matches. Every call then retries
 * all parked devices. A record is removed once matched, so each record pairs with at most one
 * device.
 */
package bluetooth.pairing

import android.bluetooth.BluetoothDevice
import app.bluetooth2.BleDeviceModel
import app.bluetooth2.BluetoothDeviceItem
import java.util.concurrent.ConcurrentHashMap

class DeviceLinker {
    companion object {
        val instance: DeviceLinker? = null
        val labels: HashMap<String, String> = HashMap<String, String>()
        val records: ConcurrentHashMap<String, BleDeviceModel> =
            ConcurrentHashMap<String, BleDeviceModel>()
        val pendingDevices: ConcurrentHashMap<String, BluetoothDevice> =
            ConcurrentHashMap<String, BluetoothDevice>()

        /**
         * Each byte becomes two lowercase hex digits, for example -1 gives "ff" and 10 gives "0a";
         * a null array throws NullPointerException.
         */
        fun toHexString(bs: ByteArray?): String {
            val builder = StringBuilder()
            for (b in bs!!) {
                var hexString = (b.toInt() and 255).toString(16)
                if (hexString.length < 2) {
                    hexString = "0$hexString"
                }
                builder.append(hexString)
            }
            return builder.toString()
        }

        fun pairDevices(bluetoothDevice: BluetoothDevice): MutableList<BluetoothDeviceItem> {
            val pairedItems = ArrayList<BluetoothDeviceItem>()
            synchronized(DeviceLinker::class.java) {
                val address = bluetoothDevice.address
                val parts = address.split(":")
                // The address parts joined in reverse order are matched as a prefix of the record keys
                var reversedAddress = ""
                // For "AA:BB:CC:DD:EE:FF" the loop prepends each part and gives "FFEEDDCCBBAA";
                // the matching below ignores case.
                for (part in parts) {
                    reversedAddress = part + reversedAddress
                }
                // Matches keep the order in which the ConcurrentHashMap iterated them, and that
                // order is not defined; only the first match is used.
                val matches = LinkedHashMap<String, BleDeviceModel>()
                val pendingAddresses: MutableList<String> = ArrayList<String>()

                for ((recordKey, model) in records) {
                    if (recordKey.startsWith(reversedAddress, true)) {
                        matches.put(recordKey, model)
                    }
                }
                if (matches.isNotEmpty()) {
                    // Once the device matches, it is removed from the pending set in case an
                    // earlier call parked it there.
                    for (pendingKey in pendingDevices.keys) {
                        pendingAddresses.add(pendingKey)
                    }
                    if (pendingAddresses.contains(bluetoothDevice.address)) {
                        pendingDevices.remove(bluetoothDevice.address)
                    }
                    pairedItems.add(
                        BluetoothDeviceItem(
                            bluetoothDevice,
                            matches.values.iterator().next()
                        )
                    )

                    records.remove(matches.keys.iterator().next())
                } else {
                    // An unmatched device waits here, keyed by its address, until a matching
                    // record appears in a later call.
                    pendingDevices.put(bluetoothDevice.address, bluetoothDevice)
                }

                if (pendingDevices.isNotEmpty()) {
                    // ConcurrentHashMap iterators tolerate the removal below, so matched pending
                    // devices can be removed during the loop.
                    for ((key, value) in pendingDevices) {
                        val device = value
                        var deviceInfoId = ""
                        val pendingAddress = key
                        for (part in pendingAddress.split(":")) {
                            deviceInfoId = part + deviceInfoId
                        }
                        val matches = LinkedHashMap<String, BleDeviceModel>()

                        for ((recordKey, model) in records) {
                            if (recordKey.startsWith(deviceInfoId, true)) {
                                matches.put(recordKey, model)
                            }
                        }
                        if (matches.isNotEmpty()) {
                            pairedItems.add(
                                BluetoothDeviceItem(
                                    device,
                                    matches.values.iterator().next()
                                )
                            )
                            records.remove(matches.keys.iterator().next())
                            pendingDevices.remove(pendingAddress)
                        }
                    }
                }
            }
            // The current device's item, if it matched, comes first, followed by the pending
            // devices paired in this call.
            return pairedItems
        }
    }
}
