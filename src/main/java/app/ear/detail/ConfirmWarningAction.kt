/*
 * Applies the LHDC status given at construction through the view model, then tears down the
 * activity's confirmation message dialog if one exists.
 */
package app.ear.detail

import com.taltato.ear.two.detail.DaldeVelActivity

internal class ConfirmWarningAction(
    private val viewModel: DaldeVelViewModel,
    private val lhdcStatus: Boolean,
    private val activity: DaldeVelActivity,
) : () -> Unit {
    override fun invoke() {
        viewModel.setLHDCStatus(lhdcStatus)
        activity.confirmMsgDialog2?.tearDown()
    }
}
