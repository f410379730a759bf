/*
 * Gives the earbud a HomePageDataAction with nothing added, so all of its behaviour is inherited.
 */
package app.fenbelio

import app.device3.DeviceInfo
import app.device3.HomePageDataAction

class FenbeLioPageData(iotDevice: DeviceInfo) : HomePageDataAction(iotDevice) {
}
