/*
 * Holds claims decoded from a token payload; User.isTokenExpire reads exp from it as epoch
 * seconds.
 */
package com.taltato.database.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenMsg(
    val iss: String? = "",
    val iat: String? = "",
    val exp: String? = "",
    val nbf: String? = "",
    val jti: String? = "",
    val sub: Int,
    val prv: String? = ""
)
