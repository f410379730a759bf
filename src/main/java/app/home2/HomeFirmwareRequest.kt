/*
 * Asks the server whether the connected earbuds need a firmware update and shows or hides the
 * update dialog to match. requestHttp waits for a firmware version from the device, sends it to
 * DeviceServerRepo, then switches to the main thread to write dialogVisible, but only on success
 * and only if the same device is still current.
 */
package app.home2

import home.HomeViewModel
import app.base.repo.ApiResult
import com.taltato.telrolio.ota.entity.ServerFirmware
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import ota.api.DeviceServerRepo

class HomeFirmwareRequest(private val homeViewModel: HomeViewModel) {

    suspend fun requestHttp() {
        // The address is taken before any waiting so the later comparison can tell if the device
        // changed during the request.
        val checkingAddress = homeViewModel.currentDevice()?.address
        // The earbuds' version is read once the link is up: the check waits for it (10 s at most)
        // and is not sent without it.
        val versionName = withContext(Dispatchers.IO) {
            withTimeoutOrNull(10_000L) {
                var version = homeViewModel.getDeviceInfo()?.firmwareVersion ?: ""
                while (version.isEmpty()) {
                    delay(100L)
                    version = homeViewModel.getDeviceInfo()?.firmwareVersion ?: ""
                }
                version
            }
        } ?: return

        // A failed result falls through the Success check below and leaves dialogVisible
        // untouched.
        val result: ApiResult<ServerFirmware?> = DeviceServerRepo.checkDeviceServer(versionName)

        withContext(Dispatchers.Main) {

            if (result is ApiResult.Success) {

                // 如果在请求过程中断开了连接，不处理回调
                if (checkingAddress != homeViewModel.currentDevice()?.address) {
                    return@withContext
                }
                // This writes false as well as true, so a reply without need_update == 1, or a
                // lost connection, hides a dialog already showing.
                homeViewModel.dialogVisible.value =
                    result.data?.need_update == 1 && homeViewModel.currentDevice()
                        ?.isConnected == true
            }
        }
    }
}
