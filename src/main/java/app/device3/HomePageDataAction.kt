/*
 * Sends the home page's initial queries to a device's twsDevice and, 1.5 seconds later, repeats
 * the configuration request if its reply is still missing. Subclasses may override
 * loadHomePageData to change the set of queries.
 */
package app.device3

import command.DeviceCommands
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.AncSettingsRepository

open class HomePageDataAction(val iotDevice: DeviceInfo) {
    open fun loadHomePageData() {
        val twsDevice = iotDevice.twsDevice
        if (twsDevice != null) {
            DeviceCommands.configurationCommand(twsDevice).execute(true, null)
            twsDevice.sendCommand(49218, null, false, true)

            AncSettingsRepository.versionInfoController(twsDevice).send(true, null)
            DeviceCommands.earphoneStatusCommand(twsDevice).execute(true, null)
            // The noise reduction query is sent with argument 0 only for ANC-capable devices.
            if (iotDevice.isSupportAnc()) {
                DeviceCommands.noiseReductionCommand(twsDevice, 0).execute(true, null)
            }

            // 获取UTC状态
            if (iotDevice.isSupportUtc) {
                AncSettingsRepository.utcTimeController(twsDevice).send(true, null)
            }
        }

        // 延迟1.5秒后，若设备详情仍为空则重新请求
        GlobalScope.launch(Dispatchers.IO) {
            delay(1500)
            // The check runs on the main thread, and twsDevice is read again there, so nothing is
            // sent if it became null during the wait.
            withContext(Dispatchers.Main) {
                iotDevice.twsDevice?.let {
                    if (it.liveDataFor(DeviceCommands.configurationCommand(it).commandId).value == null) {
                        DeviceCommands.configurationCommand(it).execute(true, null)
                    }
                }
            }
        }
    }
}
