package app.ui2

import android.content.DialogInterface
import com.taltato.base.view.BaseActivity

/**
 * Positive button of BaseActivity.showDialog's AlertDialog: dismisses it when asked to, then runs
 * the action (a null action only dismisses).
 */
class PositiveDialogListener(
    val action: (() -> Unit)?,
    val dismissOnClick: Boolean,
    val activity: BaseActivity<*>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (dismissOnClick) {
            activity.alertDialog?.dismiss()
        }
        action?.invoke()
    }
}
