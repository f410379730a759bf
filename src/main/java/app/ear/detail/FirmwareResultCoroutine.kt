/*
 * Applies a firmware check result to the view model: a success with need_update equal to 1 sets
 * both firmwareNeedsUpdate and featureEnabled, and any other success clears both.
 */
package app.ear.detail

import com.taltato.telrolio.ota.entity.ServerFirmware
import app.base.repo.ApiResult

class FirmwareResultCoroutine(
    private val result: ApiResult<ServerFirmware>,
    private val viewModel: DaldeVelViewModel
) {
    operator fun invoke() {
        // Error and Failure clear only featureEnabled and leave firmwareNeedsUpdate as it was.
        when (result) {
            is ApiResult.Success -> {
                if (result.data.need_update == 1) {
                    viewModel.firmwareNeedsUpdate.set(true)
                } else {
                    viewModel.firmwareNeedsUpdate.set(false)

                }
                viewModel.featureEnabled.set(result.data.need_update == 1)
            }
            is ApiResult.Error ->viewModel.featureEnabled.set(false)
            is ApiResult.Failure ->viewModel.featureEnabled.set(false)
        }
    }
}
