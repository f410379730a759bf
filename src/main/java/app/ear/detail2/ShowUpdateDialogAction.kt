/*
 * Shows the dialog held in lazyDelegate on the activity's fragment manager when given true; false
 * does nothing.
 */
package app.ear.detail2

import com.taltato.ear.one.detail.DaldeVelActivity

internal class ShowUpdateDialogAction(
    private val activity: DaldeVelActivity
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) activity.lazyDelegate.value.show(activity.supportFragmentManager, null)
    }
}
