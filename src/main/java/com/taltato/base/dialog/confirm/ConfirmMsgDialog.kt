/*
 * Bottom popup showing a message with optional bolded keywords and positive, negative and cancel
 * actions, all driven by ConfirmDialogParams. show and showWithCallbacks store the actions, copy
 * dismissible from the params, assign the params, call show(activity), then rewrite the message
 * and rebind. onBind hides the message and the positive button when their flags are false and
 * binds the params and this dialog. onBeforeDismiss runs the cancel action, which is null when
 * show is used.
 */
package com.taltato.base.dialog.confirm

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import com.taltato.base.popupwindow.ForBottomPopupWindow
import com.taltato.util.R
import app.dialog.ConfirmDialogParams
import ui.binding2.ConfirmMsgDialogBaseBinding

class ConfirmMsgDialog : ForBottomPopupWindow<ViewDataBinding>(R.layout.confirm_msg_dialog) {
    /**
     * Must be set before onBind reads it; showWithCallbacks assigns it before show(activity).
     */
    lateinit var confirmMsgViewModel: ConfirmDialogParams

    var cancelAction : (() -> Unit?)? = null
    var positiveAction : (() -> Unit)? = null
    var negativeAction : (() -> Unit)? = null

    override fun onBind(activity: Activity, window: PopupWindow, binding: ViewDataBinding) {
        super.onBind(activity, window, binding as ConfirmMsgDialogBaseBinding)

        with(binding as ConfirmMsgDialogBaseBinding) {
            setViewModel(confirmMsgViewModel)
            setDialog(this@ConfirmMsgDialog)
            // Compared with == false, so only an explicit false hides the view; nothing in this
            // class makes it visible again.
            if (confirmMsgViewModel.showMessage.get() == false) {
                message.visibility = View.GONE
            }
            if (confirmMsgViewModel.showPositive.get() == false) {
                positiveButton.visibility = View.GONE
            }

            executePendingBindings()
        }
    }

    fun show(                 activity: ComponentActivity, viewModel: ConfirmDialogParams,
        action : () -> Unit,
        negativeAction : () -> Unit

    ) {
        // Passing null for cancel means onBeforeDismiss does nothing for dialogs opened this way.
        showWithCallbacks(activity, viewModel, action, negativeAction, cancel = null)
    }

    /**
     * Shows the confirm dialog; [cancel] is invoked before the dialog is dismissed.
     */
    fun showWithCallbacks(
        activity: ComponentActivity,
        viewModel: ConfirmDialogParams,
        action: () -> Unit,
        negativeAction: () -> Unit,
        cancel: (() -> Unit?)?
    ) {
        this.positiveAction = action
        this.negativeAction = negativeAction
        this.cancelAction = cancel
        // Apply dismissible from ConfirmDialogParams
        this.dismissible = viewModel.dismissible.get()
        ConfirmDialogParams.attach(viewModel, activity)
        this.confirmMsgViewModel = viewModel

        show(activity)

        // Runs after show(activity), and the message is written only if binding is non-null. A null
        // message becomes an empty string, and each keyword found in it is bolded at its first
        // occurrence only.
        if (confirmMsgViewModel.keywords.isNotEmpty()) {
            val msg = confirmMsgViewModel.message.get() ?: ""
            val ssb = SpannableStringBuilder(msg)
            confirmMsgViewModel.keywords.forEachIndexed { index, keyword ->
                val keyStart = msg.indexOf(keyword)
                // Example: message "Delete 3 photos?" with keyword "3 photos" gives keyStart 7, so
                // bold covers 7 to 15; a keyword not in the message is skipped.
                if (keyStart >= 0) {
                    ssb.setSpan(
                        StyleSpan(Typeface.BOLD),
                        keyStart,
                        keyStart + keyword.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            (binding as ConfirmMsgDialogBaseBinding?)?.message?.text = ssb
        } else {
            (binding as ConfirmMsgDialogBaseBinding?)?.message?.text = confirmMsgViewModel.message.get()
        }
        (binding as ConfirmMsgDialogBaseBinding?)?.setViewModel(this.confirmMsgViewModel)
        (binding as ConfirmMsgDialogBaseBinding?)?.setDialog(this@ConfirmMsgDialog)
        (binding as ConfirmMsgDialogBaseBinding?)?.executePendingBindings()
    }

    /**
     * Runs cancelAction if one was given; its result, which may be null, is ignored.
     */
    override fun onBeforeDismiss() {
        cancelAction?.invoke()
    }
}
