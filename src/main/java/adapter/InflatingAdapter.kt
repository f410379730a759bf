/*
 * Adapts a list to a RecyclerView by inflating each row through a supplied binding factory. It
 * then hands the adapter, holder and item to an optional onBind callback. The secondary
 * constructor turns a layout id into that factory via InflateFunction, which calls
 * DataBindingUtil.inflate. When onBind is null, rows are inflated but nothing is bound.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class InflatingAdapter<T, B : ViewDataBinding>(
    val inflater: (LayoutInflater, ViewGroup, Boolean) -> B,
    list: List<T>,
    val onBind: ((adapter: InflatingAdapter<T, B>, holder: ItemViewHolder<B>, item: T) -> Unit)?
) : RecyclerView.Adapter<InflatingAdapter.ItemViewHolder<B>>() {
    constructor(layoutRes: Int, list: List<T>,
                onBind: ((adapter: InflatingAdapter<T, B>, holder: ItemViewHolder<B>, item: T) -> Unit)?)
            : this(InflateFunction(layoutRes), list, onBind)


    class ItemViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.getRoot())

    /**
     * An ArrayList argument is used as is, so the caller's later changes show through once the
     * adapter is notified. Any other List is copied once here.
     */
    val items = list as? ArrayList<T> ?: ArrayList(list)

    override fun onBindViewHolder(holder: ItemViewHolder<B>, position: Int) {
        onBind?.invoke(this, holder, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<B> {
        val context = parent.getContext()
        val inflater = LayoutInflater.from(context)
        // Passes false for attachToRoot because RecyclerView attaches the row view itself.
        val binding = this.inflater(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class InflateFunction<B : ViewDataBinding>(private val layoutRes: Int)
        : (LayoutInflater, ViewGroup, Boolean) -> B {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToViewGroup: Boolean): B {
            return DataBindingUtil.inflate<B>(inflater, layoutRes, parent, attachToViewGroup, null)
        }
    }

}
