package command

import tws.device.TwsDevice

/**
 * The state reads the home card observes: battery (49159), in-ear status (49162), configuration
 * with the serial number (49158) and noise mode (49191).
 */
object DeviceCommands {
    /** The reply slot index is not used: replies are kept per command id. */
    fun noiseReductionCommand(device: TwsDevice, index: Int) = DeviceCommand(device, 49191)

    fun batteryCommand(device: TwsDevice) = DeviceCommand(device, 49159)

    fun earphoneStatusCommand(device: TwsDevice) = DeviceCommand(device, 49162)

    fun configurationCommand(device: TwsDevice) = DeviceCommand(device, 49158)
}

/** Asks the earbuds to report their extra feature states (in-ear detection, 49166). */
fun TwsDevice.needReportCommand() = DeviceCommand(this, 49166)

/** Asks the earbuds to report their low latency mode (49217). */
fun TwsDevice.autoReportCommand() = DeviceCommand(this, 49217)
