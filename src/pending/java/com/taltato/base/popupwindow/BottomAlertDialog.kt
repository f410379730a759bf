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

/**
 * Title and button texts are resolved once, from the constructor context.
 */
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
            titleText.text = title
            positiveButton.text = positiveText
            negativeButton.text = negativeText
            // The body shows the title text, not the message.
            bodyText.text = title
            if (!message.isNullOrEmpty()) {
                largeTitleText.visibility = View.VISIBLE
                largeTitleText.text = message
                titleText?.setTextAppearance(activity, R.style.Base_TextAppearance_AppCompat_Body2)
            }
            if (hideMessage) {
                bodyText.visibility = View.VISIBLE
                titleText.visibility = View.GONE
            }
            tintColor?.let {
                positiveButton.backgroundTintList = ColorStateList.valueOf(it)
            }
            if(useAccentColor){
                positiveButton.setTextColor(ContextCompat.getColor(activity, R.color.nt_F0F2F2))
            }

            // The confirm path runs onBeforeDismiss directly instead of dismissWithReason, so
            // closeListener and onStateChanged are not notified here.
            positiveButton.setOnClickListener {
                onBeforeDismiss()
                tearDown()
            }

            // Cancel never runs confirmAction.
            negativeButton.setOnClickListener {
                cancelAction?.invoke()
                tearDown()
            }

        }

    }
    /**
     * The actions are stored before show, and the click handlers read them at click time. A second
     * call replaces them even when show returns early because the dialog is already attached.
     */
    fun showWithActions(
        activity: ComponentActivity,
        confirm: (() -> Unit)?,
        cancel: (() -> Unit)?,
    ) {
        confirmAction = confirm
        cancelAction = cancel
        show(activity)
    }

    /**
     * dismissWithReason also calls this, so sliding down, tapping outside and back all run
     * confirmAction.
     */
    override fun onBeforeDismiss() {
        confirmAction?.invoke()
    }
}
