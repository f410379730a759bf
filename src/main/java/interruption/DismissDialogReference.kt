package interruption

import android.app.Dialog

/**
 * Wraps Dialog.dismiss as a no-argument callback.
 */
internal class DismissDialogReference(private val receiver: Dialog) : () -> Unit {
    override fun invoke() {
        receiver.dismiss()
    }
}
