/*
 * Describes the orange dalnerel device. The init chooses the orange image and onboarding animation
 * resources and attaches DevicePageData in mode 0. addAllGesturesItem fills the gesture list that
 * BlackEarDevice and WhiteEarDevice copy by building their own OrangeEarDevice. Because those
 * classes reuse this list, editing it changes the gesture rows for all three colours, and they
 * also get the orange Lottie animation paths listed here.
 */
package app.dalnerel.device

import app.color.DeviceColor
import com.taltato.dalnerel.R
import app.device3.ControlAction
import app.device3.DeviceInfo

class OrangeEarDevice :
    DeviceInfo(DeviceColor.ORANGE, "5F8F82", "B163") {
    init {
        isDeviceNameAllUpCase = true
        leftImage = R.drawable.ear_dalnerel_orange_left
        rightImage = R.drawable.ear_dalnerel_orange_right
        osLeftImage = R.drawable.os_ear_dalnerel_orange_left
        osRightImage = R.drawable.os_ear_dalnerel_orange_right
        osCaseImage = R.drawable.os_ear_dalnerel_orange_case
        osDisconnectedImage = R.drawable.os_ear_dalnerel_orange_double_ear
        guideLottieJson = "lottie/dalnerel_onboarding_orange.json"
        // Mode 0 keeps the home page load to the base HomePageDataAction load, with no EQ packet
        // sent.
        pageData = DevicePageData(this, 0)
    }

    /**
     * The dalnerel's gesture list; the other colours take it from here.
     */
    override fun addAllGesturesItem(gestures: MutableList<ControlAction>) {
        // This appends six ControlAction entries to this instance's gestureList in the order
        // shown. Each entry holds an int code, a label string, left and right Lottie paths, and
        // two icon drawables. The list is appended to, not replaced, so calling this twice on the
        // same instance duplicates every entry. The gestures argument is not read here.
        this.gestureList.addAll(
            listOf(
                ControlAction(
                    2,
                    R.string.control_double_tap,
                    "lottie/dalnerel_orange_double_tap_left.json",
                    "lottie/dalnerel_orange_double_tap_right.json",
                    R.drawable.control_ic_index_two,
                    R.drawable.control_ic_index_two_sub
                ),
                ControlAction(
                    3,
                    R.string.control_triple_tap,
                    "lottie/dalnerel_orange_triple_tap_left.json",
                    "lottie/dalnerel_orange_triple_tap_right.json",
                    R.drawable.control_ic_index_three,
                    R.drawable.control_ic_index_three_sub
                ),
                ControlAction(
                    7,
                    R.string.control_tap_hold,
                    "lottie/dalnerel_orange_tap_hold_left.json",
                    "lottie/dalnerel_orange_tap_hold_right.json",
                    R.drawable.control_ic_index_tap_hold,
                    R.drawable.control_ic_index_tap_hold
                ),
                ControlAction(
                    8,
                    R.string.double_tap_hole,
                    "lottie/dalnerel_orange_double_tap_hold_left.json",
                    "lottie/dalnerel_orange_double_tap_hold_right.json",
                    R.drawable.control_ic_index_double_tap_hold,
                    R.drawable.control_ic_index_double_tap_hold_sub
                ),
                ControlAction(
                    9,
                    R.string.double_tap_hole,
                    "lottie/dalnerel_orange_double_tap_hold_left.json",
                    "lottie/dalnerel_orange_double_tap_hold_right.json",
                    R.drawable.control_ic_index_double_tap_hold,
                    R.drawable.control_ic_index_double_tap_hold_sub
                ),
                ControlAction(
                    0,
                    R.string.control_slide_on_system,
                    "",
                    "",
                    R.drawable.control_ic_slide_on_system,
                    R.drawable.control_ic_slide_on_system
                )
            )
        )
    }
}
