/*
 * Pairs a profile name with an id that defaults to null.
 */
package com.taltato.database.entity

data class ProfileName(
    var id: Long? = null,
    var name: String
)
