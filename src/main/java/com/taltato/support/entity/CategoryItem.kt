/*
 * Holds a category option as four nullable strings and a nullable selected flag that defaults to
 * false. It is parcelable for Android, and Moshi generates a JSON adapter for it. writeToParcel
 * and the private Parcel constructor must handle the fields in the same order.
 */
package com.taltato.support.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryItem(
    var content: String?,
    var english: String?,
    var id: String?,
    var value: String?,
    var selected: Boolean? = false
) : Parcelable {
    /**
     * The reads follow the exact order of writeToParcel. A mismatch would shift every later value
     * into the wrong field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // Presence flag first, then the value itself
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(english)
        parcel.writeString(id)
        parcel.writeString(value)
        // Nullable Boolean: 0 for null, otherwise 1 followed by the value
        val selected = this.selected
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, true is written as 1 then 1, false as 1 then 0, and null as a single 0.
            parcel.writeInt(if (selected) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's unparceling looks for a static field named CREATOR, which is why the companion
     * object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<CategoryItem> {
        override fun createFromParcel(parcel: Parcel): CategoryItem {
            return CategoryItem(parcel)
        }

        override fun newArray(size: Int): Array<CategoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
