/*
 * Holds four integer ids: doubleGroupId, leftEarId, rightEarId and oneEarId.
 */
package com.taltato.smart.widgets.entity

data class EarImageIdItem(
    val doubleGroupId: Int,
    val leftEarId: Int,
    val rightEarId: Int,
    val oneEarId: Int,
)
