/*
 * Responds to a switch changing by comparing its checked state with the view model's stored value
 * for the setting that settingId selects. When the two differ and the binding has an activity, it
 * flips the stored value, logs the new value as 1 or 0, and launches a coroutine on the IO
 * dispatcher to apply it. Setting ids other than 1 and 2 are ignored.
 */
package app.earbud.detail;

import android.widget.CompoundButton;

import com.taltato.ear.one.detail.DaldeVelActivity;
import com.taltato.event.log.database.entity.EventParams;

import app.bigdata.EventLogger;
import app.databinding2.DaldeVelBinding;
import app.databinding2.DaldeVelBindingBase;
import app.ear.detail2.DaldeVelViewModel;
import app.ear.detail2.SetInEarModeCoroutineKt;
import app.ear.detail2.SetLowModeCoroutineKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {

    public interface ToggleHost {
    }

    public final ToggleHost host;
    /**
     * 1 selects in-ear detection and 2 selects low latency; any other value makes onCheckedChanged
     * do nothing.
     */
    public final int settingId;

    public SettingToggleListener(ToggleHost host, int settingId) {
        this.host = host;
        this.settingId = settingId;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The host must be an DaldeVelBinding, or this cast throws ClassCastException.
        DaldeVelBindingBase binding = (DaldeVelBinding) host;
        switch (settingId) {
            case 1: {
                DaldeVelActivity activity = binding.mActivity;
                DaldeVelViewModel viewModel = binding.mViewModel;
                // With no activity bound, the change is dropped: nothing is logged or launched.
                if (activity != null) {
                    // Nothing happens when the switch already matches the stored value, for
                    // example true against a stored true. A null stored value never matches, so it
                    // always goes on.
                    if (!Boolean.valueOf(isChecked).equals(viewModel.inEarDetection.value)) {
                        // Flip the stored state, report it, then apply it on the view model's scope
                        Boolean current = viewModel.inEarDetection.value;
                        // The new value comes from the stored value, not from isChecked. A stored
                        // false gives true, and null is treated as false, so it also gives true.
                        boolean enable = !(current == null ? Boolean.FALSE : current);
                        String reported = enable ? "1" : "0";
                        EventLogger.logEvent(EventLogger.INSTANCE, new EventParams("in_ear_detection", reported, "int"), null, false, 2);
                        // The coroutine runs in the view model's scope on the IO dispatcher, and
                        // this method returns before it finishes.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> SetInEarModeCoroutineKt.setInEarMode(viewModel, enable, continuation));
                    }
                }
                break;
            }
            case 2: {
                DaldeVelActivity activity = binding.mActivity;
                DaldeVelViewModel viewModel = binding.mViewModel;
                if (activity != null) {
                    // Same checks and steps as case 1, applied to lowLatency with its own event
                    // name.
                    if (!Boolean.valueOf(isChecked).equals(viewModel.lowLatency.value)) {
                        // Flip the stored state, report it, then apply it on the view model's scope
                        Boolean current = viewModel.lowLatency.value;
                        boolean enable = !(current == null ? Boolean.FALSE : current);
                        String reported = enable ? "1" : "0";
                        EventLogger.logEvent(EventLogger.INSTANCE, new EventParams("low_latency", reported, "int"), null, false, 2);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> SetLowModeCoroutineKt.setLowMode(viewModel, enable, continuation));
                    }
                }
                break;
            }
        }
    }
}
