/*
 * Describes one earphone product that can be read from JSON and passed between Android components
 * as a Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order. That order is six strings, then isNothing as a presence int, followed by a 0/1 value only
 * when isNothing is non-null.
 */
package com.taltato.support.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EarProductItem(
    val name: String?,
    val value: String?,
    val picture: String? = "",
    val modeId: String?,
    val categoryId: String?,
    val label: String?,
    val isNothing: Boolean? = true
) : Parcelable {
    class Creator : Parcelable.Creator<EarProductItem> {
        override fun createFromParcel(parcel: Parcel): EarProductItem {
            // Values are passed explicitly, so a null picture or isNothing read from the parcel
            // stays null rather than taking the constructor defaults.
            return EarProductItem(
                name = parcel.readString(),
                value = parcel.readString(),
                picture = parcel.readString(),
                modeId = parcel.readString(),
                categoryId = parcel.readString(),
                label = parcel.readString(),
                // A presence flag precedes the value; 0 means null
                isNothing = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EarProductItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarProductItem> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
        dest.writeString(picture)
        dest.writeString(modeId)
        dest.writeString(categoryId)
        dest.writeString(label)
        // Example: false writes 1 then 0, true writes 1 then 1, and null writes only 0.
        dest.writeInt(isNothing?.let { 1 } ?: 0)
        isNothing?.let { dest.writeInt(if (it) 1 else 0) }
    }
}
