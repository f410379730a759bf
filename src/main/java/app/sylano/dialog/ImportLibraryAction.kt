/*
 * A no-argument action that creates a profile from the activity and the name "library", then hands
 * it to the dialog with flag true.
 */
package app.sylano.dialog

import android.app.Activity
import com.taltato.telrolio.equalizer.dialog.ImportProfileDialog
import files.EqProfile

class ImportLibraryAction(
    private val activity: Activity,
    private val dialog: ImportProfileDialog
) : () -> Unit {
    override fun invoke() {
        dialog.onImport(EqProfile.create(activity, "library"), true)
    }
}
