/*
 * Waits 350 ms, then on the main thread closes the drawer when the host activity is a
 * DrawerActivity.
 */
package device.left

import com.taltato.base.view.BaseActivity
import com.taltato.control.device.DrawerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun locationHideCoroutine(fragment: LeftDrawerFragment) {
    delay(350L)
    withContext(Dispatchers.Main) {
        // Throws ClassCastException if the host is not a BaseActivity.
        val baseActivity = fragment.requireActivity() as BaseActivity<*>
        if (baseActivity is DrawerActivity) {
            baseActivity.toggleDrawer(false)
        }
    }
}
