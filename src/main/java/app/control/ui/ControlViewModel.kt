/*
 * Loads gesture settings from the connected device, splits them into enabled and pending lists,
 * and writes the user's edited choices back. The init block registers this view model as a
 * listener on the connected device and then calls getGestureData and refreshImages. Device replies
 * arrive in onDataReceived, which rebuilds keyItems and pendingItems. refreshControls and
 * sendGestureCommand write on the IO dispatcher and update item selection on the main thread only
 * when the repository reports success. onGestureInput keeps a prefix-matched input string that can
 * change stored preferences and the earbud images.
 */
package app.control.ui

import android.app.Application
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import adapter.ItemType
import app.data.AppPreferences
import app.device3.DeviceCache
import com.taltato.ear.one.R
import com.taltato.telrolio.control.entity.ControlConfigurationEntity
import com.taltato.telrolio.control.entity.ControlConfigurationEntity.Operation
import com.taltato.protocol.model.Message
import telrolio.control.BaseControlViewModel
import telrolio.control.ControlItemViewModel
import telrolio.control.ControlNotCustomisableViewModel
import telrolio.control.DialogItemViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.spp.BaseSppProtocol

class ControlViewModel(application: Application) : BaseControlViewModel(application) {
    val mApplication: Application = application
    /**
     * Every device read and write goes through this object. If getConnectedDevice returns null, no
     * listener is added and onDataReceived is never called.
     */
    var mControlRepository: BaseSppProtocol = BaseSppProtocol(null, null)

    /**
     * Set to true only by onGestureInput. Nothing in this class sets it back to false.
     */
    val leftEnabled = MutableLiveData<Boolean?>(false)
    val rightEnabled = MutableLiveData<Boolean?>(false)

    /**
     * Holds the input collected so far, and only while it is still a prefix of one of the two
     * sequences in onGestureInput.
     */
    var mGestureCommand: String = ""

    /**
     * The property initializers above run first, so mControlRepository already exists when the
     * listener is added here.
     */
    init {
        mControlRepository.getConnectedDevice()?.addListener(this)
        getGestureData(false)
        refreshImages()
    }

    /**
     * Only operations whose gesture is in this array are shown on this page. onDataReceived drops
     * all others.
     */
    companion object {
        // 本页面处理的手势类型
        val gestureCodes = intArrayOf(3, 7)
    }

