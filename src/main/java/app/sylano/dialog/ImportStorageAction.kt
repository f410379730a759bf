/*
 * Lets the user pick a file, copies it into a newly created profile file, and passes that profile
 * to the dialog with flag false. The profile is created before the picker opens. A null pick leads
 * to no copy and no dialog call.
 */
package app.sylano.dialog

import android.app.Activity
import android.os.Build
import com.taltato.telrolio.equalizer.dialog.ImportProfileDialog
import files.EqProfile

class ImportStorageAction(
    private val dialog: ImportProfileDialog,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        if (Build.VERSION.SDK_INT >= 30) {
            val fileMsg = EqProfile.create(activity, "library")
            dialog.baseActivity?.permissionRegistry?.pickImage { uri ->
                if (uri != null) {
                    // Copies into the absolute path of the profile made before the picker, so the
                    // dialog receives that same profile object.
                    EqProfile.importFile(activity, uri, fileMsg.file.absolutePath)
                    dialog.onImport(fileMsg, false)
                }
            }
        } else {
            val fileMsg = EqProfile.create(activity, "library")
            dialog.baseActivity?.permissionRegistry?.pickImage { uri ->
                if (uri != null) {
                    EqProfile.importFile(activity, uri, fileMsg.file.absolutePath)
                    dialog.onImport(fileMsg, false)
                }
            }
        }
    }
}
