package app.sheet

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Back closes the sheet only when the fragment's canDismissOnBack allows it; the back key is
 * consumed either way. Other keys pass through.
 */
internal class DialogKeyListener(private val fragment: SheetDialogFragment) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false
        }
        if (event.action == KeyEvent.ACTION_UP && fragment.canDismissOnBack()) {
            fragment.dismiss()
        }
        return true
    }
}
