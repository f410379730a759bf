/*
 * Carries a resume reply code and random bytes, printing the code as hex and describing the bytes.
 */
package com.taltato.ota.entity

import app.text.describeBytes
import app.text.toHexLiteral

class ResumeOtaResult(
    val result : Int,
    val random : ByteArray
) {

    override fun toString(): String {
        return "ResumeOtaResult(result=${result.toHexLiteral()}, random=${random.describeBytes()})"
    }
}
