/*
 * Turns one device control operation into a selectable row. The key text shows the label of the
 * current operation. operationCode holds the gesture's default, which refreshControls writes back
 * on reset. children lists the dialog choices with the current one checked. Which choices appear
 * depends on the gesture and, for gestures 7 and 9, on whether the device cached for
 * AppPreferences.selectDeviceMac supports ANC; a device missing from the cache is treated as not
 * supporting it.
 */
package app.ear.control

import android.content.Context
import app.data.AppPreferences
import app.device3.DeviceCache
import com.taltato.telrolio.control.entity.ControlConfigurationEntity
import telrolio.control.ControlItemViewModel
import telrolio.control.DialogItemViewModel

class GestureOperationItem(operation: ControlConfigurationEntity.Operation, context: Context) :
    ControlItemViewModel(operation, context) {
    override fun onConfigure(operation: ControlConfigurationEntity.Operation, context: Context) {
        val actionLabel = getActionLabel(operation.operation, context)
        updateKeyText(actionLabel.first)
        var options: IntArray
        when (operation.gesture) {
            // No choices are added here, and enabledState becomes 8, so refreshControls, which
            // only touches rows at 0, never resets this row; operationCode keeps whatever the base
            // class set.
            1 -> {
                val suffixLabel = getActionLabel(3, context)
                progress.set(0.65f)
                nameSuffix.set(StringBuilder().append('\n').append(suffixLabel.first).toString())
                updateKeyText(actionLabel.first)
                isSelected.set(true)
                enabledState.set(8)
            }
            2 -> {
                val suffixLabel = getActionLabel(4, context)
                nameSuffix.set(StringBuilder().append('\n').append(suffixLabel.first).toString())
                updateKeyText(actionLabel.first)
                isSelected.set(true)
                // Default is 9. The choices are 8, 9 and 11, followed by a 4 entry that has
                // enabledLive set to false but is still checked when the current operation is 4.
                operationCode = 9
                for (i in ANC_FULL_ONLY_OPTIONS) {
                    val dialogItem = DialogItemViewModel(i, getActionLabel(i, context))
                    dialogItem.isChecked = operation.operation == i
                    children.add(dialogItem)
                }
                val disabledItem = DialogItemViewModel(4, getActionLabel(4, context))
                disabledItem.enabledLive.value = false
                disabledItem.isChecked = operation.operation == 4
                children.add(disabledItem)
            }
            3 -> {
                // The same three choices as gesture 2 with default 8, but with no suffix and no 4
                // entry.
                operationCode = 8
                for (i in ANC_FULL_ONLY_OPTIONS) {
                    val dialogItem = DialogItemViewModel(i, getActionLabel(i, context))
                    // If the current operation is not among the choices, no child is checked.
                    dialogItem.isChecked = operation.operation == i
                    children.add(dialogItem)
                }
            }
            7 -> {
                val device = DeviceCache.getDeviceByMac(AppPreferences.selectDeviceMac)
                if (device != null && device.isSupportAnc()) {
                    operationCode = 10
                    options = ANC_SUPPORTED_OPTIONS
                    // 0..3 covers all four entries, giving choices 10, 18, 19 and 11 with default
                    // 10.
                    for (i in 0..3) {
                        val dialogItem = DialogItemViewModel(options.get(i), getActionLabel(options.get(i), context))
                        dialogItem.isChecked = operation.operation == options.get(i)
                        children.add(dialogItem)
                    }
                } else {
                    // Without ANC the default depends on which device the button belongs to
                    val i = operation.device
                    // Device 2 gets default 19 and device 3 gets 18; any other device keeps
                    // whatever operationCode the base class set.
                    if (i != 2) {
                        if (i == 3) {
                            operationCode = 18
                        }
                    } else {
                        operationCode = 19
                    }
                    options = NO_ANC_OPTIONS
                    for (i in 0..3) {
                        // Skipping 1 leaves three choices, 18, 19 and 11, unlike gesture 9, which
                        // keeps 1 in its no-ANC list.
                        if (options.get(i) != 1) {
                            val dialogItem = DialogItemViewModel(options.get(i), getActionLabel(options.get(i), context))
                            dialogItem.isChecked = operation.operation == options.get(i)
                            children.add(dialogItem)
                        }
                    }
                }
            }
            9 -> {
                // Default 1 is set before the branch and is a choice in both lists: five choices
                // with ANC support, four without.
                operationCode = 1
                val device = DeviceCache.getDeviceByMac(AppPreferences.selectDeviceMac)
                if (device != null && device.isSupportAnc()) {
                    for (i in ANC_ALL_OPTIONS) {
                        val dialogItem = DialogItemViewModel(i, getActionLabel(i, context))
                        dialogItem.isChecked = operation.operation == i
                        children.add(dialogItem)
                    }
                } else {
                    for (i in NO_ANC_OPTIONS) {
                        val dialogItem = DialogItemViewModel(i, getActionLabel(i, context))
                        dialogItem.isChecked = operation.operation == i
                        children.add(dialogItem)
                    }
                }
            }
        }
    }

    companion object {
        val ANC_ALL_OPTIONS = intArrayOf(10, 18, 19, 11, 1)
        val ANC_FULL_ONLY_OPTIONS = intArrayOf(8, 9, 11)
        val ANC_SUPPORTED_OPTIONS = intArrayOf(10, 18, 19, 11)
        val NO_ANC_OPTIONS = intArrayOf(1, 18, 19, 11)
    }
}
