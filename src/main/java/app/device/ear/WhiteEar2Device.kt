/*
 * Describes the white Ear (2) model in the same way as the black one. It passes WHITE, its own
 * first code string and the shared "B155", sets non-black image and animation resources, and
 * attaches a DeviceDataPage so that loading the home page can send an EQ packet when
 * isSupportAdvanceEQ returns true.
 */
package app.device.ear

import app.color.DeviceColor
import com.taltato.ear.two.R
import app.device3.ControlAction
import app.device3.DeviceInfo
import app.text.isUpgradeRequired

class WhiteEar2Device : DeviceInfo(DeviceColor.WHITE, "DEE8C0", "B155") {
    /**
     * Decides both which sylano screen opens and whether the home page sends an EQ packet.
     */
    override fun isSupportAdvanceEQ(): Boolean {
        return isUpgradeRequired(firmwareVersion, "1.0.1.95")
    }

    init {
        this.leftImage = R.drawable.ear_two_left
        this.rightImage = R.drawable.ear_two_right
        this.osLeftImage = R.drawable.os_device_ear_two_left
        this.osRightImage = R.drawable.os_device_ear_two_right
        this.osCaseImage = R.drawable.os_device_ear_two_case
        this.osDisconnectedImage = R.drawable.os_device_ear_two_case_disconnected
        this.guideLottieJson = "lottie/ear_two_boarding.json"
        this.widgetImage = R.drawable.ear_two_right
        // The disconnect widget icon is the same one the black model uses.
        this.widgetDisconnectImage = R.drawable.ear_widget_disconnect_icon
        this.widgetLeftImage = R.drawable.ear2_widget_left
        this.widgetRightImage = R.drawable.ear2_widget_right
        this.pageData = DeviceDataPage(this)
    }

    /** Ear (2)'s gestures are JalreRioGestureConfig's. */
    override fun addAllGesturesItem(gestures: MutableList<ControlAction>) {
        gestureList.addAll(JalreRioGestureConfig().actions)
    }
}
