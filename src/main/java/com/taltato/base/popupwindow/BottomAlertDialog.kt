/*
 * Yes/no alert shown as a bottom sheet: strings are resolved once at construction, onBind writes
 * them into the layout and wires the two buttons, and showWithActions stores the confirm and
 * cancel lambdas before showing. Both buttons run their lambda and then call tearDown directly. A
 * drag, back press or outside tap instead goes through dismissWithReason, whose onBeforeDismiss
 * runs cancelAction.
 */
package com.taltato.base.popupwindow

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import ui.binding2.AbstractDialogBinding
import com.taltato.util.R
import androidx.core.content.ContextCompat

class BottomAlertDialog(
    context: Context,
    titleRes: Int,
    positiveRes: Int,
    negativeRes: Int,
) : ForBottomPopupWindow<AbstractDialogBinding>(R.layout.bottom_alert_dialog) {
    val title = context.getString(titleRes)
    val positiveText = context.getString(positiveRes)
    val negativeText = context.getString(negativeRes)
    val message: String? = null
    val tintColor: Int? = null
    val hideMessage:Boolean = false

    var confirmAction: (() -> Unit)? = null
    var cancelAction: (() -> Unit)? = null

    val useAccentColor:Boolean =false
    override fun onBind(
        activity: Activity, window: PopupWindow, bind: AbstractDialogBinding
    ) {
        bind.run {
            tv_title.text = title
            bt_positive.text = positiveText
            bt_negative.text = negativeText
            // tv_body gets the title too, so the same text shows whichever of tv_title and tv_body
            // is visible.
            tv_body.text = title
            if (!message.isNullOrEmpty()) {
                tv_large_title.visibility = View.VISIBLE
                tv_large_title.text = message
                tv_title?.setTextAppearance(activity, R.style.Base_TextAppearance_AppCompat_Body2)
            }
            if (hideMessage) {
                tv_body.visibility = View.VISIBLE
                tv_title.visibility = View.GONE
            }
            tintColor?.let {
                bt_positive.backgroundTintList = ColorStateList.valueOf(it)
            }
            if(useAccentColor){
                bt_positive.setTextColor(ContextCompat.getColor(activity, R.color.nt_F0F2F2))
            }

            // The confirm path runs confirmAction directly instead of dismissWithReason, so
            // closeListener and onStateChanged are not notified here.
            bt_positive.setOnClickListener {
                confirmAction?.invoke()
                tearDown()
            }

            // Calling cancelAction here and then tearDown skips dismissWithReason, so cancelAction
            // runs once per tap rather than twice.
            bt_negative.setOnClickListener {
                cancelAction?.invoke()
                tearDown()
            }

        }

    }
    /**
     * The click listeners read the action fields at click time, so actions passed on a later call
     * replace earlier ones even though onBind runs only on the first show. The actions are stored
     * even when show returns early.
     */
    fun showWithActions(
        activity: ComponentActivity,
        cancel: (() -> Unit)?,
        confirm: (() -> Unit)?,
    ) {
        confirmAction = confirm
        cancelAction = cancel
        show(activity)
    }

    /**
     * dismissWithReason calls this, so sliding down, tapping outside and back all run
     * cancelAction.
     */
    override fun onBeforeDismiss() {
        cancelAction?.invoke()
    }
}
