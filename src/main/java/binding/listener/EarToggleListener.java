/*
 * Updates one of two boolean settings on the view model behind a binding when a compound button's
 * checked state changes. The host is cast to the binding implementation, and that binding's
 * activity and viewModel fields are read. The mode picks which observable and setter are used.
 * When the new state differs from the stored value, an analytics event records it as "1" or "0".
 * The setter then runs in a coroutine on the view model's scope and the IO dispatcher.
 */
package binding.listener;

import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelKt;

import app.bigdata.EventLogger;
import app.daldevel.DaldeVelViewModel;

import com.taltato.ear.stick.detail.DaldeVelActivity;
import com.taltato.event.log.database.entity.EventParams;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import ui.binding.DaldeVelBinding;
import ui.binding.DaldeVelBindingImpl;

public final class EarToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ToggleHost host;
    /**
     * Only 1 and 2 have an effect; any other value makes onCheckedChanged return without doing
     * anything.
     */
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
        // The host must be a DaldeVelBindingImpl, or this cast throws ClassCastException.
        DaldeVelBinding binding = (DaldeVelBindingImpl) host;
        Objects.requireNonNull(binding);
        String enabledValue = "1";
        if (mode != 1) {
            if (mode == 2) {
                DaldeVelActivity activity = binding.activity;
                DaldeVelViewModel viewModel = binding.viewModel;
                // While the binding has no activity, nothing is logged or stored.
                if (activity != null) {
                    Objects.requireNonNull(activity);
                    // Throws if the binding's viewModel is null.
                    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                    // A checked state that already equals the stored value is skipped, so no
                    // second log or write happens.
                    if (!Intrinsics.areEqual(checked, viewModel.getLowModeEnabled().get())) {
                        Boolean current = viewModel.getLowModeEnabled().get();
                        // A null stored value is read as false. For a non-null value that differs
                        // from checked, enable equals checked; for example, stored true and
                        // checked false give enable false and value "0".
                        boolean enable = !(current == null ? Boolean.FALSE : current);
                        String value = !enable ? "0" : enabledValue;
                        EventLogger.INSTANCE.logEvent(new EventParams("low_latency", value, "int"), "App_Device", false);
                        // The setter suspends on the IO dispatcher, inside the view model's scope.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.setLowModel(enable, continuation));
                    }
                }
            }
        } else {
            DaldeVelActivity activity = binding.activity;
            DaldeVelViewModel viewModel = binding.viewModel;
            if (activity != null) {
                Objects.requireNonNull(activity);
                Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                // Same steps as mode 2, applied to the in-ear detection field and setter.
                if (!Intrinsics.areEqual(checked, viewModel.getInEarEnabled().get())) {
                    Boolean current = viewModel.getInEarEnabled().get();
                    boolean enable = !(current == null ? Boolean.FALSE : current);
                    String value = !enable ? "0" : enabledValue;
                    EventLogger.INSTANCE.logEvent(new EventParams("in_ear_detection", value, "int"), "App_Device", false);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.setInEarModel(enable, continuation));
                }
            }
        }
    }

    /**
     * Empty marker type; onCheckedChanged casts it to the binding implementation to reach its
     * fields.
     */
    public interface ToggleHost {
    }
}
