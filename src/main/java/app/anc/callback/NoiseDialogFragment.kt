package app.anc.callback

import app.databinding.CheckBoxGroupBinding
import app.ui2.BaseDialogFragment
import app.ui2.ViewConfig
import app.ui3.ClickDispatcher
import app.ui3.DialogActionClickListener
import com.taltato.ear.base.R
import telrolio.control.ControlItemViewModel
import telrolio.control.DialogItemViewModel

/**
 * The three-option dialog of a gesture's noise-control setting. A tapped option is offered to
 * viewModel; when it refuses, the option's checkbox is switched back.
 */
class NoiseDialogFragment(
    @JvmField val deviceAddress: DialogItemViewModel,
    @JvmField val deviceModelId: ControlItemViewModel,
    @JvmField val viewModel: Callback
) : BaseDialogFragment<CheckBoxGroupBinding>() {

    /**
     * Decides each option; true when the choice is taken.
     */
    interface Callback {
        fun onFirstOptionClick(dialogItem: DialogItemViewModel, item: ControlItemViewModel): Boolean

        fun onSecondOptionClick(dialogItem: DialogItemViewModel, item: ControlItemViewModel): Boolean

        fun onThirdOptionClick(dialogItem: DialogItemViewModel, item: ControlItemViewModel): Boolean
    }

    override fun configureContent(config: ViewConfig) {
        config.layoutRes = R.layout.os_control_noise_dialog
        // Layout variable ids: 5 the control item, 7 the dialog item.
        config.addBinding(5, deviceModelId)
        config.addBinding(7, deviceAddress)
    }

    override fun onBind(binding: CheckBoxGroupBinding) {
        binding.firstCheckBox.setOnClickListener {
            if (!viewModel.onFirstOptionClick(deviceAddress, deviceModelId)) {
                binding.firstCheckBox.isChecked = !binding.firstCheckBox.isChecked
            }
        }
        binding.secondCheckBox.setOnClickListener(DialogActionClickListener(this, 6))
        binding.thirdCheckBox.setOnClickListener(ClickDispatcher(this, 7))
    }

    /**
     * Dismisses the dialog; with allowStateLoss it also goes when the state is already saved.
     */
    fun close(allowStateLoss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
