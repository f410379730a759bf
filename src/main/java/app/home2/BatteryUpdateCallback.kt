/*
 * Pushes one DeviceBattery reading into the left, right and case battery views, passing false each
 * time, then animates only when the reading has no case level.
 */
package app.home2

import com.taltato.telrolio.ota.entity.DeviceBattery

class BatteryUpdateCallback(private val fragment: HomeFragment) : Function1<DeviceBattery?, Unit> {
    override fun invoke(state: DeviceBattery?) {
        fragment.run {
            getBatteryBinding().leftQuickChargeBatteryView.updateBattery(state?.left, false)
            getBatteryBinding().rightChargeBatteryView.updateBattery(state?.right, false)
            getBatteryBinding().batteryView.updateBattery(state?.case, false)
            animateBattery(state?.case == null)
        }
    }
}
