package com.taltato.smart.widgets.entity

// 新UI

data class NewUIBatteryIdItem(
    val batteryGroupId: Int,
    val highProgressBarId: Int,
    val lowProgressBarId: Int,
    val batteryTextId: Int,
    val batteryChargingId: Int,
)
