/*
 * Holds a mutable day string and a Long use time; toString prints both as key:value pairs.
 */
package com.taltato.event.log.database.entity

data class UseTimeEntity(var today: String, var useTime: Long) {
    override fun toString(): String = "today:$today,useTime:$useTime"
}
