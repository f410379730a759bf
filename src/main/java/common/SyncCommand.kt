package common

import app.text.longToIntBytes
import command.DeviceCommand
import tws.device.TwsDevice

/**
 * Sets the earbuds' clock (61450): the given 4 bytes, or by default the current time in seconds.
 */
fun TwsDevice.syncCommand(time: ByteArray?) =
    DeviceCommand(this, 61450, time ?: (System.currentTimeMillis() / 1000).longToIntBytes())
