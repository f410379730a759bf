package telrolio.control

/**
 * One choice in a control item's option dialog: the operation id and its label. The owning
 * ControlItemViewModel keeps exactly the chosen child checked.
 */
class DialogItemViewModel(val id: Int, val label: Pair<String, Int>) {
    var isChecked = false
}
