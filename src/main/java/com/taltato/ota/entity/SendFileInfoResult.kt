/*
 * Holds software version, hardware version and MTU as plain integers, with a toString that lists
 * all three.
 */
package com.taltato.ota.entity

class SendFileInfoResult(
    val softwareVersion: Int,
    val hardwareVersion: Int,
    val mtu: Int
) {

    override fun toString(): String {
        return "SendFileInfoResult(softwareVersion:$softwareVersion, hardwareVersion:$hardwareVersion, mtu:${mtu})"
    }
}
