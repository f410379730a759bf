/*
 * Handles the location settings result: RESULT_OK retries the connect click, while any other
 * result, cancel included, opens the system switch screen with true.
 */
package app.home2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import app.router3.RouterHub

class OnLocationResultCallback(private val fragment: HomeFragment, private val activity: FragmentActivity) : Function1<ActivityResult, Unit> {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) fragment.handleConnectClick()
        else RouterHub.deviceRouter.systemSwitchActivity(activity, true)
    }
}
