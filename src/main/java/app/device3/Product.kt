/*
 * Describes one product: its template DeviceInfo set, UI resources, flags, and open hooks that
 * subclasses override for scale, battery, status and OTA behaviour. DeviceCache stores it by
 * productId after propagateToDevices and registers the keys from buildModelMap.
 */
package app.device3

import navigation.DevicePageNavigator
import com.taltato.ear.device.R
import com.taltato.ota.entity.OTAProcess
import model.DeviceType
import device.protocol.BaseDeviceProtocol
import router.StatusMap
import java.util.UUID

open class Product {
    /**
     * A HashSet, so duplicates are judged by DeviceInfo's equals and hashCode, and iteration order
     * is not fixed.
     */
    var devices = HashSet<DeviceInfo>()

    var pageConfig = DevicePageNavigator()
    var options = TranslationYValue()

    var type: DeviceType = DeviceType.NONE
    var deviceName = ""
    var description = ""

    init {
        // 仅解析该 UUID 常量，结果不保留
        UUID.fromString("AEAC4A03-DFF5-498F-843A-34487CF133EB")
    }

    var productId = ""
    var version = "0"
    var supportImageRes = R.drawable.ear_support_default_3x
    var caseImageRes = R.drawable.ear_default_case_3x

    var introMsgRes = R.string.introduce_msg
    var pairGuideRes = R.string.pair_guide_question_ear1
    var note = ""

    var showGuide = true
    var showPairing = true

    var pushTopic = ""
    var config: BaseDeviceProtocol? = null

    var productName = ""

    /**
     * Maps each model id to itself, and the product id joined with the colour value to the model
     * id; e.g. productId "P1" with colour value 7 gives key "P17". Later devices overwrite equal
     * keys.
     */
    open fun buildModelMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        for (deviceInfo in devices) {
            map.put(deviceInfo.modelId, deviceInfo.modelId)
            map.put(deviceInfo.productId + deviceInfo.color.value, deviceInfo.modelId)
        }
        return map
    }

    /**
     * Overwrites each device's name and push topic with the product's values.
     */
    open fun propagateToDevices() {
        for (deviceInfo in devices) {
            deviceInfo.deviceName = deviceName
            deviceInfo.pushTopic = pushTopic
        }
    }

    open fun resolveProductId(): String {
        return productId
    }

    final override fun toString(): String {
        return "productId:${productId},deviceName:${deviceName},deviceType:${type},deviceList:${devices}"
    }

    open fun getDefaultScale(): Float {
        return 0f
    }

    open fun getDefaultBattery(battery: Int): Pair<Float, Float> {
        return Pair(0f, 0f)
    }

    open fun buildStatusMap(status: String?, extra: String?): StatusMap? {
        return null
    }

    open fun getOtaProcess(): OTAProcess? {
        return null
    }
}
