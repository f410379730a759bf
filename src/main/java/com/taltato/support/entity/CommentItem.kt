package com.taltato.support.entity

/**
 * Holds a comment's body text and an optional mutable list of upload strings, which defaults to
 * null.
 */
data class CommentItem(var body: String,
                       var uploads: MutableList<String>? = null)
