package device.left

import android.app.Activity
import android.support.v4.media.a_2
import androidx.activity.result.ActivityResult
import app.text.ActivityNavigator
import com.taltato.control.permission.SystemSwitchActivity

class BluetoothResultHandler(private val fragment: LeftDrawerFragment) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // Only RESULT_OK rechecks and scans; a cancelled or other result opens
        // SystemSwitchActivity with isBluetooth = true in its bundle.
        if (result.resultCode == Activity.RESULT_OK) {
            LeftDrawerFragment.checkBluetoothAndScan(fragment)
        } else {
            val bundle = a_2.a("isBluetooth", true)
            val activity = fragment.requireActivity()
            ActivityNavigator.launch(activity, SystemSwitchActivity::class.java, bundle)
        }
    }
}
