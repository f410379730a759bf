/*
 * Chooses the row layout from the view type: type 1 gets os_control_item, and every other type
 * gets os_control_not_custom_item.
 */
package app.lanneto

import adapter.MultiTypeAdapter
import com.taltato.ear.base.R

class IxriToItemAdapter(
    builder: MultiTypeAdapter.ItemBuilder
) : MultiTypeAdapter(builder) {

    override fun mapViewType(viewType: Int): Int {
        return when (viewType) {
            1 -> R.layout.os_control_item
            else -> R.layout.os_control_not_custom_item
        }
    }

}
