/*
 * Moshi-mapped holder for one non-null third_token string, empty by default.
 */
package com.taltato.user.core.api.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ThirdPartToken  {
    var third_token: String = ""
}
