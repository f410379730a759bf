/*
 * Holds a name, a value, an optional selected flag that defaults to false, and a model id. It is
 * parcelable for Android, and Moshi generates a JSON adapter for it. The Parcel constructor must
 * read fields in the order writeToParcel writes them: name, value, flag ints, modelId.
 */
package com.taltato.support.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EarItem(
    val name: String,
    val value: String,
    var selected: Boolean? = false,
    val modelId: String
) : Parcelable {
    /**
     * Each !! throws if the parcel holds a null string at that position. writeToParcel writes only
     * non-null properties there.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        // Presence flag first, then the value itself
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()!!
    )

    companion object CREATOR : Parcelable.Creator<EarItem> {
        override fun createFromParcel(parcel: Parcel): EarItem {
            return EarItem(parcel)
        }

        override fun newArray(size: Int): Array<EarItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        // Nullable Boolean: 0 for null, otherwise 1 followed by the value
        val selected = this.selected
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selected) 1 else 0)
        }
        // modelId comes after the one or two flag ints, matching the read order in the Parcel
        // constructor.
        parcel.writeString(modelId)
    }
}
