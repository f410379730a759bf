/*
 * Moshi-mapped profile with four nullable strings, all null until assigned; toString lists them.
 */
package com.taltato.user.core.api.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProfileEntity   {
    var avatar: String? = null
    var birthday: String? = null
    var country: String? = null
    var gender: String? = null
    override fun toString(): String {
        return "Profile(country=$country, birthday=$birthday, gender=$gender, avatar=$avatar)"
    }
}
