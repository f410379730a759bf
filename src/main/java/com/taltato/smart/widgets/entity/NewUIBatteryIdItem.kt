package com.taltato.smart.widgets.entity

// 新UI

data class NewUIBatteryIdItem(
    val leftBatteryGroup: Int,
    val leftHighProgress: Int,
    val leftLowProgress: Int,
    val leftBatteryText: Int,
    val leftBatteryChargingIv: Int,
)
