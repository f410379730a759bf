/*
 * Waits 200 ms, then switches to the main thread. There it builds a BottomAlertDialog from three
 * string resources and shows it with OpenSystemSwitchAction and LocationSettingsLauncher as its
 * two actions.
 */
package device.left

import com.taltato.base.popupwindow.BottomAlertDialog
import com.taltato.control.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun grantedPermissionCoroutine(fragment: LeftDrawerFragment) {
    delay(200L)
    // Dialog creation runs on Dispatchers.Main after the delay.
    withContext(Dispatchers.Main) {
        val activity = fragment.requireActivity()
        BottomAlertDialog(
            activity,
            R.string.location_switch_content,
            R.string.go_to_settings,
            R.string.cancel
        ).showWithActions(
            fragment.requireActivity(),
            OpenSystemSwitchAction(fragment),
            LocationSettingsLauncher(fragment)
        )
    }
}
