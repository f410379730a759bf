/*
 * Asks the device server whether the current firmware needs an update and publishes the answer on
 * the main thread.
 */
package app.ear.detail2

import app.base.repo.ApiResult
import app.databinding.ClockSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ota.api.DeviceServerRepo

internal suspend fun requestHttp(viewModel: DaldeVelViewModel) {
    val result = DeviceServerRepo.checkDeviceServer(ClockSource.firmwareVersion)
    withContext(Dispatchers.Main) {
        when (result) {
            is ApiResult.Success -> {
                // Only need_update == 1 counts; a null body or any other value, such as 0, gives
                // false, which also clears loadingLiveData.
                val updateNeeded = result.data?.need_update == 1
                viewModel.loadingLiveData.set(updateNeeded)
                DaldeVelViewModel.setUpdateNeeded(viewModel, updateNeeded)
            }

            is ApiResult.Failure, is ApiResult.Error -> {
                // Failures and errors clear the update flag but leave loadingLiveData unchanged.
                DaldeVelViewModel.setUpdateNeeded(viewModel, false)
            }
        }
    }
}
