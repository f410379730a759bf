/*
 * Builds alert dialogs in the Dialog_Mimi style, each with a title, a message and two buttons, and
 * keeps the newest one in the shared dialog field. showDialogWithCancel only forwards to
 * showDialog with the generic cancel label as the negative text. showDialog creates the dialog but
 * never shows it, so the caller must call show() on the returned value.
 */
package app.dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import io.mimi.sdk.testflow.R

/**
 * Helper class to show dialogs with common controls.
 */
object DialogHelper {

    /**
     * Holds only the most recently created dialog until it is dismissed; every showDialog call
     * overwrites it.
     */
    var dialog: AlertDialog? = null

    fun showDialogWithCancel(
        context: Context,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positiveText: Int,
        onTryAgainClicked: (() -> Unit)?,
        onCancelClicked: () -> Unit
    ): AlertDialog {
        return showDialog(
            context, title, message, positiveText, onTryAgainClicked, onCancelClicked,
            R.string.mimi_generic_action_cancel
        )
    }

    fun showDialog(
        ctx: Context,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positiveText: Int,
        onPositive: (() -> Unit)?,
        onNegative: () -> Unit,
        @StringRes negativeText: Int
    ): AlertDialog {
        val builder = AlertDialog.Builder(ctx, R.style.Dialog_Mimi)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(negativeText) { dialog, _ ->
                dialog.dismiss()
                // The button dismisses first and then calls onNegative. Dismissing does not fire
                // the cancel listener, so one tap runs onNegative once. A back press or outside
                // touch goes through the cancel listener, which calls onNegative too.
                onNegative()
            }
            .setPositiveButton(positiveText) { _, _ -> onPositive?.invoke() }
            .setOnCancelListener { onNegative() }
            .setOnDismissListener { d -> if (dialog === d) dialog = null }

        // The dismiss listener clears the field only while it still points to this dialog. This
        // way, when an older dialog is dismissed, a newer one stays stored.
        dialog = builder.create()
        return dialog!!
    }
}
