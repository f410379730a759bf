/*
 * Holds one event parameter as a key, a value and a label for the value's type, all strings that
 * default to empty and are exposed to Gson.
 */
package com.taltato.event.log.database.entity

import com.google.gson.annotations.Expose

/**
 * description：Event parameters
 */
data class EventParams(

    //Key
    @field:Expose
    val key: String? = "",

    //Value
    @field:Expose
    val value: String? = "",

    //Value 的数据类型
    @field:Expose
    val value_type: String? = ""
) {
    override fun toString(): String {
        return "key:$key," + "value:$value," + "value_type:$value_type"
    }
}
