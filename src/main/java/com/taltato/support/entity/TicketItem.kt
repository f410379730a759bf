/*
 * Holds a support ticket's requester, comment, subject and editable list of custom fields.
 */
package com.taltato.support.entity

data class TicketItem(
    val requester: RequesterItem,
    val comment: CommentItem,
    val subject: String,
    val custom_fields: MutableList<CustomItem>
)
