/*
 * Adds no members; its class is the ViewModelProvider key device fragments use.
 */
package device.detail

import android.app.Application
import app.firmware.FirmwareViewModel

class DeviceViewModel(application: Application) : FirmwareViewModel(application) {
}
