package app.ui2

import android.content.DialogInterface
import com.taltato.base.view.BaseActivity

/**
 * Positive button of BaseActivity.showConfirmDialog's AlertDialog: dismisses it, then runs the
 * action (a null action only dismisses).
 */
class PositiveActionListener(
    val action: (() -> Unit)?,
    val activity: BaseActivity<*>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.viewModelDialog?.dismiss()
        action?.invoke()
    }
}
