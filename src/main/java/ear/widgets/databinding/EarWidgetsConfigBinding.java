/*
 * Base for the widget configuration screen binding. It holds the device list and title views
 * passed in by the subclass, plus the activity and view model variables, and reserves one
 * observable slot.
 */
package ear.widgets.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.smart.widgets.config.EarWidgetsConfigActivity;
import com.taltato.smart.widgets.config.EarWidgetsViewModel;

public abstract class EarWidgetsConfigBinding extends ViewDataBinding {
    public EarWidgetsConfigActivity activity;
    public final RecyclerView deviceList;
    public final TextView titleView;
    public EarWidgetsViewModel viewModel;

    public EarWidgetsConfigBinding(Object component, View root, RecyclerView deviceList, TextView titleView) {
        super(component, root, 1);
        this.deviceList = deviceList;
        this.titleView = titleView;
    }
}
