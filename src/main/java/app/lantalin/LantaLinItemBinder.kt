/*
 * Binds one list row. It gives the row's LantaLinItemViewModel to the ProductItemBinding, then
 * sets a click handler built from the dialog, that model and the value 1.
 */
package app.lantalin

import app.control.binding.ProductItemBinding
import app.dialog2.DialogClickListener
import com.taltato.control.dialog.LantaLinDialog
import adapter.InflatingAdapter
import adapter.InflatingAdapter.ItemViewHolder

class LantaLinItemBinder(
    private val dialog: LantaLinDialog
) : Function3<InflatingAdapter<LantaLinItemViewModel, ProductItemBinding>, ItemViewHolder<ProductItemBinding>, LantaLinItemViewModel, Unit> {
    override fun invoke(
        viewHolder: InflatingAdapter<LantaLinItemViewModel, ProductItemBinding>,
        holder: ItemViewHolder<ProductItemBinding>,
        viewModel: LantaLinItemViewModel
    ) {
        // The cast relies on the holder having been created by LantaLinItemInflater; any other
        // binding type throws ClassCastException.
        val binding = holder.binding as ProductItemBinding
        // The layout's bindings read title, counts and texts from this model.
        binding.setViewModel(viewModel)
        // Each rebind of a recycled holder replaces the earlier listener, so a tap always carries
        // the model of the row currently shown.
        holder.itemView.setOnClickListener(DialogClickListener(dialog, viewModel, 1))
    }
}
