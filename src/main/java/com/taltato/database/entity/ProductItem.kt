/*
 * Immutable product entry; modeId is the only required non-null field.
 */
package com.taltato.database.entity

data class ProductItem(
    val name: String?,
    val value: String?,
    val picture: String?,
    val modeId: String,
    val categoryId: String?,
    val label: String?,
)
