/*
 * Bottom popup with a single positive action, whose onBind binds ConfirmDialogParams and this
 * dialog into a BaseBinding; confirmMsgViewModel must be assigned before onBind runs.
 */
package com.taltato.base.dialog.confirm

import android.app.Activity
import android.widget.PopupWindow
import androidx.databinding.ViewDataBinding
import com.taltato.base.popupwindow.ForBottomPopupWindow
import com.taltato.util.R
import app.dialog.ConfirmDialogParams
import ui.binding2.BaseBinding

class ConfirmMsgOneDialog : ForBottomPopupWindow<ViewDataBinding>(R.layout.confirm_msg_one_dialog) {
    lateinit var confirmMsgViewModel: ConfirmDialogParams

    var positiveAction : (() -> Unit)? = null


    override fun onBind(activity: Activity, window: PopupWindow, binding: ViewDataBinding) {
        // Throws ClassCastException if the inflated binding is not a BaseBinding.
        super.onBind(activity, window, binding as BaseBinding)

        with(binding as BaseBinding) {
            setViewModel(confirmMsgViewModel)
            setDialog(this@ConfirmMsgOneDialog)
            executePendingBindings()
        }

    }


}
