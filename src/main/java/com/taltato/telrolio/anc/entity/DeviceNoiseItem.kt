/*
 * Holds an item's type, a changeable value, and none, all as Ints.
 */
package com.taltato.telrolio.anc.entity

class DeviceNoiseItem(
    val type: Int,
    var value: Int,
    val none: Int
) {

    override fun toString(): String {
        return "type:$type,value:$value,none:$none"
    }

}
