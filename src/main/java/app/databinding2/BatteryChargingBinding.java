/*
 * Abstract binding that exposes the two RecyclerViews of a battery and charging layout and watches
 * no observable fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BatteryChargingBinding extends ViewDataBinding {
    public final RecyclerView batteryList;
    public final RecyclerView chargingList;

    public BatteryChargingBinding(Object bindingComponent, View root, RecyclerView recyclerView,
            RecyclerView recyclerView1) {
        // Zero observable field slots.
        super(bindingComponent, root, 0);
        this.batteryList = recyclerView;
        this.chargingList = recyclerView1;
    }
}
