/*
 * Shows a generic device auth error alert with one positive button. That button is handled by
 * MultiDialogClickListener, which receives this fragment and INITIAL_VALUE.
 */
package authflow.connectdevice

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import io.mimi.sdk.authflow.R

internal class DeviceAuthGenericErrorDialogFragment : ScanDialogFragmentBase() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Dialog_Mimi_Positive)
        builder.setTitle(R.string.mimi_device_auth_tv_error_generic_title)
        builder.setMessage(R.string.mimi_device_auth_tv_error_generic_message)
        builder.setPositiveButton(
            R.string.mimi_device_auth_tv_error_generic_action,
            MultiDialogClickListener(this, INITIAL_VALUE)
        )
        return builder.create()
    }

    /**
     * A cancel by back press or an outside touch only calls dismissScanDialog. The camera error
     * dialog instead calls onSuccess and close on callback.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismissScanDialog()
    }
}