    // 提交当前的手势设置
    override fun refreshControls() {
        // 设置按键
        val keyList: ArrayList<Operation> = arrayListOf()
        // Only ControlItemViewModel entries that have a non-null operation and a VISIBLE
        // enabledState are sent.
        for (item in keyItems) {
            if (item is ControlItemViewModel) {
                val operation = item.operation ?: continue

                if (item.enabledState.get() != View.VISIBLE) {
                    continue
                }
                val operate = operation.copy()
                operate.operation = item.operationCode
                keyList.add(operate)
            }
        }

        // Pending items go into the same list, so a single write covers both sections.
        for (item in pendingItems) {
            if (item is ControlItemViewModel) {
                val operation = item.operation ?: continue
                if (item.enabledState.get() != View.VISIBLE) {
                    continue
                }
                val operate = operation.copy()
                operate.operation = item.operationCode
                keyList.add(operate)
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            val success = mControlRepository.resetGestureData(keyList)

            withContext(Dispatchers.Main) {
                // On failure nothing is updated: items keep their edited operationCode, while
                // item.operation still holds the previous value.
                if (success) {
                    for (item in keyItems) {
                        if (item is ControlItemViewModel && item.enabledState.get() == View.VISIBLE) {
                            item.operation?.operation = item.operationCode
                            // 更新UI的选择状态
                            item.children.forEach {
                                // Marks as selected exactly the children whose operationCode
                                // equals the item's current operationCode.
                                it.setSelected(item.operationCode == it.operationCode)
                            }
                            item.applyOperation(item.operationCode, mApplication)
                        }
                    }
                    for (item in pendingItems) {
                        if (item is ControlItemViewModel && item.enabledState.get() == View.VISIBLE) {
                            item.operation?.operation = item.operationCode
                            // 更新UI的选择状态
                            item.children.forEach {
                                it.setSelected(item.operationCode == it.operationCode)
                            }
                            item.applyOperation(item.operationCode, mApplication)
                        }
                    }
                    resultEvent.postValue(Pair(4, false))
                }
            }
        }
    }

    // 发送特殊动作手势指令
    override fun sendGestureCommand(item: ControlItemViewModel, dialogItem: DialogItemViewModel) {
        // If item.operation is null, only the super call runs and no write is made.
        super.sendGestureCommand(item, dialogItem)

        item.operation?.let {
            viewModelScope.launch(Dispatchers.IO) {
                val success = mControlRepository.setGestureData(it, dialogItem.operationCode)

                withContext(Dispatchers.Main) {
                    if (success) {
                        // The child is selected only after the device confirms the write.
                        item.selectChild(mApplication, dialogItem)
                    }
                }
            }
        }
    }

    /**
     * Returns null for a null operation. Otherwise it builds an item with the same device and
     * button, and the last two constructor arguments fixed at 2 and 2.
     */
    fun leftGestureItem(operation: Operation?): GestureOptionBuilder? {
        operation?.apply {
            return GestureOptionBuilder(Operation(device, button, 2, 2), mApplication)
        } ?: return null
    }

    /**
     * Same as leftGestureItem, but with 0 and 0xff as the last two arguments.
     */
    fun rightGestureItem(operation: Operation?): GestureOptionBuilder? {
        operation?.apply {
            return GestureOptionBuilder(Operation(device, button, 0, 0xff), mApplication)
        } ?: return null
    }

    // 累积输入序列，匹配到隐藏指令时开启彩蛋
    fun onGestureInput(s: String) {
        // A wrong character discards the whole input, not just that character. For example, "01"
        // plus "1" gives "011", which matches neither sequence, so the input resets to "".
        mGestureCommand += s

        mGestureCommand = if ("0100011011111".startsWith(mGestureCommand) ||
            "10111100000010110".startsWith(mGestureCommand)
        ) {
            mGestureCommand
        } else {
            ""
        }

        // After a full match the string stays as it is, and the next character makes it too long
        // for either sequence, so it resets. The first sequence only ever sets eggLight to true,
        // while the second flips eggImage each time.
        if (mGestureCommand == "0100011011111") {
            AppPreferences.eggLight = true
            leftEnabled.postValue(true)
        } else if (mGestureCommand == "10111100000010110") {
            AppPreferences.eggImage = !AppPreferences.eggImage
            rightEnabled.postValue(true)
            refreshImages()
        }
    }

    fun refreshImages() {
        // 设置耳机图片
        if (AppPreferences.eggImage) {
            // The fixed images are used regardless of the current model.
            leftImageRes.set(R.drawable.ear_zero_left_image)
            rightImageRes.set(R.drawable.ear_zero_right_image)
        } else {
            // If no cached device matches the current model, the default drawables are used.
            val (leftImage, rightImage) = DeviceCache.findDeviceByModelId(AppPreferences.currentModel)?.run {
                Pair(leftImage, rightImage)
            } ?: Pair(R.drawable.ear_default_left, R.drawable.ear_default_right)
            leftImageRes.set(leftImage)
            rightImageRes.set(rightImage)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the listener added in init.
        mControlRepository.getConnectedDevice()?.removeListener(this)
    }

    override fun onDataReceived(command: Int, data: Message) {
        when (command) {
            // Only this command is handled. Every other command is ignored.
            49176 -> {
                val keyList = ObservableArrayList<ItemType>()
                val pendingList = ObservableArrayList<ItemType>()

                var unratifiedGesture: Operation? = null
                var ratifiedGesture: Operation? = null

                val gesturesResponse = data.payloadAs(ControlConfigurationEntity::class.java)
                // If the payload or its operations list is null, both lists stay empty.
                gesturesResponse?.operations?.let { list ->
                    for (operation in list) {
                        if (operation.gesture in gestureCodes) {
                            val item = GestureOptionBuilder(operation, mApplication)

                            // ratifiedGesture and unratifiedGesture each end up holding the last
                            // matching operation in response order. The non-customisable children
                            // are built from those operations.
                            if (item.isEnabled.get() == true) {
                                ratifiedGesture = operation
                                keyList.add(item)
                            } else {
                                unratifiedGesture = operation
                                pendingList.add(item)
                            }
                        }
                    }
                }
                // An empty list leaves the previous keyItems in place rather than clearing them.
                if (keyList.isNotEmpty()) {
                    // 追加不可自定义的按键项
                    val children: ArrayList<ControlItemViewModel> = arrayListOf()
                    // ratifiedGesture is non-null whenever keyList is non-empty, so both builders
                    // return items and the row gets two children.
                    leftGestureItem(ratifiedGesture)?.let {
                        children.add(it)
                    }
                    rightGestureItem(ratifiedGesture)?.let {
                        children.add(it)
                    }
                    keyList.add(ControlNotCustomisableViewModel(children,mApplication))
                    keyItems = keyList
                }
                if (pendingList.isNotEmpty()) {
                    // 追加不可自定义的按键项
                    val children: ArrayList<ControlItemViewModel> = arrayListOf()
                    leftGestureItem(unratifiedGesture)?.let {
                        children.add(it)
                    }
                    rightGestureItem(unratifiedGesture)?.let {
                        children.add(it)
                    }
                    pendingList.add(ControlNotCustomisableViewModel(children,mApplication))
                    pendingItems = pendingList
                }

                // Posted after every response to this command, including one that yields no items.
                resultEvent.postValue(Pair(1, hasUnassignedKeys()))
            }
            else -> {}
        }
    }
}
