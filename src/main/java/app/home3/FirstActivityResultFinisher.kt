/*
 * Reruns FirstActivity's Bluetooth and location check after an activity result, whatever its
 * result code.
 */
package app.home3

import androidx.activity.result.ActivityResult
import com.taltato.home.activity.FirstActivity

internal class FirstActivityResultFinisher(
    private val activity: FirstActivity
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        FirstActivity.checkBluetoothAndLocation(activity)
    }
}
