/*
 * Binds one LightOption row for an InflatingAdapter. It hands the option to the row's data binding
 * and paints the color view with the option's value, used as a packed color int. It also wires the
 * row's click to an AlveRiaColorClickListener that carries the dialog, the option and the dialog's
 * binding.
 */
package app.alveria

import adapter.InflatingAdapter
import com.taltato.ear.one.core.protocol.entity.LightOption
import com.taltato.ear.one.light.SetAlveRiaDialog
import app.databinding2.LightOptionBinding
import app.databinding2.SetAlveRiaBindingBase

class LightOptionBinder(val dialog: SetAlveRiaDialog, val binding: SetAlveRiaBindingBase) : Function3<InflatingAdapter<LightOption, LightOptionBinding>, InflatingAdapter.ItemViewHolder<LightOptionBinding>, LightOption, Unit> {
    override fun invoke(inflatingAdapter: InflatingAdapter<LightOption, LightOptionBinding>, itemViewHolder: InflatingAdapter.ItemViewHolder<LightOptionBinding>, lightOption: LightOption) {
        (itemViewHolder.binding as LightOptionBinding).setItemOption(lightOption)
        (itemViewHolder.binding as LightOptionBinding).colorView.setBackgroundColor(lightOption.value)
        // A new listener is set on every bind, so a reused holder always clicks through with its
        // current option.
        itemViewHolder.itemView.setOnClickListener(AlveRiaColorClickListener(dialog, lightOption, binding))
    }
}
