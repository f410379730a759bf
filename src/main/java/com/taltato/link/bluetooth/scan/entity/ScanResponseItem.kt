/*
 * Carries a scanned device's name, MAC, product id, color, and raw advertisement data strings.
 */
package com.taltato.link.bluetooth.scan.entity

data class ScanResponseItem(
    val name: String,
    val mac: String,
    val product_id: String,
    val device_color: String,
    val service_data: String,
    val manufacturer_data: String
)
