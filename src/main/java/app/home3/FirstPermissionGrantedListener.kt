/*
 * When called, runs FirstActivity's static Bluetooth and location check for this activity.
 */
package app.home3

import com.taltato.home.activity.FirstActivity

internal class FirstPermissionGrantedListener(
    private val activity: FirstActivity
) : () -> Unit {
    override fun invoke() {
        FirstActivity.checkBluetoothAndLocation(activity)
    }
}
