/*
 * Asks the connected device, if any, for a report on two fixed identifiers; with no device
 * connected it does nothing.
 */
package command

import app.spp.BaseSppProtocol

class AddCommand @JvmOverloads constructor(address: String? = null) :
    BaseSppProtocol(address, "ADD2C4") {
    fun sendCommand() {
        val device = getConnectedDevice()
        if (device != null) {
            device.requestReport(intArrayOf(49166, 49217))
        }
    }

}
