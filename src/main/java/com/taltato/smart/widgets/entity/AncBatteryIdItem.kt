/*
 * Groups four integer ids for a battery display into one value.
 */
package com.taltato.smart.widgets.entity

data class AncBatteryIdItem(
    val batteryGroupId: Int,
    val progressBarGroupId: Int,
    val batteryTextId: Int,
    val batteryChargingId: Int,
)
