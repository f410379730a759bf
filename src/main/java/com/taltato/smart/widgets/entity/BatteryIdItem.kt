/*
 * Bundles seven integer ids, with separate high, medium and low entries, into one value.
 */
package com.taltato.smart.widgets.entity

data class BatteryIdItem(
    val parentId: Int, //父布局
    val highId: Int,
    val mediumId: Int,
    val lowId: Int,
    val textId: Int,
    val chargingId: Int, //充电图片
    val chargingParentId: Int, //充电图片父布局
)
