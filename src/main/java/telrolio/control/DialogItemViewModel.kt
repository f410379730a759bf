package telrolio.control

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

/**
 * One choice in a control item's option dialog: the operation id and its label. The owning
 * ControlItemViewModel keeps exactly the chosen child checked.
 */
class DialogItemViewModel(val id: Int, label: Pair<String, Int>) {
    @JvmField val label = ObservableField(label.first)

    @JvmField val checked = ObservableField(false)

    var isChecked: Boolean
        get() = checked.get() == true
        set(value) = checked.set(value)

    /** True for a plain choice: a tap on its row picks it and its tick shows; the noise control choice shows its options instead. */
    @JvmField val hidden = ObservableField(id !in NOISE_CONTROL_CODES)

    /** The noise control choice lists its three options under its label (on the system's page, behind its settings icon). */
    @JvmField val optionsVisible = ObservableField(id in NOISE_CONTROL_CODES)

    /** False greys the choice out; follows enabledLive. */
    @JvmField val enabled = ObservableField(true)

    /** The noise dialog's three options that the current code cycles through. */
    @JvmField val firstChecked = ObservableField(hasOption(id, 1))
    @JvmField val secondChecked = ObservableField(hasOption(id, 2))
    @JvmField val thirdChecked = ObservableField(hasOption(id, 4))

    /** The code this choice sends; starts as its id, the noise control choice takes the variant in use. */
    var operationCode = id
        set(value) {
            field = value
            firstChecked.set(hasOption(value, 1))
            secondChecked.set(hasOption(value, 2))
            thirdChecked.set(hasOption(value, 4))
        }

    /** False greys the choice out. */
    val enabledLive: MutableLiveData<Boolean> = object : MutableLiveData<Boolean>(true) {
        override fun setValue(value: Boolean?) {
            super.setValue(value)
            enabled.set(value)
        }
    }

    fun setSelected(selected: Boolean) {
        isChecked = selected
    }

    /** The noise control choice (10) stands for all its variants (10, 20, 21, 22); any other only for its own id. */
    fun accepts(op: Int): Boolean {
        return if (id in NOISE_CONTROL_CODES) op in NOISE_CONTROL_CODES else op == id
    }

    /** True when this choice stands for op; with force it also takes op as its code. */
    fun selectOperation(op: Int, force: Boolean): Boolean {
        val accepted = accepts(op)
        if (accepted && force) operationCode = op
        return accepted
    }

    /** The noise code with the first option switched, or 0 when fewer than two options would remain. */
    fun firstValue(): Int = toggled(1)

    fun secondValue(): Int = toggled(2)

    fun thirdValue(): Int = toggled(4)

    private fun toggled(option: Int): Int {
        val i = NOISE_CONTROL_CODES.indexOf(operationCode)
        if (i < 0) return 0
        val j = NOISE_OPTIONS.indexOf(NOISE_OPTIONS[i] xor option)
        return if (j < 0) 0 else NOISE_CONTROL_CODES[j]
    }

    companion object {
        val NOISE_CONTROL_CODES = intArrayOf(10, 20, 21, 22)

        /** The options (1 first, 2 second, 4 third) each noise code cycles: 10 all three, 20 + n all but option n + 1. */
        private val NOISE_OPTIONS = intArrayOf(7, 6, 5, 3)

        private fun hasOption(code: Int, option: Int): Boolean {
            val i = NOISE_CONTROL_CODES.indexOf(code)
            return i >= 0 && NOISE_OPTIONS[i] and option != 0
        }
    }
}
