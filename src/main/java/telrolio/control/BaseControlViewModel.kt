/*
 * Holds the observable state that a gesture-control screen binds to: earbud connection flags and
 * images, the key items, and the editing and save flags. selectItem enters edit mode and disables
 * saving. getGestureData sets the earbud images unless forced, then polls for the key
 * configuration on a GlobalScope coroutine. That polling only sends a request and watches
 * keyItems, so another path must fill that list. sendGestureCommand here only logs the change, and
 * subclasses supply refreshControls.
 */
package telrolio.control

import adapter.ItemType
import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.device3.BaseViewModel
import settings.AncSettingsRepository
import app.bigdata.EventLogger
import com.taltato.ear.base.R
import com.taltato.protocol.model.Message
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tws.device.TwsDevice.TwsDeviceListener

abstract class BaseControlViewModel(
    application: Application,
) : BaseViewModel(application), TwsDeviceListener {
    var isCustomMode = false
    var leftConnected: ObservableField<Boolean> = ObservableField(false)
    var rightConnected: ObservableField<Boolean> = ObservableField(false)
    var keyItems = ObservableArrayList<ItemType>()
    var pendingItems = ObservableArrayList<ItemType>()
    var resultEvent = MutableLiveData<Pair<Int, Boolean>>()
    var isEditing: ObservableField<Boolean> = ObservableField(false)
    var isSaveEnabled: ObservableField<Boolean> = ObservableField(true)
    var selectedItem = ObservableField<ControlItemViewModel>()
    var leftImageRes: ObservableField<Int?> = ObservableField(0)
    var rightImageRes: ObservableField<Int?> = ObservableField(0)
    fun selectItem(item: ControlItemViewModel) {
        selectedItem.set(item)
        isEditing.set(true)
        isSaveEnabled.set(false)
    }

    abstract fun refreshControls()
    /**
     * Sends a gesture request through the repository for the current device, if there is one, then
     * reports after the delay whether keyItems has been filled. It never fills the list itself.
     */
    private suspend fun getKeyConfiguration(): Boolean {
        val tD = currentDevice()
        if (tD != null) {
            AncSettingsRepository.gestureController(tD).send(true, null)
        }
        // The 1.5 s wait runs even when no device is present, so each failed attempt costs about
        // 1.5 s.
        delay(1500.toLong())
        return keyItems.isNotEmpty()
    }

    // True when a default-state item's selected operation differs from its stored one
    fun hasUnassignedKeys(): Boolean {
        for (i in keyItems) {
            if (i is ControlItemViewModel && i.enabledState.get() == 0) {
                // An item counts as unassigned when it has no operation or when operationCode
                // differs from operation.operation. For example, code 2 against operation 9
                // returns true.
                if (!(i.operation != null && i.operationCode == i.operation!!.operation)) return true
            }
        }
        // Pending items are checked by the same rule, so one unassigned item in either list is
        // enough.
        for (i in pendingItems) {
            if (i is ControlItemViewModel && i.enabledState.get() == 0) {
                if (!(i.operation != null && i.operationCode == i.operation!!.operation)) return true
            }
        }
        return false
    }
    /**
     * With force set to true, the earbud images keep their current values and only the key
     * configuration is requested again.
     */
    fun getGestureData(force: Boolean) {
        if (!force) {
            // Without device info, the default left and right drawables are used.
            val images = getDeviceInfo()?.run {
                Pair(leftImage, rightImage)
            } ?: Pair(R.drawable.ear_default_left, R.drawable.ear_default_right)
            // The existing ObservableField instances have their values set in place.
            leftImageRes.set(images.first)
            rightImageRes.set(images.second)
        }
        // Asks for the key configuration again, at most three more times, until items arrive
        GlobalScope.launch {
            var retries = 0
            // Trace: the first call fails with retries at 0, so retries becomes 1, then 2, then 3,
            // and the loop stops. That makes at most four calls, about 6 s in all.
            while (!getKeyConfiguration() && retries <= 2) {
                retries++
            }
        }
    }

    /**
     * The log pairs the old operation's device, button and gesture with the new item's id. Nothing
     * is sent to the device here, and nothing is logged when the selected item has no operation.
     */
    open fun sendGestureCommand(selectItemVM: ControlItemViewModel, newItemVM: DialogItemViewModel) {
        selectItemVM.operation?.run {
            EventLogger.instance.logControlChange(this.device, this.button, this.gesture, newItemVM.id, isCustomMode)
        }
    }

    override fun onDataReceived(command: Int, data: Message) {

    }
}
