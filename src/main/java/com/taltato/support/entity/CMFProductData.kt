/*
 * Wraps a nullable list of CMFProduct under the products key for Moshi.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CMFProductData(
    val products: List<CMFProduct>?,
)
