/*
 * Declares a JSON-mapped account record whose six nullable properties default to null, empty
 * strings or zero.
 */
package com.taltato.ear.two.core.protocol.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MimiAccountEntity(
    var id: Long? = null,
    var email: String? = "",
    var mimiId: String? = "",
    var active: Int? = 0,
    var createTime: String? = "",
    var lastUpdated: String? = "",
)
