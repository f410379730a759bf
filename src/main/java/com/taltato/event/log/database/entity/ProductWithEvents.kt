/*
 * Groups one ProductEntity with a list of EventEntity records as a single value.
 */
package com.taltato.event.log.database.entity

data class ProductWithEvents(
    val product: ProductEntity,
    val event: List<EventEntity>
)
