/*
 * Keeps gesture-to-operation bindings for a connected device in sync with the device. On creation
 * it registers as a listener on the connected device and calls getGestureData(false). A reply with
 * message 49176 is split by enabled flag into keyItems and pendingItems. sendGestureCommand,
 * setAncGestureData and refreshControls write through the repository on the IO dispatcher, then
 * update view models on the Main dispatcher only when the write reports success.
 */
package app.control

import android.app.Application
import adapter.ItemType
import androidx.databinding.ObservableArrayList
import app.bigdata.EventLogger
import androidx.lifecycle.viewModelScope
import command.AddCommand
import com.taltato.telrolio.control.entity.ControlConfigurationEntity
import com.taltato.protocol.model.Message
import telrolio.control.BaseControlViewModel
import telrolio.control.ControlItemViewModel
import telrolio.control.DialogItemViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ControlViewModel(private val application: Application) : BaseControlViewModel(application) {

    var repository: AddCommand = AddCommand()

    /**
     * Builds the reset batch from both lists. A ControlItemViewModel adds a copy of its operation,
     * with operation replaced by its own operationCode, only when operation is non-null and
     * enabledState is 0. Copies leave the items' own operations untouched until the reset
     * succeeds.
     */
    override fun refreshControls() {
        val operations = arrayListOf<ControlConfigurationEntity.Operation>()
        keyItems.forEach {
            if (it is ControlItemViewModel) {
                it.operation?.let { operation ->
                    if (it.enabledState.get() == 0) {
                        operations.add(operation.copy(operation = it.operationCode))
                    }
                }
            }
        }
        pendingItems.forEach {
            if (it is ControlItemViewModel) {
                it.operation?.let { operation ->
                    if (it.enabledState.get() == 0) {
                        operations.add(operation.copy(operation = it.operationCode))
                    }
                }
            }
        }
        // If resetGestureData returns false, no selection changes and no event is posted.
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.resetGestureData(operations)
            withContext(Dispatchers.Main) {
                if (result) {
                    keyItems.forEach {
                        if (it is ControlItemViewModel) {
                            applyGestureSelection(this@ControlViewModel, it)
                        }
                    }
                    pendingItems.forEach {
                        if (it is ControlItemViewModel) {
                            applyGestureSelection(this@ControlViewModel, it)
                        }
                    }

                    // The first value of the pair tags the outcome for resultEvent observers;
                    // onDataReceived posts on the same channel with tag 1.
                    resultEvent.postValue(Pair(4, false))
                }
            }
        }
    }

    companion object {

        /**
         * onDataReceived drops any received operation whose gesture is outside this set.
         */
        val GESTURE_IDS = intArrayOf(1, 2, 3, 7, 8, 9)

        /**
         * Writes the item's operationCode into its operation and aligns the children with it.
         * Under gesture 7, children coded 10, 20, 21 or 22 take their selection from
         * selectOperation with force = true; other children are selected only on an exact code
         * match and get enabledLive false. Under gestures 8 and 9, every child is matched by code
         * and disabled. Under other gestures only selection changes. Example: parent code 20 under
         * gesture 7 leaves a child coded 5 unselected and disabled.
         */
        fun applyGestureSelection(
            viewModel: ControlViewModel,
            controlItemViewModel: ControlItemViewModel
        ) {
            if (controlItemViewModel.enabledState.get() != 0) {
                return
            }
            // With a null operation this write is skipped and the gesture is null, so the else
            // branch handles the children.
            controlItemViewModel.operation?.operation = controlItemViewModel.operationCode
            when (controlItemViewModel.operation?.gesture) {
                7 -> {
                    for (subItemViewModel in controlItemViewModel.children) {
                        subItemViewModel.setSelected(controlItemViewModel.operationCode == subItemViewModel.operationCode)
                        when (subItemViewModel.operationCode) {
                            10, 20, 22, 21 -> {
                                subItemViewModel.setSelected(
                                    subItemViewModel.selectOperation(
                                        controlItemViewModel.operationCode,
                                        force = true
                                    )
                                )
                            }

                            else -> {
                                subItemViewModel.setSelected(controlItemViewModel.operationCode == subItemViewModel.operationCode)
                                subItemViewModel.enabledLive.value = false
                            }
                        }
                    }
                }

                8, 9 -> {
                    for (subItemViewModel in controlItemViewModel.children) {
                        subItemViewModel.setSelected(controlItemViewModel.operationCode == subItemViewModel.operationCode)
                        subItemViewModel.enabledLive.value = false
                    }
                }

                else -> {
                    for (subItemViewModel in controlItemViewModel.children) {
                        subItemViewModel.setSelected(controlItemViewModel.operationCode == subItemViewModel.operationCode)
                    }
                }
            }
            controlItemViewModel.applyOperation(
                controlItemViewModel.operationCode,
                viewModel.application
            )
        }
    }

    /**
     * When getConnectedDevice returns null, no listener is added. The listener is added before the
     * request, so the reply can reach onDataReceived.
     */
    init {
        repository.getConnectedDevice()?.addListener(this@ControlViewModel)
        getGestureData(false)
    }

    /**
     * Logs first, then on IO may replace target.operationCode before writing. The replacement
     * happens only when target accepts its own code but not the item's current operation. Each
     * ControlItemViewModel with the same gesture whose operation target accepts then overwrites
     * the code, so the last match wins.
     */
    override fun sendGestureCommand(item: ControlItemViewModel, target: DialogItemViewModel) {
        val operation = item.operation ?: return
        EventLogger.instance.logControlChange(
            operation.device,
            operation.button,
            operation.gesture,
            target.operationCode,
            isCustomMode
        )
        viewModelScope.launch(Dispatchers.IO) {
            val accept = target.accepts(operation.operation)
            val result = item.isEnabled.get() == true
            var exchange = target.accepts(target.operationCode)
            val items = if (result) pendingItems else keyItems
            if (exchange && !accept) {
                items.forEach {
                    if (it is ControlItemViewModel) {
                        val other = it.operation
                        if (other != null) {
                            if (operation.gesture == other.gesture) {
                                val sub = it.operation
                                if (sub != null && target.accepts(sub.operation)) {
                                    target.operationCode = sub.operation
                                }
                            }
                        }
                    }
                }
            }
            val status = repository.setGestureData(operation, target.operationCode)
            withContext(Dispatchers.Main) {
                if (status) {
                    // A code of 10, 20, 21 or 22 enables the target. Any other code disables
                    // children with those codes in every GestureOperationViewModel of keyItems, or
                    // of pendingItems when the item is not enabled.
                    when (target.operationCode) {
                        10, 20, 22, 21 -> target.enabledLive.value = true

                        else -> {
                            val targets = if (item.isEnabled.get() == true) keyItems else pendingItems
                            targets.forEach {
                                if (it is GestureOperationViewModel) {
                                    it.children.forEach {
                                        when (it.operationCode) {
                                            10, 20, 22, 21 -> it.enabledLive.value = false
                                        }
                                    }
                                }
                            }
                        }
                    }
                    item.selectChild(this@ControlViewModel.application, target)
                }
            }
        }
    }

    /**
     * Returns at once for code 0 or a missing operation. Otherwise writes the code and, on
     * success, stores it in the gesture and the target.
     */
    fun setAncGestureData(
        item: GestureOperationViewModel,
        operationCode: Int,
        target: DialogItemViewModel
    ) {
        if (operationCode == 0) return
        val gesture = item.operation ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.setGestureData(gesture, operationCode)
            withContext(Dispatchers.Main) {
                if (result) {
                    gesture.operation = operationCode
                    target.operationCode = operationCode
                    target.selectOperation(operationCode, force = false)
                }
            }
            // Runs on IO whether or not the first write succeeded. Each ControlItemViewModel
            // sharing the gesture, whose operation target accepts, gets its own write, awaited in
            // turn.
            val targets = if (item.isEnabled.get() == true) pendingItems else keyItems
            targets.forEach {
                if (it is ControlItemViewModel) {
                    val sub = it.operation
                    if (sub != null && gesture.gesture == sub.gesture) {
                        val operation = it.operation
                        if (operation != null && target.accepts(operation.operation)) {
                            val success = repository.setGestureData(operation, operationCode)
                            if (success) {
                                withContext(Dispatchers.Main) {
                                    it.children.forEach {
                                        if (target.accepts(it.operationCode)) {
                                            // Set once per accepted child; stays unchanged when
                                            // the target accepts none of the children.
                                            operation.operation = operationCode
                                            it.operationCode = operationCode
                                            it.selectOperation(operationCode, force = false)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The listener added in init is removed.
        repository.getConnectedDevice()?.removeListener(this)
    }

    /**
     * Handles only message 49176. Example: three operations in GESTURE_IDS, one of them enabled,
     * become one keyItem and two pendingItems. A list is replaced only when its new version is
     * non-empty, so an empty or unparsable payload keeps both old lists. The event with tag 1 is
     * still posted.
     */
    override fun onDataReceived(message: Int, payload: Message) {
        when (message) {
            49176 -> {
                val enabledItems = ObservableArrayList<ItemType>()
                val disabledItems = ObservableArrayList<ItemType>()
                payload.payloadAs(ControlConfigurationEntity::class.java)?.operations?.let { operations ->
                    for (operation in operations) {
                        if (GESTURE_IDS.contains(operation.gesture)) {
                            val model = GestureOperationViewModel(operation, application)
                            if (model.isEnabled.get() == true) {
                                enabledItems.add(model)
                            } else {
                                disabledItems.add(model)
                            }
                        }
                    }
                }

                if (enabledItems.isNotEmpty()) keyItems = enabledItems
                if (disabledItems.isNotEmpty()) pendingItems = disabledItems

                resultEvent.postValue(Pair(1, hasUnassignedKeys()))
            }

            else -> {}
        }
    }
}
