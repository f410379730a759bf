package telrolio.control

import androidx.lifecycle.MutableLiveData

/**
 * One choice in a control item's option dialog: the operation id and its label. The owning
 * ControlItemViewModel keeps exactly the chosen child checked.
 */
class DialogItemViewModel(val id: Int, val label: Pair<String, Int>) {
    var isChecked = false

    /** The code this choice sends; starts as its id, the noise control choice takes the variant in use. */
    var operationCode = id

    /** False greys the choice out. */
    val enabledLive = MutableLiveData(true)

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

    companion object {
        val NOISE_CONTROL_CODES = intArrayOf(10, 20, 21, 22)
    }
}
