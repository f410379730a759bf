/*
 * Holds a device's MAC address, model id and name, all nullable; toString prints them as
 * comma-separated label:value pairs, with null printed as "null".
 */
package app.bluetooth2

class BleDeviceModel(

    /**
    mac address
     */
    val mac: String?,

    /**
    model id
     */
    val modelId: String?,

    /**
    device name
     */
    val name: String?
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("mac:").append(this.mac)
        sb.append(",modelID:").append(this.modelId)
        sb.append(",name:").append(this.name)

        return sb.toString()
    }
}
