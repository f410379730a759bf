/*
 * Holds one decoded buried event: three integer fields and three text fields, printed on one
 * bracketed line by toString.
 */
package com.taltato.event.log.parse.entity

data class BuriedEntity(
    val header: Int,
    val timestamp: Int,
    val eventId: Int,
    val infoOne: String,
    val infoTwo: String,
    val infoThree: String
) {
    override fun toString(): String {
        return "[header : $header,timestamp:$timestamp,eventId:$eventId,infoOne:$infoOne,infoTwo:$infoTwo,infoThree:$infoThree]"
    }
}
