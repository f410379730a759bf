package com.taltato.cardservice

import android.os.Parcel
import android.os.Parcelable

/**
 * Information about the view of a card widget.
 *
 * @property widgetId The unique identifier of the widget.
 * @property cardId The unique identifier of the card associated with the widget.
 * @property hostId The identifier of the host showing the widget.
 * @property viewJson The view description as JSON.
 * @property userId The ID of the user associated with the widget.
 * @property ext1 Extension field 1.
 * @property ext2 Extension field 2.
 * @property ext3 Extension field 3.
 */
internal data class CardWidgetViewInfo(
    var widgetId: Int = 0,
    var cardId: Int = 0,
    var hostId: Int = 0,
    var viewJson: String? = null,
    var userId: Int = 0,
    var ext1: String? = null,
    var ext2: String? = null,
    var ext3: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(widgetId)
        parcel.writeInt(cardId)
        parcel.writeInt(hostId)
        parcel.writeString(viewJson)
        parcel.writeInt(userId)
        parcel.writeString(ext1)
        parcel.writeString(ext2)
        parcel.writeString(ext3)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardWidgetViewInfo> {
        override fun createFromParcel(parcel: Parcel): CardWidgetViewInfo {
            return CardWidgetViewInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CardWidgetViewInfo?> {
            return arrayOfNulls(size)
        }
    }
}
