/*
 * Describes the black dalnerel device. The init picks the black image and onboarding animation
 * resources and attaches DevicePageData in mode 0. The gesture list is copied from a fresh
 * OrangeEarDevice.
 */
package app.dalnerel.device

import app.color.DeviceColor
import com.taltato.dalnerel.R
import app.device3.ControlAction
import app.device3.DeviceInfo

class BlackEarDevice :
    DeviceInfo(DeviceColor.BLACK, "ADD2C4", "B163") {
    init {
        isDeviceNameAllUpCase = true
        leftImage = R.drawable.ear_dalnerel_black_left
        rightImage = R.drawable.ear_dalnerel_black_right
        osLeftImage = R.drawable.os_ear_dalnerel_black_left
        osRightImage = R.drawable.os_ear_dalnerel_black_right
        osCaseImage = R.drawable.os_ear_dalnerel_black_case
        osDisconnectedImage = R.drawable.os_ear_dalnerel_black_double_ear
        guideLottieJson = "lottie/dalnerel_onboarding_black.json"
        // Mode 0 means a home page load runs only the base HomePageDataAction load and never sends
        // the EQ packet.
        pageData = DevicePageData(this, 0)
    }

    /** The gesture page names its rows from the dalnerel's gesture list, which OrangeEarDevice holds. */
    override fun addAllGesturesItem(gestures: MutableList<ControlAction>) {
        // addAll appends to gestureList, so a second call would add every gesture again.
        gestureList.addAll(OrangeEarDevice().apply { addAllGesturesItem(gestures) }.gestureList)
    }
}
