/*
 * Chooses the request type and extra parameters for the server firmware check. onReady selects
 * type 2 with a latest rollback parameter, and a change in updating selects 1 or 0 with no
 * parameters.
 */
package firmware

import android.app.Application
import app.base.repo.ApiResult
import ota.api.DeviceServerRepo
import app.firmware.FirmwareViewModel as BaseFirmwareViewModel
import com.taltato.telrolio.ota.entity.ServerFirmware

open class FirmwareViewModel(application: Application) : BaseFirmwareViewModel(application) {
    private var updateType = 0
    private var params = hashMapOf<String, String>()
    override fun onReady() {
        params.clear()
        updateType = 2
        params["rollback"] = "latest"
    }

    override fun onUpdatingChanged(updating: Boolean) {
        params.clear()
        updateType = if (updating) 1 else 0
    }

    /**
     * Uses whichever type and parameters the most recent of those callbacks set.
     */
    override suspend fun checkServerDevice(version: String): ApiResult<ServerFirmware> {
        return DeviceServerRepo.requestFirmware(
            version,
            updateType,
            params
        )
    }

}
