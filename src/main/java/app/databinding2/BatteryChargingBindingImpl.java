/*
 * Concrete binding for a static layout with two titles, a divider and two lists. It only maps the
 * views and registers itself on the root, and its binding cycle has nothing to update.
 * invalidateAll sets a single dirty bit and executeBindings simply clears it, so
 * hasPendingBindings turns false after the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltato.ear.one.R;

public final class BatteryChargingBindingImpl extends BatteryChargingBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // All five child views are found by ID; slot 0 of the mapBindings array is the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.battery_title, 1);
        sViewsWithIds.put(R.id.battery_list, 2);
        sViewsWithIds.put(R.id.split_view, 3);
        sViewsWithIds.put(R.id.charging_title, 4);
        sViewsWithIds.put(R.id.charging_list, 5);
    }

    public BatteryChargingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // The views are mapped once, before the super constructor runs.
    private BatteryChargingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two lists come from slots 2 and 5 of the ID map.
        super(bindingComponent, root, (RecyclerView) bindings[2], (RecyclerView) bindings[5]);
        TextView batteryTitle = (TextView) bindings[1];
        TextView chargingTitle = (TextView) bindings[4];
        View splitView = (View) bindings[3];
        ConstraintLayout box0 = (ConstraintLayout) bindings[0];
        box0.setTag(null);
        // Registers this binding on the root view under the library's dataBinding tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
