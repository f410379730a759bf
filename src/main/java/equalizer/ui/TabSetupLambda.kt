/*
 * Rebuilds the personalised dialog's tab row from a MimiSettingsSnapshot. Each true flag adds one
 * tab with a fixed tag and icon and shows its label: presetActive gives tag 0, locked gives 1 and
 * ready gives 2. addTab inflates a single-image item, tags the tab, wires its touch and click
 * listeners, and selects it when the view model's mode equals that tag. The dialog height is
 * reapplied afterwards on both paths.
 */
package equalizer.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.taltato.ear.two.R
import com.taltato.ear.two.equalizer.PersonalisedSoundDialog
import app.binding.PersonalisedSoundDialogBinding
import app.binding.SingleImageBinding
import app.click.DialogActionClickListener
import mimi.MimiSettingsSnapshot

internal class TabSetupLambda(
    private val dialog: PersonalisedSoundDialog,
    private val binding: PersonalisedSoundDialogBinding,
    private val activity: Activity
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val state = obj as MimiSettingsSnapshot?
        val vm = dialog.personalisedViewModel
        if (state != null) {
            // busy is the inverse of noPreset.
            vm?.isBusy?.set(!state.noPreset)
            // Tabs are cleared only when a snapshot is present; a null snapshot hides the labels
            // but leaves the existing tabs.
            binding.tabLayout.removeAllTabs()
            if (state.presetActive) {
                binding.labelThird.visibility = View.VISIBLE
                addTab(
                    binding,
                    0,
                    R.drawable.personalised_softer,
                    vm?.modeLiveData?.value == 0,
                    ConsumeTouchListener.CONSUME_FIRST,
                    DialogActionClickListener(dialog, 9)
                )
            } else {
                binding.labelThird.visibility = View.GONE
            }
            if (state.locked) {
                binding.labelFirst.visibility = View.VISIBLE
                addTab(
                    binding,
                    1,
                    R.drawable.personalised_recommend,
                    vm?.modeLiveData?.value == 1,
                    ConsumeTouchListener.CONSUME_FIRST,
                    PersonalisedSoundDialogClickListener(dialog, 0)
                )
            } else {
                binding.labelFirst.visibility = View.GONE
            }
            if (state.ready) {
                binding.labelSecond.visibility = View.VISIBLE
                addTab(
                    binding,
                    2,
                    R.drawable.personalised_richer,
                    vm?.modeLiveData?.value == 2,
                    ConsumeTouchListener.CONSUME_SECOND,
                    PersonalisedSoundDialogClickListener(dialog, 1)
                )
            } else {
                binding.labelSecond.visibility = View.GONE
            }
        } else {
            binding.labelThird.visibility = View.GONE
            binding.labelFirst.visibility = View.GONE
            binding.labelSecond.visibility = View.GONE
            vm?.isBusy?.set(false)
        }
        dialog.applyHeight(-2)
    }

    private fun addTab(
        binding: PersonalisedSoundDialogBinding,
        tag: Int,
        icon: Int,
        isSelected: Boolean,
        touchListener: View.OnTouchListener,
        onClick: View.OnClickListener
    ) {
        // Inflated with no parent and without attaching, because the tab layout takes ownership of
        // the view through setCustomView.
        val item = androidx.databinding.DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.ear_two_personalised_item,
            null,
            false,
            null
        ) as SingleImageBinding
        val tab = binding.tabLayout.newTab()
        // The tag lets TabSelectLambda find this tab by mode later.
        tab.setTag(tag)
        tab.setCustomView(item.getRoot())
        // The touch listener goes on the tab's own view, while clicks are handled by the custom
        // item root.
        tab.view.setOnTouchListener(touchListener)
        item.image.setImageResource(icon)
        item.getRoot().setOnClickListener(onClick)
        // Passing isSelected selects the tab as it is inserted.
        binding.tabLayout.addTab(tab, isSelected)
    }
}
