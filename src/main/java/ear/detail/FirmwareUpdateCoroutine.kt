/*
 * Reads the selected device's firmware version, asks the server whether an update is needed, then
 * on the main thread mirrors the answer into isLoading and setSwitching.
 */
package ear.detail

import app.base.repo.ApiResult
import app.data.AppPreferences
import app.device3.DeviceCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ota.api.DeviceServerRepo

suspend fun DaldeVelViewModel.requestHttp() {
    val earInfo = DeviceCache.getDeviceByMac(AppPreferences.selectDeviceMac)
    val title = earInfo?.firmwareVersion ?: ""
    val model = DeviceServerRepo.checkDeviceServer(title)

    // 切换到主线程更新界面状态
    withContext(Dispatchers.Main) {
        // Failure and Error both clear the switch but leave isLoading unchanged; only need_update
        // == 1 turns both on.
        when (model) {
            is ApiResult.Success -> {
                if (model.data.need_update == 1) {
                    isLoading.value = true
                } else {
                    isLoading.value = false
                }
                DaldeVelViewModel.setSwitching(this@requestHttp, model.data.need_update == 1)
            }

            is ApiResult.Failure,
            is ApiResult.Error -> DaldeVelViewModel.setSwitching(this@requestHttp, false)
        }
    }
}
