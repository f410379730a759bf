/*
 * A callback that only tears down the activity's confirm dialog when invoked.
 */
package app.ear.detail2

import com.taltato.ear.one.detail.DaldeVelActivity

internal class DismissForgetDialogAction(
    private val activity: DaldeVelActivity
) : () -> Unit {
    override fun invoke() = activity.confirmDialog.tearDown()
}
