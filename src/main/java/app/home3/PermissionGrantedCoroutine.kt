package app.home3

import com.taltato.home.activity.FirstActivity
import app.router3.RouterHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun permissionGrantedCoroutine(activity: FirstActivity) {
    // Waits 150 ms, then on the main dispatcher posts 6 when a new pair device exists,
    // otherwise 4.
    delay(150L)
    withContext(Dispatchers.Main) {
        if (RouterHub.deviceRouter.hasNewPairDevice()) {
            activity.firstViewModel.step.postValue(6)
        } else {
            activity.firstViewModel.step.postValue(4)
        }
    }
}
