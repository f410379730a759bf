/*
 * Base for a widget configuration binding tied to NothingEarWidgetConfigActivity. It holds the
 * device list and title views passed by the subclass, plus the activity and view model variables,
 * and reserves one observable slot.
 */
package ear.widgets.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.smart.widgets.config.EarWidgetsViewModel;
import com.taltato.smart.widgets.nothing.NothingEarWidgetConfigActivity;

public abstract class NothingWidgetConfigBinding extends ViewDataBinding {
    public NothingEarWidgetConfigActivity activity;
    public final RecyclerView deviceList;
    public final TextView titleView;
    public EarWidgetsViewModel viewModel;

    public NothingWidgetConfigBinding(Object component, View root, RecyclerView deviceList, TextView titleView) {
        super(component, root, 1);
        this.deviceList = deviceList;
        this.titleView = titleView;
    }
}
