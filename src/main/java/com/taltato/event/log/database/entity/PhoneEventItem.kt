/*
 * Describes the phone that produces an event: OS version, brand, model and hardware names, device
 * id, language, and RAM and ROM sizes, every one a required string exposed to Gson. Only
 * operating_system has a default, "Android", so callers may omit it.
 */
package com.taltato.event.log.database.entity

import com.google.gson.annotations.Expose

/**
 * description：Phone common event
 */
data class PhoneEventItem(

    //系统版本号
    @field:Expose
    val os_version: String,

    //设备类型
    @field:Expose
    val category: String,

    //品牌名称
    @field:Expose
    val brand_name: String,

    //机型名称
    @field:Expose
    val model_name: String,

    //市场名称
    @field:Expose
    val marketing_name: String,

    //硬件型号
    @field:Expose
    val os_hardware_model: String,

    //操作系统（Android）
    @field:Expose
    val operating_system: String = "Android",

    //系统版本
    @field:Expose
    val operating_system_version: String,

    //设备 id
    @field:Expose
    val device_id: String,

    //语言信息
    @field:Expose
    val language: String,

    //RAM容量
    @field:Expose
    val ram_size: String,

    //ROM容量
    @field:Expose
    val rom_size: String
) {
    /**
     * Spells out every field in the same ClassName(name=value) layout a data class generates,
     * unlike the comma-joined key:value form of the other entities.
     */
    override fun toString(): String {
        return "PhoneEventItem(os_version=$os_version, category=$category, brand_name=$brand_name, model_name=$model_name, marketing_name=$marketing_name, os_hardware_model=$os_hardware_model, operating_system=$operating_system, operating_system_version=$operating_system_version, device_id=$device_id, language=$language, ram_size=$ram_size, rom_size=$rom_size)"
    }
}
