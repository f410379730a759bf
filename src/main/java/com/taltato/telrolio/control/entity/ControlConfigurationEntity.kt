/*
 * Converts gesture controls between the device's byte payload and a list of Operation values. The
 * byte constructor reads four-byte records through readRecords. obtainDataPacket writes a count
 * byte and then the same four fields per operation, the layout that constructor reads. Operation
 * is Parcelable so it can travel as an intent extra.
 */
package com.taltato.telrolio.control.entity

import android.os.Parcel
import android.os.Parcelable
import app.text.readRecords

/**
 * Gesture controls: which operation each gesture on each button of each earbud runs. The payload is
 * a count, then one (device, button, gesture, operation) byte record per control.
 */
class ControlConfigurationEntity(val operations: List<Operation>) {

    constructor(payload: ByteArray) : this(
        payload.readRecords(1, 1, 1, 1).map { Operation(it[0], it[1], it[2], it[3]) }
    )

    constructor(operation: Operation) : this(listOf(operation))

    fun obtainDataPacket(): ByteArray {
        // Example: two operations take 1 + 2 × 4 = 9 bytes, with the second one in bytes 5 to 8.
        val packet = ByteArray(1 + operations.size * 4)
        packet[0] = operations.size.toByte()
        operations.forEachIndexed { i, it ->
            packet[1 + i * 4] = it.device.toByte()
            packet[2 + i * 4] = it.button.toByte()
            packet[3 + i * 4] = it.gesture.toByte()
            packet[4 + i * 4] = it.operation.toByte()
        }
        return packet
    }

    data class Operation(
        val device: Int,
        val button: Int,
        val gesture: Int,
        var operation: Int
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The fields are written in constructor order, and createFromParcel must read them back in
         * that same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(device)
            dest.writeInt(button)
            dest.writeInt(gesture)
            dest.writeInt(operation)
        }

        companion object CREATOR : Parcelable.Creator<Operation> {
            override fun createFromParcel(source: Parcel): Operation =
                Operation(source.readInt(), source.readInt(), source.readInt(), source.readInt())

            override fun newArray(size: Int): Array<Operation?> = arrayOfNulls(size)
        }
    }
}
