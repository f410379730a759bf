/*
 * Keeps an in-memory list of earphone items. It is filled lazily from the product table or
 * replaced wholesale from fetched products. Null fields become empty strings, and the flag is
 * false in both paths.
 */
package earphone.support

import app.data.DatabaseRegistry
import com.taltato.support.entity.EarItem
import com.taltato.support.entity.EarProductItem

internal object EarItemCache {
    val items = ArrayList<EarItem>()

    fun loadItems(): List<EarItem> {
        // Queries only while the list is empty, so an empty table means a fresh query on every
        // call.
        if (items.isEmpty()) {
            DatabaseRegistry.productDao.getAll().orEmpty().filterNotNull().forEachIndexed { _, item ->
                items.add(EarItem(item.name ?: "", item.value ?: "", false, item.modeId ?: ""))
            }
        }
        // Returns the live cache list itself, so callers see later replacements.
        return items
    }

    /**
     * Replaces the cached items with the given products; an empty list leaves the cache unchanged.
     */
    fun replaceItems(list: List<EarProductItem>) {
        if (list.isEmpty()) return
        items.clear()
        items.addAll(mutableListOf<EarItem>().apply {
            list.forEach {
                add(EarItem(it.name ?: "", it.value ?: "", false, it.modeId ?: ""))
            }
        })
    }
}
