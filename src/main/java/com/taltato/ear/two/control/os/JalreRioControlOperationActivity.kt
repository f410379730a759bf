/*
 * Operation screen whose three option handlers each read their own value from the dialog item and
 * pass it with both items to ControlViewModel.setAncGestureData. Each handler returns whether that
 * value is non-zero. Item actions open a NoiseDialogFragment instead.
 */
package com.taltato.ear.two.control.os

import androidx.lifecycle.ViewModelProvider
import com.taltato.telrolio.os.control.ControlOperationActivity
import control.ControlOperationItemsViewModel
import control.ControlViewModel
import app.anc.callback.NoiseDialogFragment
import telrolio.control.BaseControlViewModel
import telrolio.control.ControlItemViewModel
import telrolio.control.DialogItemViewModel

class JalreRioControlOperationActivity : ControlOperationActivity() {

    override fun createViewModel(): BaseControlViewModel =
        ViewModelProvider(this)[ControlViewModel::class.java]


    override fun onFirstOptionClick(
        dialogItemViewModel: DialogItemViewModel,
        itemViewModel: ControlItemViewModel
    ): Boolean {
        val firstValue = dialogItemViewModel.firstValue()
        // If the view model is not a ControlViewModel, nothing is stored, but the return value
        // still depends on the value read. itemViewModel must be a ControlOperationItemsViewModel
        // here, or the cast throws.
        if (viewModel is ControlViewModel) {
            val vm = (viewModel as ControlViewModel)
            vm.setAncGestureData(
                itemViewModel as ControlOperationItemsViewModel,
                firstValue,
                dialogItemViewModel
            )
        }
        // For example, a firstValue of 0 is still passed to setAncGestureData, and the handler
        // returns false.
        return firstValue != 0
    }

    override fun onSecondOptionClick(
        dialogItemViewModel: DialogItemViewModel,
        itemViewModel: ControlItemViewModel
    ): Boolean {
        // Same flow as onFirstOptionClick, using the dialog item's second value.
        val secondValue = dialogItemViewModel.secondValue()
        if (viewModel is ControlViewModel) {
            val vm = (viewModel as ControlViewModel)
            vm.setAncGestureData(
                itemViewModel as ControlOperationItemsViewModel,
                secondValue,
                dialogItemViewModel
            )
        }

        // Same rule as onFirstOptionClick: 0 returns false.
        return secondValue != 0
    }

    override fun onThirdOptionClick(
        dialogItemViewModel: DialogItemViewModel,
        itemViewModel: ControlItemViewModel
    ): Boolean {
        // Same flow as onFirstOptionClick, using the dialog item's third value.
        val thirdValue = dialogItemViewModel.thirdValue()
        if (viewModel is ControlViewModel) {
            val vm = (viewModel as ControlViewModel)
            vm.setAncGestureData(
                itemViewModel as ControlOperationItemsViewModel,
                thirdValue,
                dialogItemViewModel
            )
        }
        // Same rule as onFirstOptionClick: 0 returns false.
        return thirdValue != 0
    }

    override fun onDialogItemAction(
        viewModel: DialogItemViewModel,
        itemViewModel: ControlItemViewModel,
    ) {
        // The dialog receives both items and this activity, and is shown under the tag
        // "set_noise_dialog".
        val dialog = NoiseDialogFragment(viewModel, itemViewModel, this)
        dialog.showDialog(supportFragmentManager, "set_noise_dialog")
    }
}
