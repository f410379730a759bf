/*
 * Shows the action bar's right icon only when enabled and the test tools router allows the debug
 * icon, then posts a deferred task carrying the same flag to the content layout 10 ms later.
 */
package app.ear.detail

import app.dispatch.DeferredTask
import app.binding.DaldeVelBinding
import app.router3.RouterHub
import com.taltato.ear.two.detail.DaldeVelActivity

internal class DebugIconAction(
    private val activity: DaldeVelActivity,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        activity.actionBarBinding.actionView.setRightIconVisible(
            enabled && RouterHub.testToolsRouter.showDebugIcon()
        )
        (activity.binding as DaldeVelBinding).contentLayout.postDelayed(
            DeferredTask(activity, enabled, 10),
            10L
        )
    }
}
