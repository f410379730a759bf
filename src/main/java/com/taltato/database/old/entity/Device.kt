/*
 * Holds a stored device record and lets it cross an Android Parcel; the Parcel constructor reads
 * fields in the same order writeToParcel writes them, so the two must change together.
 */
package com.taltato.database.old.entity

import android.os.Parcel
import android.os.Parcelable

data class Device(
    val name: String,
    val address: String,
    var colorType: Int,
    val deviceType: Int,
    var rank: Int,
    val date: Long = System.currentTimeMillis(),
    var delete: Boolean = false,//是否设备被删除
    var connected: Boolean = false,//是否设备被被连接
    var deviceVersion: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            return Device(parcel)
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * connected is not written to the Parcel, so every unparcelled Device starts with connected
     * false; a null string read becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        false,
        parcel.readString() ?: ""
    )

    override fun writeToParcel(destination: Parcel, flags: Int) {
        with(destination) {
            writeString(name)
            writeString(address)
            writeInt(colorType)
            writeInt(deviceType)
            writeInt(rank)
            writeLong(date)
            // delete travels as one byte, 1 or 0, and any non-zero byte reads back as true.
            writeByte(if (delete) 1.toByte() else 0.toByte())
            writeString(deviceVersion)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
