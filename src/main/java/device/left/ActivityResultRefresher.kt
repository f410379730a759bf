/*
 * Result callback that ignores the returned ActivityResult and reruns
 * LeftDrawerFragment.checkBluetoothAndScan for its fragment.
 */
package device.left

import androidx.activity.result.ActivityResult

class ActivityResultRefresher(private val fragment: LeftDrawerFragment) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        LeftDrawerFragment.checkBluetoothAndScan(fragment)
    }
}
