/*
 * Keeps the gesture control list in step with the connected ear device. Each control configuration
 * the device reports is turned into GestureOperationItem rows, split between keyItems and
 * pendingItems. Single changes and a reset to defaults are sent back to the device. Those sends
 * run on Dispatchers.IO, and rows are updated on Main only after the device accepts. Results go
 * out through resultEvent as (code, flag) pairs: 1 after a configuration arrives and 4 after an
 * accepted reset.
 */
package app.ear.control

import android.app.Application
import adapter.ItemType
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope
import app.bigdata.EventLogger
import app.data.AppPreferences
import com.taltato.telrolio.control.entity.ControlConfigurationEntity
import com.taltato.protocol.model.Message
import device.pairing.EarProductDevice
import telrolio.control.BaseControlViewModel
import telrolio.control.ControlItemViewModel
import telrolio.control.ControlNotCustomisableViewModel
import telrolio.control.DialogItemViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ControlViewModel(private val application: Application) : BaseControlViewModel(application) {
    /**
     * This is the one access point for the device: the connected-device lookup plus the gesture
     * send and reset calls.
     */
    var controlService: EarProductDevice = EarProductDevice()

    init {
        val connectedDevice = controlService.getConnectedDevice()
        // Only a device connected at construction gets this model as a listener; if none is
        // connected, registration is skipped.
        connectedDevice?.addListener(this)
        getGestureData(false)
    }

    /**
     * The requested change is logged first and then sent off the main thread. The row selects the
     * chosen dialog option only if the device accepts, so a rejected send leaves the old choice
     * checked. A null operation is neither logged nor sent.
     */
    override fun sendGestureCommand(
        controlItemViewModel: ControlItemViewModel,
        dialogItemViewModel: DialogItemViewModel
    ) {
        val operation = controlItemViewModel.operation
        if (operation != null) {
            EventLogger.instance.logControlChange(
                operation.device, operation.button,
                operation.gesture, dialogItemViewModel.operationCode, false
            )
            viewModelScope.launch(Dispatchers.IO) {
                val accepted =
                    controlService.setGestureData(operation, dialogItemViewModel.operationCode)
                withContext(Dispatchers.Main) {
                    if (accepted) {
                        controlItemViewModel.selectChild(application, dialogItemViewModel)
                    }
                }
            }
        }
    }

    /**
     * Restores the default operationCode on every row whose enabledState is 0, in both groups.
     * Copies carrying the default are sent first, so the live operations stay unchanged unless the
     * device accepts. Example: a row whose operation is 11 and whose operationCode is 9 sends a
     * copy with 9. Gesture 1 rows set enabledState to 8 in GestureOperationItem, so they are never
     * included.
     */
    override fun refreshControls() {
        val arrayList = ArrayList<ControlConfigurationEntity.Operation>()
        val keyIterator: MutableIterator<ItemType> = keyItems.iterator()
        while (keyIterator.hasNext()) {
            val itemType = keyIterator.next()
            if (itemType is ControlItemViewModel) {
                val operation = itemType.operation
                if (operation != null) {
                    val enabledState = itemType.enabledState.get()
                    if (enabledState != null && enabledState == 0) {
                        val copy = operation.copy()
                        copy.operation = itemType.operationCode
                        arrayList.add(copy)
                    }
                }
            }
        }
        // The same filter runs over pendingItems, and both groups go into one list and one device
        // call.
        val pendingIterator = pendingItems.iterator()
        while (pendingIterator.hasNext()) {
            val itemType = pendingIterator.next()
            if (itemType is ControlItemViewModel) {
                val operation = itemType.operation
                if (operation != null) {
                    val enabledState = itemType.enabledState.get()
                    if (enabledState != null && enabledState == 0) {
                        val copy = operation.copy()
                        copy.operation = itemType.operationCode
                        arrayList.add(copy)
                    }
                }
            }
        }
        // With no matching rows the list is empty, but resetGestureData is still called.
        viewModelScope.launch(Dispatchers.IO) {
            val accepted = controlService.resetGestureData(arrayList)
            withContext(Dispatchers.Main) {
                // A rejected reset changes nothing on screen and posts no resultEvent.
                if (accepted) {
                    val resetKeyIterator = keyItems.iterator()
                    while (resetKeyIterator.hasNext()) {
                        val itemType = resetKeyIterator.next()
                        if (itemType is ControlItemViewModel) {
                            val enabledState = itemType.enabledState.get()
                            if (enabledState != null && enabledState == 0) {
                                val operation = itemType.operation
                                if (operation != null) {
                                    operation.operation = itemType.operationCode
                                }
                                // Re-checks the children so that only options equal to the default
                                // stay checked; if no child has that code, none is checked.
                                for (dialogItemViewModel in itemType.children) {
                                    dialogItemViewModel.isChecked = itemType.operationCode == dialogItemViewModel.operationCode
                                }
                                itemType.applyOperation(itemType.operationCode, application)
                            }
                        }
                    }
                    val resetPendingIterator = pendingItems.iterator()
                    while (resetPendingIterator.hasNext()) {
                        val itemType = resetPendingIterator.next()
                        if (itemType is ControlItemViewModel) {
                            val enabledState = itemType.enabledState.get()
                            if (enabledState != null && enabledState == 0) {
                                val operation = itemType.operation
                                if (operation != null) {
                                    operation.operation = itemType.operationCode
                                }
                                for (dialogItemViewModel in itemType.children) {
                                    dialogItemViewModel.isChecked = itemType.operationCode == dialogItemViewModel.operationCode
                                }
                                itemType.applyOperation(itemType.operationCode, application)
                            }
                        }
                    }
                    // Posted only after an accepted reset, once both groups have been updated.
                    resultEvent.value = Pair<Int, Boolean>(4, false)
                }
            }
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // The listener registered in init is removed.
        val connectedDevice = controlService.getConnectedDevice()
        connectedDevice?.removeListener(this)
    }

    /**
     * Rebuilds both groups from scratch on each configuration message. Only gestures in
     * GESTURE_IDS become rows: enabled ones go to keyItems and the rest to pendingItems. Each
     * non-empty group gets a trailing ControlNotCustomisableViewModel. A group that comes out
     * empty leaves the previous list in place, and code 1 with hasUnassignedKeys() is posted even
     * when the payload has no operations.
     */
    override fun onDataReceived(command: Int, message: Message) {
        // Control configuration reported by the device
        if (command == 49176) {
            val controlConfigurationEntity =
                message.payloadAs(ControlConfigurationEntity::class.java)
            // These locals shadow the inherited lists, which is why the assignments below go
            // through super.
            val keyItems = ObservableArrayList<ItemType>()
            val pendingItems = ObservableArrayList<ItemType>()
            // Each of these keeps the last operation seen in its group; only that one feeds
            // buildGestureItem for the group's trailing entry.
            var enabledOperation: ControlConfigurationEntity.Operation? = null
            var pendingOperation: ControlConfigurationEntity.Operation? = null
            val operations = controlConfigurationEntity?.operations
            if (operations != null) {
                for (operation in operations) {
                    if (ControlViewModel.GESTURE_IDS.contains(operation.gesture)) {
                        val controlItemViewModel = GestureOperationItem(
                            operation, application
                        )
                        if (controlItemViewModel.isEnabled.get() == true) {
                            keyItems.add(controlItemViewModel)
                            enabledOperation = operation
                        } else {
                            pendingItems.add(controlItemViewModel)
                            pendingOperation = operation
                        }
                    }
                }
            }
            if (!keyItems.isEmpty()) {
                val arr = ArrayList<ControlItemViewModel>()
                val gestureOperationItem = buildGestureItem(enabledOperation)
                if (gestureOperationItem != null) {
                    arr.add(gestureOperationItem)
                }
                keyItems.add(ControlNotCustomisableViewModel(arr, application))
                super.keyItems = keyItems
            }
            if (!pendingItems.isEmpty()) {
                val arr = ArrayList<ControlItemViewModel>()
                val gestureOperationItem = buildGestureItem(pendingOperation)
                if (gestureOperationItem != null) {
                    arr.add(gestureOperationItem)
                }
                pendingItems.add(ControlNotCustomisableViewModel(arr, application))
                super.pendingItems = pendingItems
            }
            resultEvent.value = Pair<Int, Boolean>(1, this.hasUnassignedKeys())
        }
    }

    /**
     * Copies only the device and button from the given operation; the other two Operation
     * arguments are fixed at 1 and 2. A null operation returns null, and the caller then wraps an
     * empty list.
     */
    fun buildGestureItem(operation: ControlConfigurationEntity.Operation?): GestureOperationItem? {
        if (operation != null) {
            return GestureOperationItem(
                ControlConfigurationEntity.Operation(
                    operation.device,
                    operation.button, 1, 2
                ), application
            )
        }
        return null
    }

    companion object {
        /**
         * These are exactly the gestures that have a branch in GestureOperationItem.onConfigure;
         * onDataReceived drops operations with any other gesture.
         */
        val GESTURE_IDS: IntArray = intArrayOf(1, 2, 3, 7, 9)
    }
}
