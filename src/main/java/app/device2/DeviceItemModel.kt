/*
 * Wraps one DeviceItem as observable state for data binding. The constructor looks up the product
 * image for its modelId. setSelected sets the selected flag and switches displayedImage between
 * the checked and unchecked values given at construction.
 */
package app.device2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.device3.DeviceCache
import com.taltato.control.R
import com.taltato.database.entity.DeviceItem
import java.util.Locale

class DeviceItemModel(val device: DeviceItem, val checkedValue: Int, val uncheckedValue: Int) {
    val imageRes = ObservableInt()
    val selected = ObservableBoolean()
    val displayedImage = ObservableInt()
    val showHint = ObservableBoolean(false)
    val showDivider = ObservableBoolean(true)
    val loading = ObservableBoolean()

    init {
        val pair = resolveModelImage(device.modelId)
        showHint.set(false)
        showDivider.set(true)
        imageRes.set(pair.second)
    }

    /**
     * Uses the cached product's rightImage, or the default drawable when no product matches; the
     * Boolean is always false.
     */
    fun resolveModelImage(modelId: String?): Pair<Boolean, Int> {
        val product = DeviceCache.findDeviceByModelId(modelId)
        return Pair(false, product?.rightImage ?: R.drawable.ear_default_right)
    }

    fun setSelected(isSelected: Boolean) {
        selected.set(isSelected)
        resolveModelImage(device.modelId)
        if (isSelected) {
            displayedImage.set(checkedValue)
        } else {
            displayedImage.set(uncheckedValue)
        }
    }

    val address: String
        get() = device.address

    /**
     * Locale.ROOT keeps upper-casing independent of the device language, and a null modelId gives
     * an empty string.
     */
    val modelIdUpperCase: String
        get() = device.modelId?.uppercase(Locale.ROOT) ?: ""
}
