/*
 * Bottom popup with a message and one positive action, taking its dismissible flag, state listener
 * and text from ConfirmDialogParams. show stores the action and listener, copies dismissible,
 * assigns the params, calls show(activity), then reapplies the message and rebinds. updateMessage
 * writes the message into the binding, bolding the first occurrence of each keyword when any are
 * given. It runs both from onBind and after show.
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
import ui.binding2.ConfirmMsgNoCancelDialogBaseBinding

class ConfirmMsgNoCancelDialog : ForBottomPopupWindow<ViewDataBinding>(R.layout.confirm_msg_nocancel_dialog) {
    /**
     * Read by onBind and updateMessage, so it must be set before either runs; show assigns it
     * before show(activity).
     */
    lateinit var confirmMsgViewModel: ConfirmDialogParams

    var positiveAction : (() -> Unit)? = null


    override fun onBind(activity: Activity, window: PopupWindow, binding: ViewDataBinding) {
        super.onBind(activity, window, binding as ConfirmMsgNoCancelDialogBaseBinding)

        with(binding as ConfirmMsgNoCancelDialogBaseBinding) {
            setViewModel(confirmMsgViewModel)
            setDialog(this@ConfirmMsgNoCancelDialog)
            // Only an explicit false hides the message, and this class never makes it visible
            // again.
            if (confirmMsgViewModel.showMessage.get() == false) {
                message.visibility = View.GONE
            }
            executePendingBindings()
            // Called after executePendingBindings, so the message written here is the last write in
            // this pass.
            updateMessage()
        }
    }

    fun show(                 activity: ComponentActivity, viewModel: ConfirmDialogParams,
        positiveAction : (() -> Unit)?,
            onStateChanged: ((Int) -> Unit)?

    ) {
        this.positiveAction = positiveAction
        // Assigns the inherited onStateChanged listener, which may be null.
        this.onStateChanged = onStateChanged
        // Apply dismissible from ConfirmDialogParams
        this.dismissible = viewModel.dismissible.get()
        ConfirmDialogParams.attach(viewModel, activity)
        this.confirmMsgViewModel = viewModel
        show(activity)

        // The message is rebuilt again after show. This is repeatable because it always starts from
        // the current message value.
        updateMessage()
        (binding as ConfirmMsgNoCancelDialogBaseBinding?)?.setViewModel(this.confirmMsgViewModel)
        (binding as ConfirmMsgNoCancelDialogBaseBinding?)?.setDialog(this@ConfirmMsgNoCancelDialog)
        (binding as ConfirmMsgNoCancelDialogBaseBinding?)?.executePendingBindings()
    }

    /**
     * With no keywords the raw message is written, which may be null; with keywords, a null
     * message becomes empty text. Nothing is written when binding is null.
     */
    fun updateMessage() {
        if (confirmMsgViewModel.keywords.isNotEmpty()) {
            val msg = confirmMsgViewModel.message.get() ?: ""
            val ssb = SpannableStringBuilder(msg)
            confirmMsgViewModel.keywords.forEachIndexed { index, keyword ->
                val keyStart = msg.indexOf(keyword)
                // Example: message "Pay 20 now" with keyword "20" gives keyStart 4 and bold from 4
                // to 6.
                if (keyStart >= 0) {
                    ssb.setSpan(
                        StyleSpan(Typeface.BOLD),
                        keyStart,
                        keyStart + keyword.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            (binding as ConfirmMsgNoCancelDialogBaseBinding?)?.message?.text = ssb
        } else {
            (binding as ConfirmMsgNoCancelDialogBaseBinding?)?.message?.text =
                confirmMsgViewModel.message.get()
        }
    }

}
