package model

/**
 * A row that shows only a title.
 */
class ItemModel(@JvmField val title: String)
