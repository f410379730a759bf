/*
 * Describes the white colour variant of this earbud as a DeviceInfo. It matches the black one
 * except for DeviceColor.WHITE, its first code and its white drawables and onboarding animation.
 * The init block sets every image field and then attaches a FenbeLioPageData built from this
 * object.
 */
package app.fenbelio

import app.color.DeviceColor
import app.data.AppPreferences
import app.device3.ControlAction
import app.device3.DeviceInfo
import com.taltato.ear.one.R

class WhiteEarDevice : DeviceInfo(DeviceColor.WHITE, "624011", "01") {
    init {
        leftImage = R.drawable.ear_one_white_left
        rightImage = R.drawable.ear_one_white_right
        osLeftImage = R.drawable.os_device_ear_one_white_left
        osRightImage = R.drawable.os_device_ear_one_white_right
        osCaseImage = R.drawable.os_device_ear_one_white_case
        osDisconnectedImage = R.drawable.os_device_ear_one_white_case_disconnected
        guideLottieJson = "lottie/ear_one_onboarding_white.json"
        widgetImage = R.drawable.ear_one_white_widget_icon
        // The disconnected widget icon is the same dark drawable the black variant uses.
        widgetDisconnectImage = R.drawable.ear_one_widget_dark_disconnect_icon
        widgetLeftImage = R.drawable.ear1_white_widget_left
        widgetRightImage = R.drawable.ear1_white_widget_right
        pageData = FenbeLioPageData(this)
    }

    /**
     * The eggImage preference is read on every access. When it is on, the egg drawables replace
     * the white ear images, so both colours then look the same.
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
        // Each call appends the four actions of a new FenbeLioGestureConfig, so calling it twice
        // duplicates them in gestureList.
        gestureList.addAll(FenbeLioGestureConfig().actions)
    }
}
