package com.taltato.event.log.database.entity

import t5.a_2

/**
 * description：APP的相关信息（应用名称、包名、应用版本名）
 */
data class AppInfo(

    //应用名称
    @field:a_2
    val app_name: String? = "",

    //包名
    @field:a_2
    val package_name: String? = "",

    //应用版本名
    @field:a_2
    val version: String? = ""
) {
    /**
     * The fields are nullable, and a null prints as "null". "" is used only when an argument is
     * omitted.
     */
    override fun toString(): String {
        return "app_name:$app_name," + "package_name:$package_name," + "version:$version"
    }
}
