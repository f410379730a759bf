/*
 * Renders a list of ItemType objects whose reported types select the layout and per-type
 * data-binding variables. A position's type passes through mapViewType, and the mapped value then
 * goes through mapLayoutId. The result is inflated directly as a layout resource. Binding looks up
 * the VariableBuilder registered for the mapped type, sets its extras, the item and itemState, and
 * always executes pending bindings. Subclasses can change the type or layout mapping by overriding
 * the two open map functions or bindHolder.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui2.ViewConfig

open class MultiTypeAdapter(
        val config: ItemBuilder
) : RecyclerView.Adapter<MultiTypeAdapter.MultiViewHolder<out ViewDataBinding>>() {

    class MultiViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.getRoot())

    class ItemBuilder {
        var items = ObservableArrayList<ItemType>()
        var bindingsByType = HashMap<Int, VariableBuilder>()
        var layoutsByType = HashMap<Int, Int>()

        fun putLayout(type: Int, layoutId: Int): ItemBuilder {
            layoutsByType.put(type, layoutId)
            return this
        }

        class VariableBuilder : ViewConfig() {
            var variableId: Int = 7
            var itemVariableId: Int = 4
            var itemState: Any = Any()

            override fun addBinding(varId: Int, value: Any): ViewConfig {
                this.bindingValues.add(varId to value)
                return this
            }
        }

        fun addType(type: Int): ItemBuilder {
            // Replaces any builder already registered for this type with an empty one, which drops
            // its extras.
            bindingsByType[type] = VariableBuilder()
            return this;
        }

        fun putType(type: Int, builder: VariableBuilder): ItemBuilder {
            bindingsByType[type] = builder
            return this
        }
    }

    override fun getItemCount(): Int {
        return config.items.size
    }

    open fun mapViewType(type: Int): Int {
        return type
    }

    open fun mapLayoutId(layoutId: Int): Int {
        return layoutId
    }

    override fun getItemViewType(position: Int): Int {
        return config.items[position].getItemViewType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiViewHolder<out ViewDataBinding> {
        // With no overrides, an item whose type is a layout id L inflates L unchanged, so the type
        // value itself must be a valid layout resource.
        val viewType = mapViewType(viewType)
        val layoutRes = mapLayoutId(viewType)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutRes, parent, false, null)
        return MultiViewHolder(binding)
    }

    open fun bindHolder(holder: MultiViewHolder<out ViewDataBinding>, position: Int) {
        val viewType = mapViewType(config.items[position].getItemViewType())
        val bindings = config.bindingsByType[viewType]
        // A type with no registered VariableBuilder gets an inflated but unbound row; only pending
        // bindings are executed for it.
        if (bindings != null) {
            for (bindingValue in bindings.bindingValues) {
                holder.binding.setVariable(bindingValue.first, bindingValue.second)
            }
            holder.binding.setVariable(bindings.variableId, config.items[position])
            holder.binding.setVariable(bindings.itemVariableId, bindings.itemState)
        }
        holder.binding.executePendingBindings()
    }

    override fun onBindViewHolder(holder: MultiViewHolder<out ViewDataBinding>, position: Int) {
        bindHolder(holder, position)
    }

    /**
     * Shares the given list rather than copying it, and redraws every row through
     * notifyDataSetChanged.
     */
    fun setItems(list: ObservableArrayList<ItemType>) {
        config.items = list
        notifyDataSetChanged()
    }
}
