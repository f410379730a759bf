package com.taltato.telrolio.ota.entity

import app.text.readPairs

/**
 * State of each earbud. The payload is a count, then one (side, flags) byte pair per earbud: side
 * 2 left, 3 right; flag bit 0 connected, bit 1 in the ear, bit 2 in the case, bit 3 in a call.
 */
class EarphoneStatus(byteArray: ByteArray) {

    var left: Status? = null
    var right: Status? = null

    init {
        for ((side, flags) in byteArray.readPairs()) {
            val status = Status(flags)
            when (side) {
                2 -> left = status
                3 -> right = status
            }
        }
    }

    class Status(flags: Int) {
        val isConnect = flags and 0x01 != 0
        val inEar = flags and 0x02 != 0
        val inCase = flags and 0x04 != 0
        val isCalling = flags and 0x08 != 0
    }
}
