/*
 * Holds one BLE scan hit: address, raw service and manufacturer data, and a mutable isParse flag.
 */
package com.taltato.link.bluetooth.scan.entity

data class BleScanMapItem(
    var isParse: Boolean,
    val address: String,
    val serviceData: String,
    val manufacturerData: String
)
