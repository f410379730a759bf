/*
 * Links an app widget id to a device address, color and theme, converting to and from
 * ContentValues under keys that match the property names.
 */
package com.taltato.database.old.entity

import android.content.ContentValues

class WidgetsID(
    var appWidgetId: Int,
    var address: String,
    var deviceColor: Int,
    var widgetTheme: Int,
) {
    companion object {
        fun fromContentValues(values: ContentValues): WidgetsID {
            // A missing key reads as null, which fails when passed to the non-null constructor
            // parameters, so every key must be present.
            val appWidgetId = values.getAsInteger("appWidgetId")
            val address = values.getAsString("address")
            val deviceColor = values.getAsInteger("deviceColor")
            val widgetTheme = values.getAsInteger("widgetTheme")
            return WidgetsID(appWidgetId, address, deviceColor, widgetTheme)
        }

        fun toContentValues(widget: WidgetsID): ContentValues {
            val values = ContentValues()
            values.put("appWidgetId", widget.appWidgetId)
            values.put("address", widget.address)
            values.put("deviceColor", widget.deviceColor)
            values.put("widgetTheme", widget.widgetTheme)
            return values
        }
    }

}
