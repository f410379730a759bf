/*
 * After the base home-page load, this page sends an EQ packet to devices whose isSupportAdvanceEQ
 * is true.
 */
package app.device.ear

import app.device3.DeviceInfo
import app.device3.HomePageDataAction
import eq.packet.EqPacketBuilder

internal class DeviceDataPage(iotDevice: DeviceInfo) : HomePageDataAction(iotDevice) {
    override fun loadHomePageData() {
        super.loadHomePageData()
        if (iotDevice.isSupportAdvanceEQ()) {
            // No packet is sent when twsDevice is null.
            iotDevice.twsDevice?.let {
                EqPacketBuilder.buildEntityPacketFromFlags(it, 2)
                    .send(true, null)
            }
        }
    }
}
