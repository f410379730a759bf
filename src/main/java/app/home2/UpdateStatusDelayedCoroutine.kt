package app.home2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun HomeFragment.updateStatusDelayedCoroutine() {
    delay(20000)

    withContext(Dispatchers.IO) {
        // Still in state 3 after the timeout: reset the connection state to 1
        if (homeViewModel.connectState.value == 3) {
            homeViewModel.updateEarConnectState(false, false)
            // postValue is used because this block runs on the IO dispatcher, off the main thread.
            homeViewModel.connectState.postValue(1)
        }
    }
}
