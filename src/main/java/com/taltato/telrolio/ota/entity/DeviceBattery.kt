package com.taltato.telrolio.ota.entity

import app.product.model.Battery
import app.text.readPairs

/**
 * Battery of both earbuds and the case. The payload is a count, then one (part, level) byte pair
 * per part: part 2 left, 3 right, 4 case; level bits 0-6 are the percent and bit 7 is set while
 * charging. A part that is not reported (an earbud out of range, the case closed) stays null.
 */
class DeviceBattery(byteArray: ByteArray) {

    var left: Battery? = null
    var right: Battery? = null
    var case: Battery? = null

    init {
        for ((type, level) in byteArray.readPairs()) {
            val battery = Battery(type, level and 0x7F, level and 0x80 != 0)
            when (type) {
                2 -> left = battery
                3 -> right = battery
                4 -> case = battery
            }
        }
    }

    override fun toString(): String {
        return "DeviceBattery(left=$left, right=$right, case=$case)"
    }
}
