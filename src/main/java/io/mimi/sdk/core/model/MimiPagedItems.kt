package io.mimi.sdk.core.model

/**
 * One page of items with the page number and the total count.
 */
interface MimiPagedItems<T> {
    val page: Int
    val total: Int
    val items: List<T>
}
