package app.daldevel

import androidx.fragment.app.n0_2
import app.router3.RouterHub
import com.taltato.ear.stick.detail.DaldeVelActivity

class DebugIconToggleAction(private val activity: DaldeVelActivity) :
    (Boolean?) -> Unit {
    override fun invoke(enabled: Boolean?) {
        // The icon shows only when enabled is true and the test tools router allows the debug
        // icon.
        activity.actionBarBinding.actionView.setRightIconVisible(
            enabled == true && RouterHub.testToolsRouter.showDebugIcon()
        )
        activity.binding.containerLayout.postDelayed(
            n0_2(activity, enabled, 9), 10L
        )
    }
}
