/*
 * Waits 200 ms, then on the main thread posts a re-run of onViewCreated 300 ms later, skipped if
 * the fragment has no view by then.
 */
package app.home2

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun grantedPermissionCoroutine(fragment: HomeFragment) {
    delay(200)
    withContext(Dispatchers.Main) {
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.view?.let { fragment.onViewCreated(it, fragment.arguments) }
        }, 300)
    }
}
