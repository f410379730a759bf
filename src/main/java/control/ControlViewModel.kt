/*
 * Shows and edits the gesture controls of a connected earbud device, keeping two item lists,
 * keyItems for enabled operations and pendingItems for the rest, in step with writes made through
 * one protocol helper. Construction registers this object as a listener on the connected device
 * and calls getGestureData(false); onDataReceived then rebuilds the lists from a configuration
 * payload. Every device write runs on the IO dispatcher, and the in-memory operation codes,
 * selections and enabled flags change on Main only after the helper reports success. resultEvent
 * tells the screen the outcome as a numeric code plus a flag. The listener is removed again in
 * onCleared.
 */
package control

import adapter.ItemType
import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope
import app.bigdata.EventLogger
import app.data.AppPreferences
import app.protocol.JalreRioSppProtocol
import com.taltato.telrolio.control.entity.ControlConfigurationEntity
import com.taltato.telrolio.control.entity.ControlConfigurationEntity.Operation
import com.taltato.protocol.model.Message
import telrolio.control.BaseControlViewModel
import telrolio.control.ControlItemViewModel
import telrolio.control.ControlNotCustomisableViewModel
import telrolio.control.DialogItemViewModel
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tws.device.TwsDevice

class ControlViewModel(context: Application) : BaseControlViewModel(context) {
    private val application: Application = context

    /**
     * Every device read and write in this class goes through this helper instance.
     */
    private var controlHelper: JalreRioSppProtocol = JalreRioSppProtocol()

    init {
        // When no device is connected, no listener is added and this object gets no onDataReceived
        // calls from a device.
        val device: TwsDevice? = controlHelper.getConnectedDevice()
        device?.addListener(this)
        getGestureData(false)
    }

    /**
     * Collects, from both lists, each ControlItemViewModel whose enabledState is exactly 0 and
     * sends them to the device in one resetGestureData call; items whose state is null or non-zero
     * are skipped. Only when the call returns true are those items synced and (4, false) posted;
     * on failure nothing is emitted.
     */
    override fun refreshControls() {
        // The helper is captured in a local before the coroutine starts, so the IO work uses this
        // reference.
        val operationHelper = controlHelper
        val resetList = arrayListOf<Operation>()
        keyItems.forEach { keyItem ->
            val model = keyItem as? ControlItemViewModel ?: return@forEach
            val operation = model.operation ?: return@forEach
            val value = model.enabledState.get()
            if (value == null || value != 0) return@forEach
            // The copy carries the item's operationCode, so the model's own Operation stays
            // unchanged until the device accepts the reset. For example, an operation holding 5
            // with operationCode 2 is sent as 2, and syncGestureItem writes 2 into the model only
            // after success.
            val clone = operation.copy().also {
                it.operation = model.operationCode
            }
            resetList.add(clone)
        }
        pendingItems.forEach { pendingItem ->
            val model = pendingItem as? ControlItemViewModel ?: return@forEach
            val operation = model.operation ?: return@forEach
            val value = model.enabledState.get()
            if (value == null || value != 0) return@forEach
            val clone = operation.copy().also {
                it.operation = model.operationCode
            }
            resetList.add(clone)
        }
        viewModelScope.launch(Dispatchers.IO) {
            val bl = operationHelper.resetGestureData(resetList)
            withContext(Dispatchers.Main) {
                if (bl) {
                    keyItems.forEach { keyItem ->
                        if (keyItem is ControlItemViewModel) {
                            syncGestureItem(this@ControlViewModel, keyItem)
                        }
                    }
                    pendingItems.forEach { pendingItem ->
                        if (pendingItem is ControlItemViewModel) {
                            syncGestureItem(this@ControlViewModel, pendingItem)
                        }
                    }
                    resultEvent.value = Pair(
                        4,
                        false
                    )
                }
            }
        }
    }


