/*
 * Looks up a device by MAC address in the device cache and shows whether it supports ANC as two
 * observable flags, which refreshAncSupport always sets to opposite values.
 */
package anc.stick

import android.app.Application
import androidx.databinding.ObservableField
import app.data.AppPreferences
import app.device3.BaseViewModel
import app.device3.DeviceCache

class AncSupportViewModel(application: Application) : BaseViewModel(application) {
    val notSupported: ObservableField<Boolean> = ObservableField<Boolean>(false)
    val supported: ObservableField<Boolean> = ObservableField<Boolean>(false)

    fun refreshAncSupport(macAddress: String) {
        var mac = macAddress
        // An empty address falls back to the selected device MAC from app preferences; a device
        // missing from the cache counts as not supported.
        if (mac.isEmpty()) {
            mac = AppPreferences.selectDeviceMac
        }
        val device = DeviceCache.getDeviceByMac(mac)
        if (device != null && device.isSupportAnc()) {
            supported.set(true)
            notSupported.set(false)
        } else {
            notSupported.set(true)
            supported.set(false)
        }
    }
}
