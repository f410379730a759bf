/*
 * Describes the white ear stick for the app. At construction it fills the shared device fields
 * with its drawables, onboarding animation and page data. It also supplies its gesture names and
 * answers feature queries from firmware version strings. ANC support comes from the cached record
 * of a device looked up by address, while advanced EQ support comes from this model's own
 * firmwareVersion.
 */
package app.stick.nav

import app.color.DeviceColor
import app.dalnerel.device.DevicePageData
import app.device3.ControlAction
import app.device3.DeviceCache
import app.device3.DeviceInfo
import app.data.AppPreferences
import app.text.isUpgradeRequired
import com.taltato.ear.stick.R

class EarStickModel : DeviceInfo(DeviceColor.WHITE, "1016DD", "") {

    init {
        leftImage = R.drawable.ear_stick_left
        rightImage = R.drawable.ear_stick_right
        osLeftImage = R.drawable.os_device_ear_stick_left
        osRightImage = R.drawable.os_device_ear_stick_right
        osCaseImage = R.drawable.os_device_ear_stick_case
        osDisconnectedImage = R.drawable.os_device_ear_stick_case_disconnected
        osSystemUIImage = R.drawable.ear_stick_small_icon
        guideLottieJson = "lottie/stick_onboarding_white.json"
        widgetImage = R.drawable.ear_stick_widget_icon
        widgetDisconnectImage = R.drawable.ear_stick_widget_dark_disconnect_icon
        pageData = DevicePageData(this, 1)
        widgetLeftImage = R.drawable.stick_widget_left
        widgetRightImage = R.drawable.stick_widget_right
    }

    /** The names the gesture page shows for the gestures of the stick's gesture table (0xC018). */
    override fun addAllGesturesItem(gestures: MutableList<ControlAction>) {
        // Each pair maps a numeric gesture id to its label resource, and the remaining
        // ControlAction fields are left empty or zero.
        gestureList.addAll(
            listOf(1 to R.string.control_single_tap, 2 to R.string.control_double_tap, 3 to R.string.control_triple_tap,
                7 to R.string.control_tap_hold, 9 to R.string.double_tap_hole)
                .map { ControlAction(it.first, it.second, "", "", 0, 0) }
        )
    }

    override fun isSupportPassThrough(): Boolean {
        return false
    }

    override fun isSupportAncByVersion(mac: String?): Boolean {
        // A null or empty address falls back to the currently selected device.
        val address =
            if (mac.isNullOrEmpty()) AppPreferences.selectDeviceMac else mac

        val deviceInfo = DeviceCache.getDeviceByMac(address)
        val versionParts = (deviceInfo?.firmwareVersion ?: "").split(".")
        return versionParts.getOrNull(2) == "2"
    }

    override fun isSupportAdvanceEQ(): Boolean {
        return isUpgradeRequired(firmwareVersion, "1.0.1.80")
    }

    override fun isSupportAnc(address: String): Boolean {
        return isSupportAncByVersion(address)
    }
}