    /**
     * Any code other than 49176 is ignored.
     */
    override fun onDataReceived(code: Int, data: Message) {
        // control configuration message
        if (code == 49176) {
            val keyOperationList = ObservableArrayList<ItemType>()
            val pendingOperationList = ObservableArrayList<ItemType>()
            val configurationEntity =
                data.payloadAs(ControlConfigurationEntity::class.java)
            val keyOps = mutableListOf<Operation>()
            val customisableKeyOps = mutableListOf<Operation>()
            // Only operations whose gesture is in GESTURE_IDS become items: enabled ones go to the
            // key list, the others to the pending list. A null payload or operation list leaves
            // both new lists empty.
            configurationEntity?.operations?.forEach {
                if (ControlViewModel.GESTURE_IDS.contains(it.gesture)) {
                    val itemType = ControlOperationItemsViewModel(it, application)
                    val value = itemType.isEnabled.get()
                    if (value != null && value == true) {
                        keyOperationList.add(itemType)
                        keyOps.add(it)
                        return@forEach
                    }
                    pendingOperationList.add(itemType)
                    customisableKeyOps.add(it)
                }
            }
            // Each non-empty list gets one extra ControlNotCustomisableViewModel at its end,
            // wrapping an item built from the last operation added to that group. An empty group
            // does not replace the current list, so the previous items stay shown.
            if (keyOperationList.isNotEmpty()) {
                val items = arrayListOf<ControlItemViewModel>()
                createItemViewModel(keyOps.last())?.also {
                    items.add(it)
                }
                keyOperationList.add(ControlNotCustomisableViewModel(items, application))
                keyItems = keyOperationList
            }
            if (pendingOperationList.isNotEmpty()) {
                val items = arrayListOf<ControlItemViewModel>()
                createItemViewModel(customisableKeyOps.last())?.also {
                    items.add(it)
                }
                pendingOperationList.add(ControlNotCustomisableViewModel(items, application))
                pendingItems = pendingOperationList
            }
            // Posted after every such message, even when neither list was replaced.
            resultEvent.value = Pair(
                1,
                hasUnassignedKeys()
            )
        }
    }

