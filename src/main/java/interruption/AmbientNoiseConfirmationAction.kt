/*
 * When invoked as a callback, shows a confirmation dialog that offers to exit or continue. The
 * exit button is wired to AmbientNoiseInterruptAction, which hands off to the controller's default
 * exit confirmation. The continue button is wired to AmbientNoiseContinueAction, which runs
 * onCancel and then fires the dismissed and resume listeners.
 */
package interruption

import app.dialog.DialogHelper
import io.mimi.sdk.testflow.R

internal class AmbientNoiseConfirmationAction(
        private val controller: BottomDialogManager,
        private val onCancel: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val activity = controller.activity
        val mimi_interruption_ambient_noise_troubleshoot_confirmation_title = R.string.mimi_interruption_ambient_noise_troubleshoot_confirmation_title
        val mimi_interruption_ambient_noise_troubleshoot_confirmation_message = R.string.mimi_interruption_ambient_noise_troubleshoot_confirmation_message
        val mimi_interruption_ambient_noise_troubleshoot_confirmation_action_exit = R.string.mimi_interruption_ambient_noise_troubleshoot_confirmation_action_exit
        val mimi_interruption_ambient_noise_troubleshoot_confirmation_action_continue = R.string.mimi_interruption_ambient_noise_troubleshoot_confirmation_action_continue
        // The exit label is passed before its action, but the continue action is passed before its
        // label.
        DialogHelper.showDialog(activity, mimi_interruption_ambient_noise_troubleshoot_confirmation_title,
                mimi_interruption_ambient_noise_troubleshoot_confirmation_message,
                mimi_interruption_ambient_noise_troubleshoot_confirmation_action_exit, AmbientNoiseInterruptAction(controller),
                AmbientNoiseContinueAction(onCancel, controller),
                mimi_interruption_ambient_noise_troubleshoot_confirmation_action_continue).show()
    }
}
