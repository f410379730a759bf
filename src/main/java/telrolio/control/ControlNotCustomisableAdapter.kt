/*
 * Binds a multi-type list whose layouts come from config by view type. For a non-customisable
 * section, it adds a nested vertical list of that section's gesture items with a fixed row layout
 * and sizes the bottom view from the screen height. Holders with other bindings get only the base
 * binding.
 */
package telrolio.control

import adapter.BindingAdapter
import adapter.MultiTypeAdapter
import android.content.Context
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.text.DisplayUtils
import app.text.getNavBarHeight
import app.text.getScreenHeight
import com.taltato.ear.base.R
import app.databinding.NotControlBinding

class ControlNotCustomisableAdapter(
    itemBuilder: MultiTypeAdapter.ItemBuilder,
    private val context: Context
) : MultiTypeAdapter(itemBuilder) {
    override fun mapLayoutId(viewType: Int): Int {
        // Every view type must have a layout in config.layoutsByType, or the !! throws a
        // NullPointerException.
        return config.layoutsByType[viewType]!!
    }

    override fun bindHolder(holder: MultiTypeAdapter.MultiViewHolder<out ViewDataBinding>, position: Int) {
        super.bindHolder(holder, position)
        val binding = holder.binding
        if (binding is NotControlBinding) {
            // This cast requires that any position bound with NotControlBinding holds a
            // ControlNotCustomisableViewModel. Any other item throws a ClassCastException.
            val viewModel = config.items[position] as ControlNotCustomisableViewModel
            binding.titleText.text = viewModel.title.get()
            // A new adapter and layout manager are created on every bind, so a recycled holder
            // drops the previous nested list.
            val builder = BindingAdapter.Builder<ControlItemViewModel>()
            builder.layoutRes = R.layout.contrl_not_customisable_item
            val adapter = BindingAdapter(builder)
            binding.notControlList.layoutManager = LinearLayoutManager(context)
            binding.notControlList.adapter = adapter
            adapter.builder.setObservableItems(viewModel.items)
            // The whole range from 0 to the item count is announced as inserted into the new
            // adapter.
            adapter.notifyItemRangeInserted(0, viewModel.items.size)
            val lp = binding.bottomView.layoutParams
            Log.d("resources.navBarHeight","height:${context.resources.getScreenHeight()},hasNavBar:${context.resources.getNavBarHeight()}")
            // The bottom view's height changes only when its layout params are ConstraintLayout
            // params.
            if (lp is ConstraintLayout.LayoutParams) {
                val dp30 = DisplayUtils.dpToPxRounded(context, 30f)
                val screenHeight = context.resources.getScreenHeight()
                // The bottom view's height is the screen height, but never below
                // DisplayUtils.dpToPxRounded(context, 30f). A 2400 px screen gives 2400.
                lp.height = if (screenHeight < dp30) dp30 else screenHeight
                binding.bottomView.requestLayout()
            }
            // Pending bindings are applied immediately, so the row has its final content before it
            // is drawn.
            binding.executePendingBindings()
        }
    }
}
