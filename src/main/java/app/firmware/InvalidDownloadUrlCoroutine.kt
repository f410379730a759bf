/*
 * Asks the server again for firmware matching the current version and, on success, stops the
 * running download. It then points the stored firmware record at a new .bin file and the new link,
 * saves the record, and restarts the download. On error it either hands a ServerFirmware built
 * from 0 to the view model or posts state 8, which BaseFirmwareFragment handles by showing the
 * download-failure dialog.
 */
package app.firmware

import app.base.repo.ApiResult
import app.data.DatabaseRegistry
import app.ota.helper.OtaHelper
import com.taltato.base.util.AppGlobals
import com.taltato.telrolio.ota.entity.ServerFirmware
import com.taltato.ota.entity.ServerCheckItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

// Fetches the server firmware again and restarts the download into a new target file
internal suspend fun invalidDownloadUrlCoroutine(viewModel: FirmwareViewModel) {
    val version = viewModel.getCurrentFirmwareVersion()
    // The server check runs on the caller's dispatcher; everything after it, including the DAO
    // update, runs on Main.
    val checkResult = viewModel.checkServerDevice(version)
    withContext(Dispatchers.Main) {
        when(checkResult){
            is ApiResult.Success -> {
                viewModel.serverFirmware = checkResult.data

                val serverFw = ServerCheckItem(
                    viewModel.getDeviceMac(),
                    viewModel.serverFirmware.version,
                    viewModel.serverFirmware.file_size,
                    viewModel.serverFirmware.sha_256,
                    viewModel.getCurrentFirmwareVersion(),
                    viewModel.serverFirmware.link
                )
                OtaHelper.downloadService?.stopDownload()

                OtaHelper.firmware?.let { firmware ->
                    val serverVersion = serverFw.serverVersion?.replace(".", "")
                    // Example: address AA:BB:CC:DD:EE:FF, version 1.2.3 and a time ending in 457
                    // give AABBCCDDEEFF123457. A null server version becomes the text null.
                    val filename =
                        serverFw.deviceAddress.replace(":", "") + serverVersion + System.currentTimeMillis() % 1000
                    val cacheDir = StringBuilder().apply {
                        append(AppGlobals.get()?.getExternalFilesDir(null)?.absolutePath)
                        append(File.separator)
                    }.toString()

                    firmware.filePath =
                        StringBuilder().apply {
                            append(cacheDir)
                            append(filename)
                            append(".bin")
                        }.toString()

                    // A missing link is stored as an empty string.
                    firmware.downloadUrl = serverFw.serverFileUrl ?: ""
                    firmware.updateStatus = 3
                    val deviceDao = DatabaseRegistry.instance.deviceDao
                    deviceDao.update(firmware)
                }
                OtaHelper.startDownload()
            }

            is ApiResult.Error -> {
                // Only code 423 takes the onServerFirmwareLoaded path; every other error code
                // posts 8.
                if (checkResult.code == 423) {
                    viewModel.onServerFirmwareLoaded(ServerFirmware(0))
                } else {
                    viewModel.otaStateLiveData.postValue(8)
                }
            }
            else -> {}
        }
    }
}
