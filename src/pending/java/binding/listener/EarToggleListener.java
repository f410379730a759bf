package binding.listener;

import android.widget.CompoundButton;

import app.bigdata.EventLogger;
import app.daldevel.DaldeVelViewModel;
import app.daldevel.SetInEarCoroutine;
import app.daldevel.SetLowModelCoroutine;

import com.taltato.ear.stick.detail.DaldeVelActivity;
import com.taltato.event.log.database.entity.EventParams;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import rm.b0_2;
import rm.l0_2;

import ui.binding.DaldeVelBinding;
import ui.binding.DaldeVelBindingImpl;

/**
 * Sends a switch's change to the detail screen binding that hosts it. Modes other than 1 and 2 are
 * ignored.
 */
public final class EarToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ToggleHost host;
    public final int mode;

    public EarToggleListener(ToggleHost host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    // Mode 1 toggles in-ear detection, mode 2 toggles low latency.
    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        ToggleHost host = this.host;
        int mode = this.mode;
        // The host must be an DaldeVelBindingImpl, or this cast throws ClassCastException.
        DaldeVelBinding binding = (DaldeVelBindingImpl) host;
        Objects.requireNonNull(binding);
        String enabledValue = "1";
        if (mode != 1) {
            if (mode == 2) {
                DaldeVelActivity activity = binding.activity;
                DaldeVelViewModel viewModel = binding.viewModel;
                // Toggles made before an activity is bound are dropped.
                if (activity != null) {
                    Objects.requireNonNull(activity);
                    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                    if (!Intrinsics.areEqual(checked, viewModel.lowLatency.value)) {
                        Boolean current = viewModel.lowLatency.value;
                        // The new value flips the stored one, with null read as off; it is not
                        // taken from the switch's checked state. For example, a stored null gives
                        // enable = true, which is logged as "1".
                        boolean enable = !(current == null ? Boolean.FALSE : current);
                        String value = !enable ? "0" : enabledValue;
                        EventLogger.logEvent(EventLogger.INSTANCE, new EventParams("low_latency", value, "int"), null, false, 2);
                        // The event is logged before the coroutine starts, so it records the
                        // requested value whatever the update's outcome.
                        b0_2.y0(ae.a_2.q0(viewModel), l0_2.b, null, new SetLowModelCoroutine(viewModel, enable, null), 2);
                    }
                }
            }
        } else {
            DaldeVelActivity activity = binding.activity;
            DaldeVelViewModel viewModel = binding.viewModel;
            if (activity != null) {
                Objects.requireNonNull(activity);
                Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                if (!Intrinsics.areEqual(checked, viewModel.inEarDetection.value)) {
                    Boolean current = viewModel.inEarDetection.value;
                    boolean enable = !(current == null ? Boolean.FALSE : current);
                    String value = !enable ? "0" : enabledValue;
                    EventLogger.logEvent(EventLogger.INSTANCE, new EventParams("in_ear_detection", value, "int"), null, false, 2);
                    b0_2.y0(ae.a_2.q0(viewModel), l0_2.b, null, new SetInEarCoroutine(viewModel, enable, null), 2);
                }
            }
        }
    }

    public interface ToggleHost {
    }
}
