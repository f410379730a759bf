package com.taltato.event.log.database.entity

import t5.a_2

/**
 * description：Event parameters
 */
data class EventParams(

    //Key
    @field:a_2
    val key: String? = "",

    //Value
    @field:a_2
    val value: String? = "",

    //Value 的数据类型
    @field:a_2
    val value_type: String? = ""
) {
    /**
     * value_type travels beside value as a string. A null field prints as "null".
     */
    override fun toString(): String {
        return "key:$key," + "value:$value," + "value_type:$value_type"
    }
}
