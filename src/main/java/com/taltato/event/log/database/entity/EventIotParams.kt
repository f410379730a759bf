/*
 * Carries an IoT device's serial number, firmware version, model name and colour, all required and
 * exposed to Gson; only the serial number can be reassigned after construction.
 */
package com.taltato.event.log.database.entity

import com.google.gson.annotations.Expose

/**
 * description：iot硬件设备信息
 */
data class EventIotParams(

    //sn码
    @field:Expose
    var sn_number: String,

    //固件版本
    @field:Expose
    val firmware_version: String,

    //机型名称
    @field:Expose
    val model_name: String,

    //硬件设备颜色
    @field:Expose
    val device_color: String
) {

    override fun toString(): String {
        return "sn_number:$sn_number," + "firmware_version:$firmware_version," + "model_name:$model_name," + "device_color:$device_color"
    }
}
