/*
 * Observer that reacts only to code 1 in the pair, redrawing the operation items for whichever
 * side isLeftSelected reports; the Boolean and null values are ignored.
 */
package control

import com.taltato.ear.two.control.ControlOperationActivity

class ControlOperationDialogObserver(private val activity: ControlOperationActivity) : (Pair<Int, Boolean>?) -> Unit {
    override fun invoke(value: Pair<Int, Boolean>?) {
        if (value != null) {
            if (value.first == 1) {
                if (activity.isLeftSelected) {
                    activity.showItems(activity.viewModel, true)
                } else {
                    activity.showItems(activity.viewModel, false)
                }
            }
        }
    }
}
