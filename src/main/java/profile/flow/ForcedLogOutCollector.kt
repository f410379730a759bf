package profile.flow

import androidx.appcompat.app.AlertDialog
import app.onboarding.UserForciblyLoggedOutEvent
import io.mimi.sdk.profile.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Dismisses the previous forced log-out dialog and shows a new one for every non-null event.
 */
internal class ForcedLogOutCollector(
    private val state: ForcedLogOutState,
    private val onDismiss: () -> Unit
) : FlowCollector<UserForciblyLoggedOutEvent?> {
    override suspend fun emit(value: UserForciblyLoggedOutEvent?) {
        // Dismissing first keeps at most one forced log-out dialog visible. The old listener is
        // cleared before dismiss(), so replacing a dialog never calls onDismiss.
        state.dialog?.apply {
            setOnDismissListener(null)
            dismiss()
        }
        state.dialog = value?.let { (anonymous) ->
            val dismissAction = DismissCallbackAction(onDismiss)
            // anonymous, the first component of the event, picks both title and message. The OK
            // button has no listener, so dismissal runs onDismiss.
            AlertDialog.Builder(state.contextHolder.context, R.style.Dialog_Mimi)
                .setTitle(if (anonymous) R.string.mimi_error_auth_forced_logout_anon_title else R.string.mimi_error_auth_forced_logout_user_title)
                .setMessage(if (anonymous) R.string.mimi_error_auth_forced_logout_anon_message else R.string.mimi_error_auth_forced_logout_user_message)
                .setNegativeButton(R.string.mimi_generic_ok, null)
                .setOnDismissListener { dismissAction() }
                .show()
        }
    }
}
