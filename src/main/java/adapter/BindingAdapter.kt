/*
 * Drives a RecyclerView from a Builder that holds the item list, one layout resource and
 * data-binding variable ids. Each row inflates builder.layoutRes through DataBindingUtil. On bind,
 * the row receives every extra variable, then the item under variableId and the shared extraState
 * under itemVariableId, followed by executePendingBindings. The adapter reads builder.items on
 * every call, and the builder's setters trigger no notify call themselves.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui2.ViewConfig

class BindingAdapter<V>(
        val builder: Builder<V>
) : RecyclerView.Adapter<BindingAdapter.BindingViewHolder<out ViewDataBinding>>() {

    class BindingViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.getRoot())
    class Builder<V> : ViewConfig() {

        var items = ObservableArrayList<V>()
        /**
         * The defaults 7 and 4 are data-binding variable ids. The item is set under variableId and
         * extraState under itemVariableId.
         */
        var variableId: Int = 7
        var itemVariableId: Int = 4
        var extraState: Any = Any()

        fun addExtra(variableId: Int, value: Any): Builder<V> {
            // Extras are appended to the inherited bindingValues and applied in order. If the same
            // id is added twice, both entries are kept and the later one wins at bind time.
            bindingValues.add(variableId to value)
            return this
        }

        fun setItems(list: List<V>): Builder<V> {
            // Copies into a fresh ObservableArrayList, so later changes to the passed list are not
            // seen. setObservableItems instead shares the caller's list.
            this.items = ObservableArrayList()
            this.items.addAll(list)
            return this
        }

        fun setObservableItems(list: ObservableArrayList<V>): Builder<V> {
            this.items = list
            return this
        }

        override fun addBinding(varId: Int, value: Any): ViewConfig {
            addExtra(varId, value)
            return this
        }
    }

    override fun getItemCount(): Int {
        return builder.items.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
        holder.apply {
            for (bindingValue in builder.bindingValues) {
                binding.setVariable(bindingValue.first, bindingValue.second)
            }
            // The item and extraState are set after the extras, so they override any extra
            // registered under the same id.
            binding.setVariable(builder.variableId, builder.items[position])
            binding.setVariable(builder.itemVariableId, builder.extraState)
            // Applies the bindings immediately instead of on the next frame, so a recycled row
            // does not briefly show its previous item.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<out ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), builder.layoutRes, parent, false, null)
        return BindingViewHolder(binding)
    }
}
