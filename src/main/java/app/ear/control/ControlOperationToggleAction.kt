/*
 * A callback that, for a non-null pair whose first value is 1, passes the enabled flag fixed at
 * construction to updateOperation along with the activity's view model; null and any other pair
 * are ignored.
 */
package app.ear.control

import com.taltato.ear.stick.control.ControlOperationActivity

class ControlOperationToggleAction(
    private val enabled: Boolean,
    private val activity: ControlOperationActivity
) : Function1<Pair<Int, Any?>?, Unit> {
    override fun invoke(pair: Pair<Int, Any?>?) {
        if (pair != null && pair.first == 1) {
            if (enabled) {
                activity.updateOperation(activity.viewModel, true)
            } else {
                activity.updateOperation(activity.viewModel, false)
            }
        }
    }
}
