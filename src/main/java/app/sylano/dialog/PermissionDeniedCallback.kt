/*
 * Reports a null import with flag true to the dialog, then shows a missing-permissions error
 * snackbar when the dialog has a base activity.
 */
package app.sylano.dialog

import com.taltato.ear.base.R
import com.taltato.telrolio.equalizer.dialog.ImportProfileDialog

class PermissionDeniedCallback(
    private val dialog: ImportProfileDialog
) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        dialog.onImport(null, true)
        dialog.baseActivity?.let {
            it.showErrorSnackbar(it.getString(
                R.string.lack_of_permissions))
        }
    }
}
