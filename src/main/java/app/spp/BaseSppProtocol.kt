/*
 * Sends settings commands to a true-wireless device. Each method first resolves the device through
 * getConnectedDevice. It then hands a payload either to a controller from AncSettingsRepository or
 * to a TwsSyncController. The suspend setters return the controller's result, or false when no
 * device is found, so callers cannot tell a missing device from a rejected write. The notify
 * methods send without waiting for a result and do nothing when no device is found.
 */
package app.spp

import app.router3.RouterHub
import app.text.intToShortBytes
import com.taltato.telrolio.control.entity.ControlConfigurationEntity
import command.autoReportCommand
import settings.AncSettingsRepository
import tws.device.TwsDevice
import tws.device.TwsSyncController

open class BaseSppProtocol {

    /**
     * Both values are stored as given; getConnectedDevice uses them only as a pair.
     */
    constructor(deviceAddress: String?, deviceSerial: String?){
        this.deviceAddress = deviceAddress
        this.deviceSerial = deviceSerial
    }

    var deviceAddress:String? = null
    var deviceSerial:String? = null

    /**
     * 发送设备命令 开启数据接收能力
     */
    fun sendNotifyEnabled() {
        getConnectedDevice()?.let {
            // Runs the auto-report command with true and no callback; its outcome is not returned.
            it.autoReportCommand().execute(true, null)
        }
    }

    /**
     * 发送设备命令 开启数据接收能力
     */
    fun sendNotifyEnabledIndexed() {
        getConnectedDevice()?.let {
            // Builds the EQ mode controller with index 0 and sends true, whereas setEQMode writes
            // through setSync.
            AncSettingsRepository.eqModeController(it, 0).send(true, null)
        }
    }

    /**
     * 获取 与APP 连接的设备
     */
    fun getConnectedDevice(): TwsDevice? {
        // Both address and serial are needed; if only one is set, the lookup falls back to the
        // router's default device, and a null from the router stays null through the nullable
        // cast.
        if (deviceAddress != null && deviceSerial != null) {
            return RouterHub.deviceRouter.getTwsDevice(deviceAddress!!, deviceSerial!!) as TwsDevice?
        }
        return RouterHub.deviceRouter.twsDevice as TwsDevice?
    }

    /**
     * 手势配置 重置
     */
    suspend fun resetGestureData(data: ArrayList<ControlConfigurationEntity.Operation>): Boolean {
        // The whole list goes into one packet, so all operations are written in a single request.
        val configurationEntity = ControlConfigurationEntity(data)
        getConnectedDevice()?.let {
            return AncSettingsRepository.gestureController(it).setSync(configurationEntity.obtainDataPacket())
        }
        return false
    }

    /**
     * 手势配置 属性设置
     *
     * @param data, 设置手势数据
     * @param originalData, 写入该手势的值
     * @return
     */
    suspend fun setGestureData(
        data: ControlConfigurationEntity.Operation,
        originalData: Int
    ): Boolean {

        // Device, button and gesture come from data, while originalData replaces the fourth value,
        // so data's own value is not sent.
        val operation: ControlConfigurationEntity.Operation =
            ControlConfigurationEntity.Operation(
                data.device,
                data.button,
                data.gesture,
                originalData
            )

        val configurationEntity: ControlConfigurationEntity =
            ControlConfigurationEntity(operation)

        getConnectedDevice()?.let {
            return AncSettingsRepository.gestureController(it).setSync(configurationEntity.obtainDataPacket())
        }
        return false
    }

    suspend fun setLowModeSend(data: Boolean): Boolean {
        getConnectedDevice()?.let {
            // The flag is given when the controller is built, and setSync gets no payload.
            return AncSettingsRepository.lowLatencyController(it, data).setSync(null)
        }
        return false
    }

    suspend fun setEarDetect(data: Boolean): Boolean {
        getConnectedDevice()?.let {
            return AncSettingsRepository.inEarDetectionController(it, data).setSync(null)
        }
        return false
    }

    suspend fun setEQMode(data: Int):Boolean {
        getConnectedDevice()?.let {
            return AncSettingsRepository.eqModeController(it, 0).setSync(
                data.intToShortBytes())
        }
        return false
    }

    /**
     * type 为 5 时只发送状态字节
     */
    suspend fun updateWhereAmI(type:Int,state:Boolean):Boolean{
        getConnectedDevice()?.let {
            // Sets the sync id and payload for the right side only; for example, type 5 with state
            // true sends [1], and type 2 with state false sends [2, 0].
            return TwsSyncController(it).apply {
                rightSyncId = 61442
                rightPayload = if (type == 5) {
                    byteArrayOf(if (state) 1 else 0)
                } else {
                    byteArrayOf(type.toByte(), if (state) 1 else 0)
                }
            }.setSync(null)
        }
        return false
    }
}
