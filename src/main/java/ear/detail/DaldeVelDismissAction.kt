/*
 * Closes the activity's confirmation dialog when run as a no-argument callback.
 */
package ear.detail

import com.taltato.dalnerel.detail.DaldeVelActivity

class DaldeVelDismissAction(private val activity: DaldeVelActivity) : Function0<Unit> {
    override fun invoke() {
        this.activity.confirmDialog.tearDown()
    }
}
