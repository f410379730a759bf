package com.taltato.ota.entity

import app.text.ByteUtils

class ResumeOtaResult(
    val result : Int,
    val random : ByteArray
) {

    /**
     * Prints result as hex and the contents of random, not the array's identity.
     */
    override fun toString(): String {
        return "ResumeOtaResult(result=${ByteUtils.toHexLiteral(result)}, random=${ByteUtils.describeBytes(random)})"
    }
}
