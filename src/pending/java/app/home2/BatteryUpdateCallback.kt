package app.home2

import com.taltato.telrolio.ota.entity.DeviceBattery

class BatteryUpdateCallback(private val f: HomeFragment) : Function1<DeviceBattery?, Unit> {
    override fun invoke(state: DeviceBattery?) {
        f.run {
            mBinding.leftBattery.updateBattery(state?.left, false)
            mBinding.rightBattery.updateBattery(state?.right, false)
            mBinding.caseBattery.updateBattery(state?.case, false)
            // A null state or missing case level passes true to animateBattery.
            animateBattery(state?.case == null)
        }
    }
}
