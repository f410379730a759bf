package app.stick.nav

import app.color.DeviceColor
import app.dalnerel.device.DevicePageData
import app.device3.DeviceCache
import app.device3.DeviceInfo
import app.data.AppPreferences
import app.text.ByteUtils
import com.taltato.ear.stick.R

class EarStickModel : DeviceInfo(DeviceColor.WHITE, "", "") {

    init {
        setLeftImage(R.drawable.ear_stick_left)
        setRightImage(R.drawable.ear_stick_right)
        setOsLeftImage(R.drawable.os_device_ear_stick_left)
        setOsRightImage(R.drawable.os_device_ear_stick_right)
        setOsCaseImage(R.drawable.os_device_ear_stick_case)
        setOsDisconnectedImage(R.drawable.os_device_ear_stick_case_disconnected)
        setOsSystemUIImage(R.drawable.ear_stick_small_icon)
        setGuideLottieJson("lottie/stick_onboarding_white.json")
        setWidgetImage(R.drawable.ear_stick_widget_icon)
        setWidgetDisconnectImage(R.drawable.ear_stick_widget_dark_disconnect_icon)
        setPageData(DevicePageData(this, 1))
        setWidgetLeftImage(R.drawable.stick_widget_left)
        setWidgetRightImage(R.drawable.stick_widget_right)
    }

    override fun isSupportPassThrough(): Boolean {
        return false
    }

    override fun isSupportAncByVersion(mac: String?): Boolean {
        val address =
            if (mac.isNullOrEmpty()) AppPreferences.selectDeviceMac2 else mac

        val deviceInfo = DeviceCache.getDeviceByMac(address)
        val versionParts = (deviceInfo?.firmwareVersion ?: "").split(".")
        return versionParts.getOrNull(2) == "2"
    }

    override fun isSupportAdvanceEQ(): Boolean {
        return ByteUtils.isUpgradeRequired(firmwareVersion, "1.0.1.80")
    }

    override fun isSupportAnc(address: String): Boolean {
        return isSupportAncByVersion(address)
    }
}
