/*
 * Moshi JSON model with one nullable token, which defaults to an empty string.
 */
package com.taltato.user.core.api.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewToken(val token: String? = "")
