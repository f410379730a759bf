/*
 * Profile entry holding a name, an address and data.
 */
package com.taltato.database.entity

data class ProfileItem(
    var name: String,
    val address: String,
    val data: String,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var id : Long? =null
}