    /**
     * The change is logged before the write, so it is recorded even when the device rejects it. A
     * null operation on the item stops the call before logging.
     */
    override fun sendGestureCommand(item: ControlItemViewModel, dialogItem: DialogItemViewModel) {
        val operationHelper = controlHelper
        val preOperation = item.operation
        if (preOperation == null) return
        val deviceSn = preOperation.device
        val gesture = preOperation.gesture
        EventLogger.instance.logControlChange(
            deviceSn,
            preOperation.button,
            gesture,
            dialogItem.operationCode,
            isCustomMode
        )

        viewModelScope.launch(Dispatchers.IO) {
            val dialogMatch = dialogItem.accepts(preOperation.operation)
            val newMatch = dialogItem.accepts(dialogItem.operationCode)
            // An enabled item looks in pendingItems and a disabled one in keyItems; the success
            // branch below uses the reverse choice.
            val list = if (item.isEnabled.get() == true) {
                pendingItems
            } else {
                keyItems
            }
            // When the dialog accepts the chosen code but not the item's current one, the code to
            // write is replaced by the current code of a same-gesture item in that list that the
            // dialog accepts. The last such item wins, and with no match the chosen code is kept.
            if (newMatch && !dialogMatch) {
                list.forEach {
                    if (it is ControlItemViewModel) {
                        val newItemOperation = it.operation ?: return@forEach
                        if (preOperation.gesture != newItemOperation.gesture) return@forEach
                        val targetOperation = it.operation
                        if (targetOperation != null) {
                            if (dialogItem.accepts(targetOperation.operation)) {
                                dialogItem.operationCode = targetOperation.operation
                            }
                        }
                    }
                }
            }
            val updateResult =
                operationHelper.setGestureData(preOperation, dialogItem.operationCode)
            withContext(Dispatchers.Main) {
                if (updateResult) {
                    val enabled = item.isEnabled.get() == true
                    // Choosing one of the codes 10, 20, 22 or 21 enables this dialog item. Any
                    // other code disables every child with one of those four codes in the item's
                    // own group.
                    when (dialogItem.operationCode) {
                        10, 20, 22, 21 -> {
                            dialogItem.enabledLive.value = true
                        }
                        else -> {
                            val sublist = if (enabled) {
                                keyItems
                            } else {
                                pendingItems
                            }
                            sublist.forEach { sublistItem ->
                                if (sublistItem is ControlOperationItemsViewModel) {
                                    sublistItem.children.forEach { child ->
                                        when (child.operationCode) {
                                            10, 20, 22, 21 -> {
                                                child.enabledLive.value = false
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Runs only after a successful write, after the enabled flags are set.
                    item.selectChild(application, dialogItem)
                }
            }
        }
    }

    /**
     * Returns null for a null operation. Otherwise it builds a fresh Operation with the same
     * device and button, and 1 and 2 as its last two arguments, so the source operation is not
     * shared.
     */
    private fun createItemViewModel(operation: Operation?): ControlOperationItemsViewModel? {
        return if (operation == null) null
        else {
            ControlOperationItemsViewModel(
                Operation(operation.device, operation.button, 1, 2),
                application
            )
        }
    }


    /**
     * A value of 0 or a model without an operation does nothing.
     */
    fun setAncGestureData(
        viewModel: ControlOperationItemsViewModel,
        value: Int,
        dialogItemViewModel: DialogItemViewModel
    ) {
        if (value == 0) return
        val usedEarOperation = viewModel.operation
        usedEarOperation ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val updateResult = controlHelper.setGestureData(usedEarOperation, value)
            // The list is chosen even when the write failed, but the return below stops before it
            // is used.
            val items = withContext(Dispatchers.Main) {
                if (updateResult) {
                    usedEarOperation.operation = value
                    dialogItemViewModel.operationCode = value
                    dialogItemViewModel.selectOperation(value, false)
                }
                if (viewModel.isEnabled.get() == true) pendingItems else keyItems
            }
            if (!updateResult) return@launch
            // Device writes run on the IO dispatcher, and state updates are moved back to Main.
            // The other ear's operation for the same gesture is written only after this ear was
            // accepted and when its current code matches this dialog item.
            items.forEach {
                if (it is ControlItemViewModel) {
                    val oppositeOperation = it.operation ?: return@forEach
                    if (usedEarOperation.gesture != oppositeOperation.gesture) return@forEach
                    val oppositeEarOperation = it.operation
                    if (oppositeEarOperation != null) {
                        if (dialogItemViewModel.accepts(oppositeEarOperation.operation)) {
                            val updateOppositeEarResult = controlHelper.setGestureData(
                                oppositeEarOperation,
                                value
                            )
                            if (updateOppositeEarResult) {
                                withContext(Dispatchers.Main) {
                                    // The other ear's operation and children change only inside
                                    // this loop, so if the device accepted the write but no child
                                    // is accepted by the dialog, the in-memory code stays as it
                                    // was.
                                    it.children.forEach { child ->
                                        if (dialogItemViewModel.accepts(child.operationCode)) {
                                            oppositeEarOperation.operation = value
                                            child.operationCode = value
                                            child.selectOperation(value, false)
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
        // The listener registered in init is removed.
        val device: TwsDevice? = controlHelper.getConnectedDevice()
        device?.removeListener(this)
    }


    companion object {
        /**
         * Filters the configuration in onDataReceived. Gestures 7 and 9 also get their own child
         * handling in syncGestureItem.
         */
        val GESTURE_IDS = intArrayOf(
            1,
            2,
            3,
            7,
            9
        )

        /**
         * Acts only on items whose enabledState is exactly 0. It copies operationCode into the
         * item's operation, updates child selection by gesture, then applies the code. For gesture
         * 7, a child with code 10, 20, 22 or 21 takes its selection from selectOperation's result,
         * and any other child is selected when its code matches and then disabled. For gesture 9,
         * every child is selected when its code matches and then disabled. Other gestures only
         * update selection.
         */
        fun syncGestureItem(
            controlViewModel: ControlViewModel,
            model: ControlItemViewModel
        ) {
            Objects.requireNonNull(controlViewModel)
            val value = model.enabledState.get()
            value ?: return
            if (value != 0) return
            model.operation?.operation = model.operationCode
            val iterator: Iterator<DialogItemViewModel>
            when (model.operation?.gesture) {
                7 -> {
                    iterator = model.children.iterator()
                    while (iterator.hasNext()) {
                        val child = iterator.next()
                        child.setSelected(model.operationCode == child.operationCode)
                        val operationCode = child.operationCode
                        if (operationCode == 10 || operationCode == 20
                            || operationCode == 22 || operationCode == 21
                        ) {
                            child.setSelected(child.selectOperation(model.operationCode, true))
                        } else {
                            child.setSelected(model.operationCode == operationCode)
                            child.enabledLive.value = false
                        }
                    }
                }
                9 -> {
                    iterator = model.children.iterator()
                    while (iterator.hasNext()) {
                        val child = iterator.next()
                        child.setSelected(model.operationCode == child.operationCode)
                        child.enabledLive.value = false
                    }
                }
                else -> {
                    iterator = model.children.iterator()
                    while (iterator.hasNext()) {
                        val child = iterator.next()
                        child.setSelected(model.operationCode == child.operationCode)
                    }
                }
            }
            // The companion can read the private application field because it belongs to the same
            // class.
            model.applyOperation(model.operationCode, controlViewModel.application)
        }

    }

}
