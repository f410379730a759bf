package app.ear.control

import androidx.appcompat.widget.m0_2
import com.taltato.ear.stick.control.ControlActivity
import ui.binding.ControlActivityBinding

class ControlDeviceStateListener(
    private val activity: ControlActivity
) : Function1<Pair<Int, Boolean>?, Unit> {
    /**
     * Null pairs are ignored. A first value of 1 rebinds the view model. The second flag decides
     * whether the right label shows text or is emptied.
     */
    override fun invoke(pair: Pair<Int, Boolean>?) {
        if (pair != null) {
            if (pair.first == 1) {
                activity.bindViewModel(activity.viewModel, activity.getCurrentState())
                val rvControl = (activity.binding as ControlActivityBinding).rvControl
                // The posted action runs one second after the rebind.
                rvControl.postDelayed(m0_2(activity, 18), 1000L)
            }
            if (pair.second) {
                activity.getBinding().ivStart.getRightLabel().setText(activity.getRightLabelText())
            } else {
                activity.getBinding().ivStart.getRightLabel().setText("")
            }
        }
    }
}
