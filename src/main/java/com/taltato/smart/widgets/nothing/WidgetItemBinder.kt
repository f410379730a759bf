/*
 * Acts as the row binder given to InflatingAdapter. For each row it sets the WidgetSelectItem on
 * the row binding and attaches a ClickActionListener to the root layout. The listener carries the
 * item, the config activity and action code 4.
 */
package com.taltato.smart.widgets.nothing

import adapter.InflatingAdapter
import com.taltato.smart.widgets.entity.WidgetSelectItem
import ear.widgets.databinding.WidgetSelectItemBinding
import listener.ClickActionListener

class WidgetItemBinder(private val activity: NothingEarWidgetConfigActivity) :
    (InflatingAdapter<WidgetSelectItem, WidgetSelectItemBinding>, InflatingAdapter.ItemViewHolder<WidgetSelectItemBinding>, WidgetSelectItem) -> Unit {

    override fun invoke(
        adapter: InflatingAdapter<WidgetSelectItem, WidgetSelectItemBinding>,
        viewHolder: InflatingAdapter.ItemViewHolder<WidgetSelectItemBinding>,
        item: WidgetSelectItem,
    ) {
        viewHolder.binding.setItem(item)

        // A new listener replaces the old one each time a recycled row is bound again.
        viewHolder.binding.rootLayout.setOnClickListener(
            ClickActionListener(
                item,
                activity,
                4
            )
        )
    }
}
