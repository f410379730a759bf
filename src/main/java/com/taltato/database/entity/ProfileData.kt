/*
 * Pairs required data text with a nullable id that defaults to null.
 */
package com.taltato.database.entity

data class ProfileData(
    var id : Long? =null,
    var data: String

)
