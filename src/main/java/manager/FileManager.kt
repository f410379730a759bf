package manager

import app.router3.RouterHub
import tws.device.TwsDevice

/**
 * Gives the log fetch the device it talks to. The router is read on every access, so a device
 * switched meanwhile is picked up.
 */
class FileManager {
    val device: TwsDevice?
        get() = RouterHub.deviceRouter.twsDevice
}
