/*
 * Describes the black colour variant of this earbud as a DeviceInfo. The constructor passes
 * DeviceColor.BLACK and two fixed codes. The init block fills in the drawables and the Lottie path
 * used by the home, OS and widget screens, then attaches a FenbeLioPageData built from this same
 * object.
 */
package app.fenbelio

import app.color.DeviceColor
import app.data.AppPreferences
import app.device3.ControlAction
import app.device3.DeviceInfo
import com.taltato.ear.one.R

class BlackEarDevice : DeviceInfo(DeviceColor.BLACK, "31D53D", "01") {
    init {
        leftImage = R.drawable.ear_one_black_left
        rightImage = R.drawable.ear_one_black_right
        osLeftImage = R.drawable.os_device_ear_one_black_left
        osRightImage = R.drawable.os_device_ear_one_black_right
        osCaseImage = R.drawable.os_device_ear_one_black_case
        osDisconnectedImage = R.drawable.os_device_ear_one_black_case_disconnected
        guideLottieJson = "lottie/ear_one_onboarding_black.json"
        widgetImage = R.drawable.ear_one_black_widget_icon
        widgetDisconnectImage = R.drawable.ear_one_widget_dark_disconnect_icon
        widgetLeftImage = R.drawable.ear1_black_widget_left
        widgetRightImage = R.drawable.ear1_black_widget_right
        pageData = FenbeLioPageData(this)
    }

    /**
     * The eggImage preference is read on every access. When it is on, both ears show the egg
     * drawables, which the white variant shares. Otherwise the black images set in init are
     * returned.
     */
    override val leftEarImage: Int
        get() = if (AppPreferences.eggImage) R.drawable.ear_one_egg_left else leftImage

    override val rightEarImage: Int
        get() = if (AppPreferences.eggImage) R.drawable.ear_one_egg_right else rightImage

    /**
     * Both capability flags are fixed to false for this model.
     */
    override val isSupportUtc: Boolean
        get() = false

    override val isSupportEarConnectState: Boolean
        get() = false

    /** Ear (1)'s gestures are FenbeLioGestureConfig's. */
    override fun addAllGesturesItem(gestures: MutableList<ControlAction>) {
        // Each call builds a new FenbeLioGestureConfig and appends its four actions to
        // gestureList, so a second call adds the same four again.
        gestureList.addAll(FenbeLioGestureConfig().actions)
    }
}
