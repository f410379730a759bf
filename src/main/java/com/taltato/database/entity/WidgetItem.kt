/*
 * Converts an app widget's settings to and from ContentValues. Both companion functions use the
 * same five keys, so a round trip through them restores every field.
 */
package com.taltato.database.entity

import android.content.ContentValues

class WidgetItem(
    var appWidgetId: Int,
    var address: String,
    var ModelID: String,
    var widgetTheme: Int,
    var widgetType: Int

){
    companion object{
        /**
         * ContentValues 转换成 对象
         */
        public fun fromContentValues(values: ContentValues):WidgetItem{
            // Each key must hold a value, because the constructor parameters are non-null.
            val appWidgetId = values.getAsInteger("widget_app_id")
            val address = values.getAsString("address")
            // deviceColor holds the model_id string and becomes ModelID.
            val deviceColor = values.getAsString("model_id")
            val widgetTheme = values.getAsInteger("widget_theme")
            val widgetType = values.getAsInteger("widgetType")
            return WidgetItem(
                appWidgetId,
                address,
                deviceColor,
                widgetTheme,
                widgetType
            )
        }
        /**
         * Writes the keys that fromContentValues reads, including widgetType, which unlike the
         * others is not snake_case.
         */
        public fun toContentValues(widget:WidgetItem):ContentValues{
            val values = ContentValues()
            values.put("widget_app_id",widget.appWidgetId)
            values.put("address",widget.address)
            values.put("model_id",widget.ModelID)
            values.put("widget_theme",widget.widgetTheme)
            values.put("widgetType",widget.widgetType)
            return values
        }
    }
}
