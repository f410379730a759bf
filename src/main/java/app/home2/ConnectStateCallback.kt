/*
 * Switches the home battery area between layouts by connection state code. Code 1 shows only
 * btnPercent, resets the three battery views and starts updateStatusCoroutine. Code 0 shows the
 * three views and rlContainer, tears down any help dialog and clears isUpdating. Code 3 asks for
 * Bluetooth permissions and starts the delayed status coroutine; the quick charge container
 * appears only when the readiness check in the first callback passes. All three codes call
 * cancelAnimations, and any other code does nothing.
 */
package app.home2

import android.os.Build
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import app.util.LogHelper
import bluetooth.broadcast.BluetoothBroadcast
import com.taltato.base.view.BaseActivity
import com.taltato.base.wiget.BatteryView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConnectStateCallback(private val fragment: HomeFragment) : Function1<Int, Unit> {
    override fun invoke(connect_state: Int) {
        LogHelper.log(Log.DEBUG, "connect_state:$connect_state")
        fragment.run {
            when (connect_state) {
                1 -> {
                    getBatteryBinding().btnPercent?.visibility = View.VISIBLE
                    getBatteryBinding().leftQuickChargeBatteryView.visibility = View.GONE // 左耳
                    getBatteryBinding().rightChargeBatteryView.visibility = View.GONE // 右耳
                    getBatteryBinding().batteryView.visibility = View.GONE // 盒子
                    getBatteryBinding().quickChargeContainer?.visibility = View.GONE
                    getBatteryBinding().rlContainer.visibility = View.GONE

                    // The views are reset while hidden, before the status coroutine starts, so
                    // they come back from a reset state when code 0 shows them.
                    BatteryView.reset(getBatteryBinding().leftQuickChargeBatteryView)
                    BatteryView.reset(getBatteryBinding().rightChargeBatteryView)
                    BatteryView.reset(getBatteryBinding().batteryView)
                    cancelAnimations()
                    // The coroutine runs in the view model's scope and is kept in rightJob, so it
                    // follows the view model's lifetime rather than the view's.
                    rightJob = homeViewModel.viewModelScope.launch { updateStatusCoroutine() }
                }
                0 -> {
                    getBatteryBinding().btnPercent?.visibility = View.GONE
                    getBatteryBinding().leftQuickChargeBatteryView.visibility = View.VISIBLE // 左耳
                    getBatteryBinding().rightChargeBatteryView.visibility = View.VISIBLE // 右耳
                    getBatteryBinding().batteryView.visibility = View.VISIBLE // 盒子
                    getBatteryBinding().quickChargeContainer?.visibility = View.GONE
                    getBatteryBinding().rlContainer.visibility = View.VISIBLE
                    // A null helpDialog is skipped, so code 0 can arrive with no dialog open.
                    if (helpDialog != null) helpDialog!!.tearDown()
                    cancelAnimations()
                    // This clears the isUpdating flag that code 3 sets to true once its readiness
                    // check passes.
                    homeViewModel.isUpdating = false
                }
                3 -> {
                    (activity as BaseActivity<*>?)?.requestBluetoothPermissions(
                        {
                            // The layout switches only when the broadcast helper is ready and
                            // Bluetooth is on. Location must also be enabled below API 31; from 31
                            // on, that check is skipped.
                            if (BluetoothBroadcast.instance.isReady && BluetoothBroadcast.instance.isBluetoothEnabled && (BluetoothBroadcast.instance
                                    .isLocationEnabled || Build.VERSION.SDK_INT >= 31)
                            ) {
                                homeViewModel.isUpdating = true
                                getBatteryBinding().btnPercent?.visibility = View.GONE
                                getBatteryBinding().leftQuickChargeBatteryView.visibility = View.GONE
                                getBatteryBinding().rightChargeBatteryView.visibility = View.GONE
                                getBatteryBinding().batteryView.visibility = View.GONE
                                getBatteryBinding().quickChargeContainer?.visibility = View.VISIBLE
                                getBatteryBinding().rlContainer.visibility = View.GONE
                            }
                        }, {}, {}, true)

                    cancelAnimations()
                    // Unlike code 1, this coroutine runs on Dispatchers.IO and goes into leftJob.
                    // It is launched right after the permission request call, not from inside its
                    // callback.
                    leftJob = homeViewModel.viewModelScope.launch(Dispatchers.IO) { updateStatusDelayedCoroutine() }
                }
            }
        }
    }
}
