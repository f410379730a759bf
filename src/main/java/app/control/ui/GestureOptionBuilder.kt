/*
 * Builds the display state of one gesture's control item. onConfigure branches on the Operation's
 * gesture and fills the inherited fields: key text, name suffix, selection, enabledState, progress
 * and operationCode. For gestures 3 and 7 it also fills children with one DialogItemViewModel per
 * choice, selected when its id equals the configured operation. getOperationLabel is
 * getActionLabel except that id 1 maps to a no-extra-action string with 0. Gestures other than 0,
 * 2, 3 and 7 leave every field untouched.
 */
package app.control.ui

import android.content.Context
import app.text.DisplayUtils
import com.taltato.ear.one.R
import com.taltato.telrolio.control.entity.ControlConfigurationEntity.Operation
import app.databinding.ClockSource
import telrolio.control.ControlItemViewModel
import telrolio.control.DialogItemViewModel

class GestureOptionBuilder(operation: Operation, context: Context) : ControlItemViewModel(operation, context) {
    override fun onConfigure(operation: Operation, context: Context) {
        when (operation.gesture) {
            0 -> {
                updateKeyText(getActionLabel(operation.operation, context).first)
                isSelected.set(false)
                enabledState.set(8)
                progress.set(0.65f)
            }
            2 -> {
                val actionRight = getActionLabel(3, context)
                val current = getActionLabel(operation.operation, context)
                // The label of action 3 is prefixed with a newline so it follows the name as a
                // separate line.
                nameSuffix.set("\n" + actionRight.first)
                updateKeyText(current.first)
                isSelected.set(false)
                enabledState.set(8)
                progress.set(0.65f)
            }
            3 -> {
                updateKeyText(getActionLabel(operation.operation, context).first)
                operationCode = 9
                for (i in TRIPLE_TAP_OPTIONS.indices) {
                    val id = TRIPLE_TAP_OPTIONS[i]
                    val model = DialogItemViewModel(id, getActionLabel(id, context))
                    model.setSelected(operation.operation == id)
                    children.add(model)
                }
                // With firmware at least 86, option 11 goes in at index 2, giving the order 8, 9,
                // 11, 1.
                if (ClockSource.isVersionAtLeast(ClockSource.firmwareVersion, 86)) {
                    val model = DialogItemViewModel(11, getActionLabel(11, context))
                    model.setSelected(operation.operation == 11)
                    children.add(2, model)
                }
            }
            7 -> {
                val actionRight = getOperationLabel(4, context)
                nameSuffix.set("\n" + actionRight.first)
                updateKeyText(getOperationLabel(operation.operation, context).first)
                operationCode = 10
                // Here option 1 is labelled through getOperationLabel, so it shows the
                // no-extra-action text.
                for (i in LONG_PRESS_OPTIONS.indices) {
                    val id = LONG_PRESS_OPTIONS[i]
                    val model = DialogItemViewModel(id, getOperationLabel(id, context))
                    model.setSelected(operation.operation == id)
                    children.add(model)
                }
                // Option 4 is always appended last, disabled and unselected, whatever the
                // configured operation is.
                val option = DialogItemViewModel(4, getActionLabel(4, context))
                option.enabledLive.value = false
                option.setSelected(false)
                children.add(option)
            }
        }
    }

    fun getOperationLabel(operation: Int, context: Context): Pair<String, Int> {
        return if (operation == 1) {
            Pair(DisplayUtils.getLocalizedResources(context).getString(R.string.control_no_extra_action), 0)
        } else {
            getActionLabel(operation, context)
        }
    }

    companion object {
        /**
         * Choice ids listed for gesture 3, in display order.
         */
        @JvmField
        val TRIPLE_TAP_OPTIONS = intArrayOf(8, 9, 1)

        /**
         * Choice ids listed for gesture 7, before the trailing disabled option 4.
         */
        @JvmField
        val LONG_PRESS_OPTIONS = intArrayOf(10, 1)
    }
}
