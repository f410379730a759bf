/*
 * Describes one selectable light choice: a color code, a resolved color value, a name and a
 * default flag. It can be passed through an Android Parcel. writeToParcel and the Parcel
 * constructor handle the four constructor fields in the same order, so changing one side means
 * changing the other.
 */
package com.taltato.ear.one.core.protocol.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

data class LightOption(val color : Int, val value : Int, val name : String, var defaultOption:Boolean = false) : Parcelable {

    /**
     * Not written to the parcel, so a restored option always starts unselected.
     */
    var isSelected = false

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    )

    /**
     * Resolves the color resource and the name string immediately; defaultOption keeps its false
     * default.
     */
    constructor(color: Int, context: Context, @ColorRes colorId : Int, @StringRes nameRes : Int) : this (
        color, ContextCompat.getColor(context, colorId), context.getString(nameRes)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(color)
        parcel.writeInt(value)
        parcel.writeString(name)
        parcel.writeByte(if (defaultOption) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LightOption> {
        override fun createFromParcel(parcel: Parcel): LightOption {
            return LightOption(parcel)
        }

        override fun newArray(size: Int): Array<LightOption?> {
            return arrayOfNulls(size)
        }
    }
}
