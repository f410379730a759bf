/*
 * Shows the right action-bar icon only when the value is true and the test tools router allows the
 * debug icon. It then posts a DispatchTask carrying the value to the container 10 ms later.
 */
package app.ear.detail2

import app.databinding2.DaldeVelBindingBase
import app.db.DispatchTask
import app.router3.RouterHub
import com.taltato.ear.one.detail.DaldeVelActivity

internal class RefreshDebugIconAction(
    private val activity: DaldeVelActivity
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        activity.actionBarBinding.actionView.setRightIconVisible(it && RouterHub.testToolsRouter.showDebugIcon())
        (activity.binding as DaldeVelBindingBase).container.postDelayed(DispatchTask(activity, it, 6), 10)
    }
}
