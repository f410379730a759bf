/*
 * Describes one product with its key, display name, category id, device type, three image strings
 * and an image version, all non-null.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CMFProduct(
    val key: String,
    val display_name: String,
    val category_id: Long,
    val device_type: String,
    val small_image: String,
    val medium_image: String,
    val large_image: String,
    val image_version: Int,
)
