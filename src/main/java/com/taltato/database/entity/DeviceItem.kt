package com.taltato.database.entity

/**
 * 设备表 (device_list): one row per earbud added to the app, keyed by its Bluetooth address.
 */
data class DeviceItem(
    var name: String,
    var address: String,
    var avrcpPlay: Boolean = false,
    var deviceVersion: String = "",
    var modelId: String? = null,
    var sn: String = "",
    var tipsShow: Boolean = false,// 均衡器提示是否已显示
    var guideShow: Boolean = false,// 高级均衡器引导是否已显示
)
