/*
 * Builds the alert shown for a camera error during device auth. It has a cancel button and an
 * action button, and each button's click listener receives this fragment and INITIAL_VALUE.
 */
package authflow.connectdevice

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import io.mimi.sdk.authflow.R

internal class DeviceAuthCameraErrorDialogFragment() : ScanDialogFragmentBase() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog
            .Builder(requireContext(), R.style.Dialog_Mimi_Positive)
            .apply {
                setTitle(R.string.mimi_device_auth_tv_error_camera_title)
                setMessage(R.string.mimi_device_auth_tv_error_camera_message)
                // Cancel goes to LogoutDialogClickListener, while the action button below goes to
                // ProfileDialogClickListener.
                setNegativeButton(
                    android.R.string.cancel,
                    LogoutDialogClickListener(this@DeviceAuthCameraErrorDialogFragment, INITIAL_VALUE)
                )
                setPositiveButton(
                    R.string.mimi_device_auth_tv_error_action,
                    ProfileDialogClickListener(this@DeviceAuthCameraErrorDialogFragment, INITIAL_VALUE)
                )
            }
            .create()
    }

    /**
     * A cancel that comes from back press or an outside touch, not from a button, calls onSuccess
     * and then close on callback, in that order.
     */
    override fun onCancel(dialog: DialogInterface) = callback.run {
        onSuccess()
        close()
    }
}
