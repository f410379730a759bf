/*
 * Pair callback that, when the pair's first value is 1, asks the activity to show its view model's
 * items with the enabled flag fixed at construction.
 */
package app.control.ui

import com.taltato.ear.one.control.ControlOperationActivity

class ControlOperationToggleAction(private val enabled: Boolean, private val activity: ControlOperationActivity) : (Pair<*, *>?) -> Unit {
    override fun invoke(pair: Pair<*, *>?) {
        // Acts only when first is numerically 1; enabled goes straight to showItems.
        if (pair != null && (pair.first as Number).toInt() == 1) {
            if (enabled) {
                activity.showItems(activity.viewModel, true)
            } else {
                activity.showItems(activity.viewModel, false)
            }
        }
    }
}
