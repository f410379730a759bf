package app.device3

import app.bluetooth.BluetoothDeviceManager
import app.color.DeviceColor
import bluetooth.broadcast.BluetoothBroadcast
import tws.device.TwsDevice

/**
 * One colour variant of a product: its ids, images, animations and supported features. The
 * product's template is copied for each added earbud (macAddress set), which then reaches the
 * earbud through twsDevice.
 */
open class DeviceInfo(val color: DeviceColor, var modelId: String, var productId: String) {
    var deviceName = ""
    var macAddress = ""
    var myMacAddress = ""
    var pushTopic = ""
    var serialNumber = ""

    var leftImage = 0
    var rightImage = 0
    var osLeftImage = 0
    var osRightImage = 0
    var osCaseImage = 0
    var osDisconnectedImage = 0
    var osSystemUIImage = 0
    var widgetImage = 0
    var widgetDisconnectImage = 0
    var widgetLeftImage = 0
    var widgetRightImage = 0
    var guideLottieJson = ""
    var isDeviceNameAllUpCase = false
    var isRoboText = false

    var pageData: HomePageDataAction? = null
    val gestureList = ArrayList<ControlAction>()

    open val leftEarImage: Int
        get() = leftImage

    open val rightEarImage: Int
        get() = rightImage

    open val isSupportUtc: Boolean
        get() = true

    open val isSupportEarConnectState: Boolean
        get() = true

    /**
     * The earbud of this entry, created on first use once the protocol of its product and the
     * bonded Bluetooth device are known; null until then.
     */
    val twsDevice: TwsDevice?
        get() {
            val protocol = DeviceCache.findProductByModelId(modelId)?.config ?: return null
            val device = BluetoothBroadcast.instance.getDeviceByAddress(macAddress) ?: return null
            return BluetoothDeviceManager.defaultInstance.obtainDevice(device, protocol)
        }

    /**
     * Version reported by the earbud, empty until it is read.
     */
    val firmwareVersion: String
        get() = twsDevice?.firmwareVersion ?: ""

    open fun addAllGesturesItem(gestures: MutableList<ControlAction>) {
        gestureList.addAll(gestures)
    }

    open fun isSupportPassThrough(): Boolean {
        return true
    }

    open fun isSupportAdvanceEQ(): Boolean {
        return false
    }

    open fun isSupportAncByVersion(mac: String?): Boolean {
        return true
    }

    open fun isSupportAnc(address: String = macAddress): Boolean {
        return isSupportAncByVersion(address)
    }
}
