/*
 * Copies a device ANC switch state into the view model's two toggles. Only a value of 1 turns a
 * toggle on, and a null state turns both off.
 */
package anc.viewmodel

import com.taltato.base.protocol.entity.DeviceANCSwitch

class ANCSwitchUpdater(val viewModel: ANCViewModel) : (DeviceANCSwitch?) -> Unit {
    override fun invoke(switchState: DeviceANCSwitch?) {
        viewModel.personalizeSwitchState.set(switchState?.ancSwitch==1)
        viewModel.calibrationSwitchState.set(switchState?.ancCalibration==1)
    }
}
