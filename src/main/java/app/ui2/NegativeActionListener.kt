package app.ui2

import android.content.DialogInterface
import com.taltato.base.view.BaseActivity

/**
 * Negative button of BaseActivity.showConfirmDialog's AlertDialog: dismisses it, then runs the
 * action (a null action only dismisses).
 */
class NegativeActionListener(
    val action: (() -> Unit)?,
    val activity: BaseActivity<*>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.viewModelDialog?.dismiss()
        action?.invoke()
    }
}
