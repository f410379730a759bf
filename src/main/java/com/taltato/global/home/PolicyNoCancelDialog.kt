/*
 * Shows the policy summary in a bottom popup whose four linked phrases are handled by
 * StartSummaryClickAction. Dismissal is refused only for reason 1 while the popup is showing.
 * onBind casts the binding to PolicyDialogBinding, so the layout must generate that binding type.
 */
package com.taltato.global.home

import android.app.Activity
import android.widget.PopupWindow
import androidx.databinding.ViewDataBinding
import app.policy.PolicyDialogBinding
import app.start.StartSummaryClickAction
import app.text.setLinkedText
import com.taltato.base.popupwindow.ForBottomPopupWindow
import com.taltato.china.R

/**
 * 协议弹窗（不可取消）
 */
class PolicyNoCancelDialog : ForBottomPopupWindow<ViewDataBinding>(R.layout.policy_nocancel_dialog) {
    /**
     * Both callbacks are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onDisagreeCallback: () -> Unit
    lateinit var onAgreeCallback: () -> Unit

    override fun onBind(activity: Activity, popupWindow: PopupWindow, binding: ViewDataBinding) {
        // The cast throws ClassCastException if the inflated layout yields any other binding
        // class.
        super.onBind(activity, popupWindow, binding as PolicyDialogBinding)
        binding.setDialog(this)
        binding.executePendingBindings()
        val msgText = binding.message
        msgText.setLinkedText(R.string.start_private_summary, intArrayOf(R.string.start_user_summary, R.string.start_permission_summary, R.string.start_sensitive_summary, R.string.start_privacy_summary), StartSummaryClickAction(activity))
        animateOnShow = false
        // Touches outside the popup do not dismiss it.
        popupWindow.isOutsideTouchable = false
    }

    override fun dismissWithReason(reason: Int): Boolean {
        // Returns false only when the popup is showing and reason is 1. Every other combination
        // returns true.
        return if(isPopupShowing){
            if(reason == 1){
                false
            }else{
                true
            }
        }else{
            true
        }
    }
}
