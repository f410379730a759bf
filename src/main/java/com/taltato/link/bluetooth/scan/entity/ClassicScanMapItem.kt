/*
 * Holds one classic Bluetooth scan hit: address, the BluetoothDevice, and a mutable isParse flag.
 */
package com.taltato.link.bluetooth.scan.entity

import android.bluetooth.BluetoothDevice

data class ClassicScanMapItem(
    var isParse: Boolean,
    val address: String,
    val device: BluetoothDevice
)
