/*
 * Actions a scan dialog's parent fragment must handle, reached through
 * ScanDialogFragmentBase.callback.
 */
package authflow.connectdevice

interface ScanDialogCallback {
    fun close()
    fun retry()
    fun onSuccess()
    fun openSettings()
}
