/*
 * Decodes a device-list packet into DualDeviceItem objects. Bytes 0–2 hold the total package
 * count, the current package index and the device count, and are read on each access. From byte 3,
 * each record is a state byte, six address bytes, a length byte and the name bytes. The
 * constructor walks these records in order and stops at the first one that does not fit in the
 * payload.
 */
package com.taltato.ear.two.dual.entity

import android.util.Log
import app.text.readUnsignedByte
import app.text.toColonHex
import app.util.LogHelper
import java.nio.charset.StandardCharsets

class EarDualList(val payload: ByteArray) {
    companion object {
        const val TOTAL_PACKAGE = 0
        const val CURRENT_PACKAGE = 1
        const val DEVICE_NUMBER = 2
        const val LEFT_MOVE_FOUR = 4
        const val LEFT_MOVE_EIGHT = 7
        const val MAC_LENGTH = 6
        const val NAME_MAX_LENGTH = 31
        const val CONNECT_STATE = 0b1111
        const val OWNER_STATE = 0b11110000
        const val NAME_LENGTH_OUTSIDE = 0b10000000
        const val NAME_LENGTH = 0b01111111
    }

    val currentPackage: Int
        get() = payload.readUnsignedByte(CURRENT_PACKAGE)

    val totalPackage: Int
        get() = payload.readUnsignedByte(TOTAL_PACKAGE)

    val deviceNumber: Int
        get() = payload.readUnsignedByte(DEVICE_NUMBER)

    val deviceList = ArrayList<DualDeviceItem>()
    init {
        if (payload.size > 3) {
            var i = 3
            // The loop ends when i runs past the payload or when a record is cut short by one of
            // the breaks below.
            while (payload.getOrNull(i) != null) {
                val dualDeviceItem = DualDeviceItem()
                // In the state byte, the low nibble equal to 1 means connected and the high nibble
                // equal to 1 means owner; 0x21 gives connected but not owner.
                val connectState = payload.readUnsignedByte(i) and CONNECT_STATE
                val ownerState = (payload.readUnsignedByte(i) and OWNER_STATE) shr LEFT_MOVE_FOUR
                dualDeviceItem.setConnectState(connectState == 1)
                dualDeviceItem.ownerDevice.set(ownerState == 1)
                i ++
                if (i + MAC_LENGTH >= payload.size) break
                val address = payload.copyOfRange(i, i + MAC_LENGTH).toColonHex()
                dualDeviceItem.address.set(address)
                dualDeviceItem.setAddressByteArray(payload.copyOfRange(i, i + MAC_LENGTH))
                // Shifting right by 7 isolates the top bit of the length byte. When that bit is
                // set, the length is fixed at 31 and the low seven bits are ignored.
                val isNameTooLong = (payload.readUnsignedByte(i + MAC_LENGTH) and NAME_LENGTH_OUTSIDE) shr LEFT_MOVE_EIGHT
                val nameLength = if (isNameTooLong == 1) {
                    NAME_MAX_LENGTH
                } else {
                    payload.readUnsignedByte(i + MAC_LENGTH) and NAME_LENGTH
                }
                if ((i + MAC_LENGTH + 1) + nameLength > payload.size) break
                // A fixed 31-byte cut can split a multibyte UTF-8 character into U+FFFD. Those
                // characters are removed and "..." is appended.
                val name = payload.copyOfRange(i + MAC_LENGTH + 1, (i + MAC_LENGTH + 1) + nameLength).toString(charset = StandardCharsets.UTF_8).let {
                    if (isNameTooLong == 1) {
                        it.replace("\ufffd", "") + "..."
                    } else {
                        it
                    }
                }
                dualDeviceItem.name.set(name)
                // i already points past the state byte. A 4-byte name with i = 4 moves i to 4 + 4
                // + 6 + 1 = 15, the next state byte.
                i += nameLength + MAC_LENGTH + 1
                // Re-reads the state byte and the length byte by counting back from the new i, to
                // check them against the decoded values.
                LogHelper.log(Log.DEBUG, "dual device deviceNumber:$deviceNumber" +
                        ",connectState:[$connectState,${payload.readUnsignedByte(i - nameLength - MAC_LENGTH - 1 - 1)}]" +
                        ",ownerState:$ownerState" +
                        ",address:[$address,${dualDeviceItem.addressByte?.let { it.toColonHex() }}]" +
                        ",nameLengthOutSide:[$isNameTooLong,${payload.readUnsignedByte(i - nameLength - 1)}]" +
                        ",nameLength:$nameLength" +
                        ",name:$name")
                deviceList.add(dualDeviceItem)
            }
        }
    }
}
