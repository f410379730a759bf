/*
 * Describes the white dalnerel device. The init selects the white image and onboarding animation
 * resources and attaches DevicePageData in mode 0. The gesture list is copied from a fresh
 * OrangeEarDevice.
 */
package app.dalnerel.device

import app.color.DeviceColor
import com.taltato.dalnerel.R
import app.device3.ControlAction
import app.device3.DeviceInfo

class WhiteEarDevice :
    DeviceInfo(DeviceColor.WHITE, "2EB1CA", "B163") {
    init {
        isDeviceNameAllUpCase = true
        leftImage = R.drawable.ear_dalnerel_white_left
        rightImage = R.drawable.ear_dalnerel_white_right
        osLeftImage = R.drawable.os_ear_dalnerel_white_left
        osRightImage = R.drawable.os_ear_dalnerel_white_right
        osCaseImage = R.drawable.os_ear_dalnerel_white_case
        osDisconnectedImage = R.drawable.os_ear_dalnerel_white_double_ear
        guideLottieJson = "lottie/dalnerel_onboarding_white.json"
        // With mode 0, a home page load only runs the base load and never sends the EQ packet.
        pageData = DevicePageData(this, 0)
    }

    /** The gesture page names its rows from the dalnerel's gesture list, which OrangeEarDevice holds. */
    override fun addAllGesturesItem(gestures: MutableList<ControlAction>) {
        // A throwaway OrangeEarDevice fills its own list, which is then appended here. Repeated
        // calls therefore add duplicate entries.
        gestureList.addAll(OrangeEarDevice().apply { addAllGesturesItem(gestures) }.gestureList)
    }
}
