/*
 * Wraps one required PutImageUpload; Moshi generates its JSON adapter.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PutImageItem(
    val upload: PutImageUpload,
)
