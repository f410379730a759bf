/*
 * When invoked, reruns FirstActivity's Bluetooth and location check for the stored activity.
 */
package app.home3

import com.taltato.home.activity.FirstActivity

internal class FirstFinishListener(
    private val activity: FirstActivity
) : () -> Unit {
    override fun invoke() {
        FirstActivity.checkBluetoothAndLocation(activity)
    }
}
