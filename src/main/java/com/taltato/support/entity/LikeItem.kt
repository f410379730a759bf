/*
 * Carries one item's vote counts, label and value, and counts as a success only when value is
 * non-empty.
 */
package com.taltato.support.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikeItem(
    var id: String?,
    var vote_sum: Int,
    var vote_count: Int,
    var upvote_count: Int,
    var label: String?,
    var value: String?
): SupportResponseApi() {
    override fun isSuccess(): Boolean = !value.isNullOrEmpty()
}
