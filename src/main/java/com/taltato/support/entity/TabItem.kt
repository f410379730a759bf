/*
 * Pairs a tab's name with the list of items it shows.
 */
package com.taltato.support.entity

import adapter.ItemType

data class TabItem (
    var name: String,
    val problems: List<ItemType>
)
