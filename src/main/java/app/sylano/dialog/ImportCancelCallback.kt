/*
 * Reports a null import with flag false to the dialog, then opens the app settings if the dialog
 * has a base activity.
 */
package app.sylano.dialog

import com.taltato.telrolio.equalizer.dialog.ImportProfileDialog

class ImportCancelCallback(
    private val dialog: ImportProfileDialog
) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        dialog.onImport(null, false)
        dialog.baseActivity?.openAppSettings()
    }
}
