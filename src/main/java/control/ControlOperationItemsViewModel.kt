/*
 * Builds one gesture row and its dialog options from an operation entity. onConfigure sets the key
 * text from the operation's label, then fills the suffix, operationCode and a DialogItemViewModel
 * per option id according to the gesture. The option matching the current operation is marked
 * selected, and the device value then sets isEnabled. selectChild later marks the tapped option as
 * the only one selected and hands its id to applyOperation.
 */
package control

import android.content.Context
import com.taltato.telrolio.control.entity.ControlConfigurationEntity
import telrolio.control.ControlItemViewModel
import telrolio.control.DialogItemViewModel

class ControlOperationItemsViewModel(operation: ControlConfigurationEntity.Operation, context: Context) : ControlItemViewModel(operation, context) {
    override fun onConfigure(operation: ControlConfigurationEntity.Operation, context: Context) {
        // Clearing first means configuring the same row twice does not duplicate its options.
        children.clear()
        val label = getActionLabel(operation.operation, context)
        updateKeyText(label.first)

        when (operation.gesture) {
            // Gesture 1 builds no options, so children stays empty and operationCode is not
            // assigned here.
            1 -> {
                val suffixLabel = getActionLabel(3, context)
                progress.set(0.65f)
                nameSuffix.set("\n${suffixLabel.first}")
                updateKeyText(label.first)
                isSelected.set(true)
                enabledState.set(8)
            }
            // Gesture 2 reuses the gesture-3 ids plus a disabled, never-preselected entry for id
            // 4. For example, current operation 9 selects only the second entry.
            2 -> {
                val ancExtendLabel = getActionLabel(4, context)
                nameSuffix.set("\n${ancExtendLabel.first}")
                updateKeyText(label.first)
                isSelected.set(true)

                // Gesture 2 shares gesture 3's option ids but sets a different operationCode.
                operationCode = 9

                for (tmpAction in GESTURE_3_OPTION_IDS) {
                    val tmpDialogItemViewModel = DialogItemViewModel(
                            tmpAction,
                            getActionLabel(tmpAction, context)
                    )
                    tmpDialogItemViewModel.setSelected(operation.operation == tmpAction)
                    children.add(tmpDialogItemViewModel)
                }

                // The id-4 entry is appended last and disabled through enabledLive, so it shows
                // but reads as inactive.
                val tmpDialogItemViewModel = DialogItemViewModel(
                        4,
                        getActionLabel(4, context)
                )

                tmpDialogItemViewModel.enabledLive.value = false

                tmpDialogItemViewModel.setSelected(false)
                children.add(tmpDialogItemViewModel)

            }
            3 -> {
                operationCode = 8
                for (tmpAction in GESTURE_3_OPTION_IDS) {
                    val tmpDialogItemViewModel = DialogItemViewModel(
                            tmpAction,
                            getActionLabel(tmpAction, context)
                    )
                    tmpDialogItemViewModel.setSelected(operation.operation == tmpAction)
                    children.add(tmpDialogItemViewModel)
                }
            }
            7 -> {
                operationCode = 22
                for (tmpAction in GESTURE_7_OPTION_IDS) {
                    val tmpDialogItemViewModel =
                            DialogItemViewModel(tmpAction, getActionLabel(tmpAction, context))
                    // Only id 10 takes its selection from selectOperation with the current
                    // operation; every other id is selected on plain equality.
                    if (tmpAction == 10) {
                        tmpDialogItemViewModel.setSelected(tmpDialogItemViewModel.selectOperation(operation.operation, true))
                        children.add(tmpDialogItemViewModel)
                    } else {
                        tmpDialogItemViewModel.setSelected(operation.operation == tmpAction)
                        children.add(tmpDialogItemViewModel)
                    }
                }
            }
            9 -> {
                operationCode = 1
                for (tmpAction in GESTURE_9_OPTION_IDS) {
                    val tmpDialogItemViewModel = DialogItemViewModel(
                            tmpAction,
                            getActionLabel(tmpAction, context)
                    )
                    if (tmpAction == 10) {
                        tmpDialogItemViewModel.setSelected(tmpDialogItemViewModel.selectOperation(operation.operation, true))
                        children.add(tmpDialogItemViewModel)
                    } else {
                        tmpDialogItemViewModel.setSelected(operation.operation == tmpAction)
                        children.add(tmpDialogItemViewModel)
                    }
                }
            }
        }

        // Any device value other than 2 or 3 leaves isEnabled as it was.
        when (operation.device) {
            2 -> {
                isEnabled.set(true)
            }
            3 -> {
                isEnabled.set(false)
            }
        }
    }

    /**
     * Matching uses ==, so a view model not held in children leaves every child deselected, yet
     * its id is still applied.
     */
    override fun selectChild(context: Context, itemViewModel: DialogItemViewModel) {
        for (item in children) {
            item.setSelected(itemViewModel == item)
        }
        val selectItemId = itemViewModel.id
        // The return value is discarded here; the call is made with false, unlike the true used
        // during configuration.
        itemViewModel.selectOperation(selectItemId, false)
        applyOperation(selectItemId, context)
    }

    companion object {

        @JvmField
        val GESTURE_3_OPTION_IDS = intArrayOf(8, 9, 11)

        @JvmField
        val GESTURE_7_OPTION_IDS = intArrayOf(10, 18, 19, 11)

        @JvmField
        val GESTURE_9_OPTION_IDS = intArrayOf(10, 18, 19, 11, 1)
    }
}
