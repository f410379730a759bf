package profile.flow

import android.app.Dialog
import app.onboarding.UserForciblyLoggedOutEvent
import kotlinx.coroutines.flow.Flow

/**
 * Holds the forced log-out event flow and the dialog currently shown for it.
 */
internal class ForcedLogOutState(
    val userForcedLogOutEventFlow: Flow<UserForciblyLoggedOutEvent?>,
    val contextHolder: ContextHolder
) {
    /**
     * Replaced by ForcedLogOutCollector on each event; null initially and after a null event.
     */
    var dialog: Dialog? = null
}
