package app.databinding

import com.taltato.telrolio.ota.entity.EarphoneStatus
import device.firmware.DeviceFirmwareHelper
import tws.device.TwsDevice

/**
 * State of the connected earbuds for the detail screens: the device, its firmware version, and
 * whether a bud is in an ear according to the last status report (command 49162).
 */
object ClockSource {
    val currentDevice: TwsDevice?
        get() = DeviceFirmwareHelper.getTwsDevice()

    val firmwareVersion: String
        get() = DeviceFirmwareHelper.getCurrentVersion()

    val isWearing: Boolean
        get() = currentDevice?.liveDataFor(49162)?.value?.payloadAs(EarphoneStatus::class.java)
            ?.let { it.left?.inEar == true || it.right?.inEar == true } ?: false

    /**
     * Compares the last part of a dotted version with build: "1.0.1.95" is at least 75.
     */
    fun isVersionAtLeast(version: String, build: Int): Boolean =
        (version.substringAfterLast('.').toIntOrNull() ?: 0) >= build
}
