/*
 * Represents one gesture slot, built from an Operation entity. The constructor copies the matching
 * gesture's title, image and icon from the cached device. A chosen dialog child writes its id into
 * that same Operation object and rebuilds keyText and detailText from getActionLabel. Because the
 * init block comes after every property, all fields are already set when it runs. Overrides of
 * onConfigure run inside this constructor, before a subclass's own properties are initialised.
 */
package telrolio.control

import adapter.ItemType
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import app.device3.DeviceCache
import app.data.AppPreferences
import app.text.DisplayUtils
import com.taltato.base.util.AppGlobals
import com.taltato.ear.base.R
import com.taltato.telrolio.control.entity.ControlConfigurationEntity.Operation

open class ControlItemViewModel(entity: Operation, mContext: Context) :
    ItemType {
    /**
     * This is the stored code that hasUnassignedKeys compares with operation.operation. It starts
     * at 0 and is not changed in this class.
     */
    var operationCode: Int=0

    /**
     * The second element of the pair is always 0. Codes 18 and 19 reuse the labels of 6 and 7, and
     * codes 20 to 22 reuse the label of 10. Any unlisted code, such as 5, gives an empty label.
     */
    fun getActionLabel(id: Int, mContext: Context): Pair<String, Int> {
        val res = DisplayUtils.getLocalizedResources(mContext)
        return when (id) {
            1 -> Pair(res.getString(R.string.control_no_action), 0)
            2 -> Pair(res.getString(R.string.control_play_pause), 0)
            3 -> Pair(res.getString(R.string.control_answer_hang_up), 0)
            4 -> Pair(res.getString(R.string.control_decline_incoming_call), 0)
            255 -> Pair(res.getString(R.string.control_volume_control), 0)
            6 -> Pair(res.getString(R.string.control_volume_up), 0)
            7 -> Pair(res.getString(R.string.control_volume_down), 0)
            8 -> Pair(res.getString(R.string.control_skip_back), 0)
            9 -> Pair(res.getString(R.string.control_skip_forward), 0)
            10 -> Pair(res.getString(R.string.anc_noise_control), 0)
            11 -> Pair(res.getString(R.string.control_voice_assistant), 0)
            18 -> Pair(res.getString(R.string.control_volume_up), 0)
            19 -> Pair(res.getString(R.string.control_volume_down), 0)
            20 -> Pair(res.getString(R.string.anc_noise_control), 0)
            21 -> Pair(res.getString(R.string.anc_noise_control), 0)
            22 -> Pair(res.getString(R.string.anc_noise_control), 0)
            else -> Pair("", 0)
        }
    }

    var gestureId: ObservableField<Int> = ObservableField(0)

    var iconRes: ObservableField<Int> = ObservableField(0)

    var title: ObservableField<String> = ObservableField("")

    var keyText: ObservableField<String> = ObservableField("")

    var detailText: ObservableField<String> = ObservableField("")

    var nameSuffix: ObservableField<String> = ObservableField("")

    var isSelected: ObservableField<Boolean> = ObservableField(false)

    var progress: ObservableFloat = ObservableFloat(1.0f)

    /**
     * View type 1 picks this item's layout from the adapter's layoutsByType. The non-customisable
     * section uses view type 2.
     */
    override fun getItemViewType(): Int {
        return 1
    }

    var isEnabled: ObservableField<Boolean> = ObservableField(true)

    var children = ObservableArrayList<DialogItemViewModel>()

    /**
     * This field refers to the entity passed in, so applyOperation changes that same object rather
     * than a copy.
     */
    var operation: Operation? = entity

    fun isDefault(): Boolean = enabledState.get() == 0

    fun updateKeyText(name: String) {
        // For example, title "Tap", name "Play" and suffix " L" give keyText "Play L" and
        // detailText "TapPlay L". Any newline in keyText is removed only for detailText.
        keyText.set("$name${nameSuffix.get()}")
        detailText.set("${title.get()}${keyText.get()?.replace("\n", "")}")
    }

    /**
     * operationCode is left as it is, so after this call hasUnassignedKeys compares the new op
     * against the old code.
     */
    fun applyOperation(op: Int, context: Context) {
        operation?.operation = op
        val (text, _) = getActionLabel(op, context)
        updateKeyText(text)
    }

    open fun onConfigure(operation: Operation, context: Context){

    }

    /**
     * Only the child equal to the chosen item stays checked, and every other child is unchecked
     * before the choice is applied.
     */
    open fun selectChild(context: Context, itemViewModel: DialogItemViewModel) {
        for (o in children) {
            o.isChecked = (itemViewModel == o)
        }
        applyOperation(itemViewModel.id,context)
    }

    var enabledState = ObservableField(0)
    val subtitle = ObservableField<String>("")
    val noiseSummary = ObservableField<String>("")

    init {
        // Device 2 is enabled and device 3 is disabled. Any other value keeps the default of true.
        when (entity.device) {
            2 -> {
                isEnabled.set(true)
            }
            3 -> {
                isEnabled.set(false)
            }
        }
        val gesture = entity.gesture
        // The enabled flag decides whether the matching gesture's summary or its alternateSummary
        // becomes the subtitle.
        val isCompatible = Pair(gesture, isEnabled.get() ?: false)
        // The first gesture whose id equals entity.gesture is used. With no cached device or no
        // match, the title and subtitle are empty and both resources are 0.
        val data = DeviceCache.getDeviceByMac(AppPreferences.selectDeviceMac)?.let { item ->
            item.gestureList.firstOrNull { it.gesture == isCompatible.first }?.let {
                val label = DisplayUtils.getLocalizedResources(mContext).getString(it.nameRes)
                Triple(Pair(label, if (isCompatible.second) it.summary else it.alternateSummary), it.gestureRes, it.iconRes)
            }
        } ?: Triple(Pair("", ""), 0, 0)
        title.set(data.first.first)
        gestureId.set(data.second)
        iconRes.set(data.third)
        subtitle.set(data.first.second)
        // onConfigure is called after the title, the gesture image, the icon and the subtitle are
        // set, so overrides can read them.
        onConfigure(entity,mContext)
        // noiseSummary is set only when AppGlobals.get() returns a value. It uses an empty device
        // name when no product matches the current model.
        AppGlobals.get()?.let {
            val modelId = DeviceCache.findProductByModelId(AppPreferences.currentModel)
            noiseSummary.set(it.getString(R.string.os_noise_mode_summary, title.get(), modelId?.deviceName ?: ""))
        }
    }
}
