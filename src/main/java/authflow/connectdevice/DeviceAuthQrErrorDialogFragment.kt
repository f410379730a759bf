/*
 * Shows the alert for a QR error during device auth. It has one OK button, handled by
 * RetryDialogClickListener from the imaging package.
 */
package authflow.connectdevice

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import imaging.RetryDialogClickListener
import io.mimi.sdk.authflow.R

internal class DeviceAuthQrErrorDialogFragment : ScanDialogFragmentBase() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Dialog_Mimi_Positive)
        builder.setTitle(R.string.mimi_device_auth_tv_error_qr_title)
        builder.setMessage(R.string.mimi_device_auth_tv_error_qr_message)
        builder.setPositiveButton(
            android.R.string.ok,
            RetryDialogClickListener(this, 1)
        )
        return builder.create()
    }

    /**
     * A cancel without a button press ends in dismissScanDialog.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismissScanDialog()
    }
}
