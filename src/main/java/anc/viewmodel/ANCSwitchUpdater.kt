package anc.viewmodel

import com.taltato.base.protocol.entity.DeviceANCSwitch

class ANCSwitchUpdater(val viewModel: ANCViewModel) : (DeviceANCSwitch?) -> Unit {
    override fun invoke(p1: DeviceANCSwitch?) {
        // A null entity, or any value other than 1, turns the switch off.
        viewModel.personalizeSwitchState.set(p1?.ancSwitch==1)
        viewModel.calibrationSwitchState.set(p1?.ancCalibration==1)
    }
}
