/*
 * Mutable holder for one optional address, null by default.
 */
package com.taltato.database.entity

data class ProfileAddress(
    var address: String? = null,
) {
}
