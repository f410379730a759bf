package device.pairing

import app.spp.BaseSppProtocol
import settings.AncSettingsRepository

class EarProductDevice(address: String? = null) : BaseSppProtocol(address, "1016DD") {

    /**
     * Sends a status request, then a config request; each is skipped if no device is connected at
     * that moment.
     */
    fun resetDevices() {
        getConnectedDevice()?.let { device ->
            AncSettingsRepository.statusRequest(device, null)
                .send(true, null)
        }
        getConnectedDevice()?.let { device ->
            AncSettingsRepository.configRequest(device, null)
                .send(true, null)
        }
    }
}
