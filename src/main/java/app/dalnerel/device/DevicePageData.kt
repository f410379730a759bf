/*
 * Loads a device's home page through HomePageDataAction. When mode is 1 and the base load has
 * finished, it may also send an EQ packet built from the device's TWS device.
 */
package app.dalnerel.device

import eq.packet.EqPacketBuilder
import app.device3.DeviceInfo
import app.device3.HomePageDataAction

class DevicePageData(iotDevice: DeviceInfo, val mode: Int) : HomePageDataAction(iotDevice) {
    override fun loadHomePageData() {
        when (mode) {
            1 -> {
                super.loadHomePageData()
                // Mode 1 additionally sends an EQ packet to devices that support advanced EQ
                if (this.iotDevice.isSupportAdvanceEQ()) {
                    val twsDevice = this.iotDevice.twsDevice
                    // If the device supports advanced EQ but has no TWS device, the packet is
                    // skipped without any error.
                    if (twsDevice != null) {
                        EqPacketBuilder.buildEntityPacketFromFlags(twsDevice, 2).send(true, null)
                    }
                }
            }

            else -> {
                // Every mode other than 1 takes this branch, including the 0 used by all three
                // colour classes.
                super.loadHomePageData()
            }
        }
    }
}
