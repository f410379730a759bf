/*
 * Binds one selectable device row in the widget configuration list. The row's binding receives the
 * item, and a tap on its root layout goes to an ItemClickListener built from the item, the
 * activity and the fixed value 3.
 */
package ear.widget

import adapter.InflatingAdapter
import app.ui3.ItemClickListener
import com.taltato.smart.widgets.config.EarWidgetsConfigActivity
import ear.widgets.databinding.WidgetSelectItemBinding
import com.taltato.smart.widgets.entity.WidgetSelectItem

class DeviceItemBinder(private val activity: EarWidgetsConfigActivity) : Function3<InflatingAdapter<WidgetSelectItem, WidgetSelectItemBinding>, InflatingAdapter.ItemViewHolder<WidgetSelectItemBinding>, WidgetSelectItem, Unit> {
    override fun invoke(
        adapter: InflatingAdapter<WidgetSelectItem, WidgetSelectItemBinding>,
        holder: InflatingAdapter.ItemViewHolder<WidgetSelectItemBinding>,
        itemViewModel: WidgetSelectItem
    ) {
        // The holder must carry a WidgetSelectItemBinding; any other binding throws
        // ClassCastException.
        val binding = holder.binding

        binding.setItem(itemViewModel)
        // Rebinding a recycled holder replaces its previous listener, so a tap reports the row's
        // current item.
        binding.rootLayout.setOnClickListener(
            ItemClickListener(
                itemViewModel,
                activity,
                3
            )
        )
    }

}
