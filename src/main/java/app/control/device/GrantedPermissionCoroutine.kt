package app.control.device

import com.taltato.base.popupwindow.BottomAlertDialog
import com.taltato.control.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun grantedPermissionCoroutine(fragment: EmptyFragment) {
    // Waits 200 ms off the main thread before prompting.
    delay(200)
    // The dialog must be built on Main; nothing is shown if the fragment has detached meanwhile.
    withContext(Dispatchers.Main) {
        val activity = fragment.activity ?: return@withContext
        BottomAlertDialog(activity, R.string.location_switch_content, R.string.go_to_settings, R.string.cancel)
            .showWithActions(
                activity,
                StartSystemSwitchAction(fragment),
                LocationSettingsAction(fragment)
            )
    }
}
