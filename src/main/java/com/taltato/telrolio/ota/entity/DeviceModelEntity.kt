/*
 * Turns a byte payload into productId, the uppercase hex of its bytes in reverse order, so bytes
 * 01 02 give "0201", and an empty array gives "".
 */
package com.taltato.telrolio.ota.entity

class DeviceModelEntity(byteArray: ByteArray) {

    var productId = ""

    init {
        val productId = if (byteArray.isEmpty()) {
            byteArray.toList()
        } else {
            byteArray.toList().reversed()
        }
        this.productId = productId.joinToString(
            separator = "",
            prefix = "",
            postfix = ""
        ) { "%02X".format(it) }
    }


}
