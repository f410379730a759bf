/*
 * Shows the activity's loading indicator only when passed true; false leaves it unchanged.
 */
package ear.detail

import com.taltato.dalnerel.detail.DaldeVelActivity

class DaldeVelShowDialogAction(private val activity: DaldeVelActivity) : Function1<Boolean, Unit> {
    override fun invoke(bool: Boolean) {
        if (bool) {
            this.activity.debugToolsLazy.showLoading(this.activity.supportFragmentManager)
        }
    }
}
