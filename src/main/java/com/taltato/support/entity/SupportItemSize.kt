/*
 * Immutable value holding a size together with an image width and height.
 */
package com.taltato.support.entity

data class SupportItemSize(
    val size: Int,
    val imageWidth: Int,
    val imageHeight: Int
)
