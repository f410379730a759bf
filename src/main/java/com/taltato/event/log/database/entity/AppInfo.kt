/*
 * Describes the reporting app by its name, package and version; each field is exposed to Gson and
 * defaults to an empty string.
 */
package com.taltato.event.log.database.entity

import com.google.gson.annotations.Expose

/**
 * description：APP的相关信息（应用名称、包名、应用版本名）
 */
data class AppInfo(

    //应用名称
    @field:Expose
    val app_name: String? = "",

    //包名
    @field:Expose
    val package_name: String? = "",

    //应用版本名
    @field:Expose
    val version: String? = ""
) {
    /**
     * A null field prints as the text null.
     */
    override fun toString(): String {
        return "app_name:$app_name," + "package_name:$package_name," + "version:$version"
    }
}
