/*
 * Click action for a light option. It updates the selection flags in the dialog's view model,
 * redraws the light list, and then calls the dialog's dismiss callback if one is set.
 */
package app.alveria

import com.taltato.ear.one.core.protocol.entity.LightOption
import com.taltato.ear.one.light.SetAlveRiaDialog
import app.databinding2.SetAlveRiaBindingBase

class LightOptionSelectAction(val dialog: SetAlveRiaDialog, val binding: SetAlveRiaBindingBase, val currentOption: LightOption) : () -> Unit {
    override fun invoke() {
        val viewModel = dialog.lightViewModel
        // Only the option with the clicked color stays selected
        for (option in viewModel.lightOptions) {
            // Options are matched by color, not by identity, so every option sharing the clicked
            // color ends up selected.
            option.isSelected = option.color == currentOption.color
        }
        val adapter = binding.lightList.adapter
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        }
        // Runs only after the flags and list are updated.
        dialog.dismissCallback?.invoke()
    }
}
