/*
 * Wraps a SignUpResultContentSection as a no-argument function. When invoked, it shows a
 * Dialog_Mimi-styled confirmation for the cancel action in the section view's context and returns
 * the shown AlertDialog.
 */
package signup.result

import android.content.Context
import androidx.appcompat.app.AlertDialog
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.signup.result.SignUpResultContentSection

internal class ConfirmationDialogReference  : Function0<Any?> {

    private val section:SignUpResultContentSection

    constructor(section:SignUpResultContentSection) {
        this.section = section
    }

    override fun invoke(): Any? {
        val context: Context = section.view.context
        val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.Dialog_Mimi)
        builder.setTitle(R.string.mimi_signup_complete_action_cancel_confirmation_title)
        builder.setMessage(R.string.mimi_signup_complete_action_cancel_confirmation_message)
        // A null listener means this button only dismisses the dialog; only the positive button
        // calls section.close(null).
        builder.setNegativeButton(R.string.mimi_signup_complete_action_cancel_confirmation_cancel, null)
        // The positive button leaves the result as a success.
        builder.setPositiveButton(R.string.mimi_signup_complete_action_cancel_confirmation_action) { _, _ ->
            section.close(null)
        }
        return builder.show()
    }
}
