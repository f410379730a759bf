/*
 * Holds one device function entry that can nest child entries, and writes it to a Parcel field by
 * field so the whole tree can be passed through Android IPC.
 */
package com.taltato.os.device

import android.os.Parcel
import android.os.Parcelable

class DeviceFunctionItem(
    var style: Int,
    var title: String?,
    var summary: String?,
    var order: Int,
    var ancLevel: Int,
    var items: ArrayList<DeviceFunctionItem>?
) : Parcelable {


    /**
     * Field order here is the wire format: the Parcel constructor reads the same six values in the
     * same order, so reordering either side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(style)
        parcel.writeString(title)
        parcel.writeString(summary)
        parcel.writeInt(order)
        parcel.writeInt(ancLevel)
        parcel.writeTypedList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Children are rebuilt through CREATOR, so each nested item goes recursively through this same
     * constructor.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(CREATOR)
    )



    companion object CREATOR : Parcelable.Creator<DeviceFunctionItem> {
        override fun createFromParcel(parcel: Parcel): DeviceFunctionItem {
            return DeviceFunctionItem(parcel)
        }

        override fun newArray(size: Int): Array<DeviceFunctionItem?> {
            return arrayOfNulls(size)
        }
    }
}
