package earphone.support

import adapter.InflatingAdapter
import app.ui3.ItemClickListener
import com.taltato.support.SupportActivity
import com.taltato.support.entity.SupportProductItem
import feedback.databinding.ProductItemBinding

internal class ProductItemBinder(
    private val activity: SupportActivity,
) : (InflatingAdapter<SupportProductItem, ProductItemBinding>, InflatingAdapter.ItemViewHolder<ProductItemBinding>, SupportProductItem) -> Unit {
    /**
     * The holder must have been inflated as ProductItemBinding; a tap on the row root
     * goes to ItemClickListener with the item, activity and 4.
     */
    override operator fun invoke(
        adapter: InflatingAdapter<SupportProductItem, ProductItemBinding>,
        holder: InflatingAdapter.ItemViewHolder<ProductItemBinding>,
        item: SupportProductItem,
    ) {
        holder.binding.setProduct(item)
        holder.binding.root.setOnClickListener(ItemClickListener(item, activity, 4))
    }
}
