/*
 * Waits one second, then shows the help dialog on the main thread if a device MAC is stored, the
 * connect state is nonzero, an update is pending and handClick is false. It then clears
 * isUpdating.
 */
package app.home2

import app.data.AppPreferences
import com.taltato.control.help.HelpDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun HomeFragment.updateStatusCoroutine() {

    if (AppPreferences.selectDeviceMac.isEmpty()) return

    delay(1000)

    withContext(Dispatchers.Main) {
        synchronized(HomeFragment::class) {
            // Show the help dialog only while an update is pending and the user did not trigger it
            if (homeViewModel.connectState.value != 0 && homeViewModel.isUpdating && !handClick) {
                activity?.let {
                    if (!it.isFinishing) {
                        if (helpDialog == null) helpDialog = HelpDialog(homeViewModel)
                        if (helpDialog?.isPopupShowing != true) {
                            helpDialog?.show(it)
                        }
                    }
                }
            }
            // Runs even when no dialog was shown, so a later call finds isUpdating false and shows
            // nothing.
            homeViewModel.isUpdating = false
        }
    }
}
