/*
 * Mutable holder for one nullable Long id, null by default.
 */
package com.taltato.database.entity

data class ProfileId(
    var id : Long? = null,
) {
}
