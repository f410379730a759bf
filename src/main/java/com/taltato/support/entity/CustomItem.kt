package com.taltato.support.entity

/**
 * Pairs a numeric id with a mutable list of string values, and both fields are required.
 */
data class CustomItem(
    val id: Long,
    val value: MutableList<String>
)
