/*
 * Opens EggLightActivity through ActivityNavigator with a null extra argument, only when called
 * with true; false and null are ignored.
 */
package app.control.ui

import app.text.ActivityNavigator
import com.taltato.ear.one.control.ControlActivity
import com.taltato.ear.one.light.EggLightActivity

class EggLightLaunchAction(private val activity: ControlActivity) : (Boolean?) -> Unit {
    override fun invoke(show: Boolean?) {
        if (show == true) {
            ActivityNavigator.start(activity, EggLightActivity::class.java, null)
        }
    }
}
