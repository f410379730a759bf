/*
 * Cancelable dialog base whose callback casts parentFragment on each access, so it must be shown
 * as a child fragment.
 */
package authflow.connectdevice

import androidx.fragment.app.DialogFragment

abstract class ScanDialogFragmentBase : DialogFragment() {

    init {
        isCancelable = true;
    }

    fun dismissScanDialog() {
        callback.onSuccess()
        callback.retry()
    }

    val callback: ScanDialogCallback
        get() = parentFragment as ScanDialogCallback
}
