/*
 * Specializes the telrolio ControlOperationActivity for dalnerel gesture dialogs. It supplies an
 * activity-scoped ControlViewModel. Each of the three option clicks reads the matching value from
 * the dialog item, stores it through setAncGestureData and returns whether that value is non-zero.
 * A dialog item action opens a NoiseDialogFragment instead.
 */
package com.taltato.dalnerel.control.os

import androidx.lifecycle.ViewModelProvider
import com.taltato.telrolio.os.control.ControlOperationActivity
import app.ui2.BaseDialogFragment
import app.databinding.CheckBoxGroupBinding
import app.control.ControlViewModel
import app.control.GestureOperationViewModel
import app.anc.callback.NoiseDialogFragment
import telrolio.control.BaseControlViewModel
import telrolio.control.ControlItemViewModel
import telrolio.control.DialogItemViewModel

/**
 * Operation page override for dalnerel gesture dialogs
 *
 */
class DalnerelControlOperationActivity : ControlOperationActivity() {

    /**
     * ViewModelProvider(this) scopes the model to this activity, so it is a separate instance from
     * the one in DalnerelControlActivity.
     */
    override fun createViewModel(): BaseControlViewModel {
        return ViewModelProvider(this).get(ControlViewModel::class.java)
    }

    override fun onFirstOptionClick(
        dialogItemViewModel: DialogItemViewModel,
        itemViewModel: ControlItemViewModel
    ): Boolean {
        // itemViewModel must be a GestureOperationViewModel, because the as cast below throws
        // ClassCastException otherwise. If viewModel is not a ControlViewModel, nothing is stored,
        // but the return value still reflects the option value.
        val primary = dialogItemViewModel.firstValue()
        if (viewModel is ControlViewModel) {
            (viewModel as ControlViewModel).setAncGestureData(
                itemViewModel as GestureOperationViewModel,
                primary,
                dialogItemViewModel
            )
        }
        // For example, a first value of 0 returns false and a value of 2 returns true.
        return primary != 0
    }

    override fun onSecondOptionClick(
        dialogItemViewModel: DialogItemViewModel,
        itemViewModel: ControlItemViewModel
    ): Boolean {
        // This is the same flow as the first option, but it uses secondValue.
        val secondary = dialogItemViewModel.secondValue()
        if (viewModel is ControlViewModel) {
            (viewModel as ControlViewModel).setAncGestureData(
                itemViewModel as GestureOperationViewModel,
                secondary,
                dialogItemViewModel
            )
        }
        return secondary != 0
    }

    override fun onThirdOptionClick(
        dialogItemViewModel: DialogItemViewModel,
        itemViewModel: ControlItemViewModel
    ): Boolean {
        // This is the same flow as the first option, but it uses thirdValue.
        val tertiary = dialogItemViewModel.thirdValue()
        if (viewModel is ControlViewModel) {
            (viewModel as ControlViewModel).setAncGestureData(
                itemViewModel as GestureOperationViewModel,
                tertiary,
                dialogItemViewModel
            )
        }
        return tertiary != 0
    }

    override fun onDialogItemAction(viewModel: DialogItemViewModel, itemViewModel: ControlItemViewModel) {
        // The fragment receives the dialog item, the control item and this activity, and it is
        // shown through the support fragment manager under the tag "set_noise_dialog".
        val fragment: BaseDialogFragment<CheckBoxGroupBinding> = NoiseDialogFragment(viewModel, itemViewModel, this)
        fragment.showDialog(this.getSupportFragmentManager(), "set_noise_dialog")
    }
}
