package app.home3

import com.taltato.home.activity.FirstActivity
import app.router3.RouterHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun permissionGrantedCoroutine(activity: FirstActivity) {
    // Waits 150 ms, then on the main dispatcher passes 6 to l when a new pair device exists,
    // otherwise 4.
    delay(150L)
    withContext(Dispatchers.Main) {
        if (RouterHub.getDeviceRouter().hasNewPairDevice()) {
            activity.firstViewModel.getState().l(6)
        } else {
            activity.firstViewModel.getState().l(4)
        }
    }
}
