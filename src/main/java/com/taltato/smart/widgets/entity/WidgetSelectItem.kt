/*
 * Wraps a stored device as a selectable row for widget setup, exposing observable fields for data
 * binding. At construction it looks up the device's model in DeviceCache to pick the left, right
 * and thumbnail images, falling back to bundled defaults, and afterwards only isChecked changes,
 * through setSelected.
 */
package com.taltato.smart.widgets.entity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.taltato.database.entity.DeviceItem
import com.taltato.smart.widgets.R
import app.device3.DeviceCache
import ear.widget.WidgetDataSource

class WidgetSelectItem(val device: DeviceItem) {
    val thumbImage = ObservableInt()
    val isCircle = ObservableBoolean()
    val isNotCircle = ObservableBoolean()
    val isChecked = ObservableBoolean()
    val leftImage = ObservableInt()
    val rightImage = ObservableInt()

    init {
        val data = WidgetDataSource
        // A null modelId becomes an empty string for this lookup; if no model matches, the
        // thumbnail falls back to the default right-ear drawable.
        val modelId = device.modelId ?: ""
        val widget = DeviceCache.findDeviceByModelId(modelId)
        val dpEarDefaultImage = widget?.rightImage ?: R.drawable.ear_default_right

        val layout = DeviceCache.findDeviceByModelId(device.modelId)

        leftImage.set(layout?.leftImage ?: R.drawable.ear_default_left)
        rightImage.set(layout?.rightImage ?: R.drawable.ear_default_right)
        thumbImage.set(dpEarDefaultImage)
        isCircle.set(false)
        isNotCircle.set(!isCircle.get())
    }

    fun getName(): String {
        return device.name
    }

    fun setSelected(selected: Boolean) {
        isChecked.set(selected)
    }
}
