package imaging

import android.content.DialogInterface
import authflow.connectdevice.ScanDialogFragmentBase

/**
 * Button listener of the scanner's error dialogs: the owner dialog gives the scanner back.
 */
class RetryDialogClickListener(private val owner: Any, private val caseIndex: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        (owner as ScanDialogFragmentBase).dismissScanDialog()
    }
}
