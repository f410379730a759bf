/*
 * Applies a boolean to the detail page by setting the action bar's right icon, then posts a
 * VisibilityRunnable on the root layout 10 ms later.
 */
package ear.detail

import app.binding3.DaldeVelBinding
import app.router3.RouterHub
import com.taltato.dalnerel.detail.DaldeVelActivity

class DaldeVelViewAction(private val activity: DaldeVelActivity) : Function1<Boolean, Unit> {
    override fun invoke(bool: Boolean) {
        val actionView = this.activity.actionBarBinding.actionView
        // The icon shows only when the argument is true and the debug router also allows it.
        actionView.setRightIconVisible(bool && RouterHub.testToolsRouter.showDebugIcon())
        (this.activity.binding as DaldeVelBinding).rootLayout.postDelayed(VisibilityRunnable(activity, bool, 8), 10L)
    }
}
