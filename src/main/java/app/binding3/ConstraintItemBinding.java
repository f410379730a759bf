/*
 * Binds one ConstraintLayout item that has no binding expressions, so its only state is a dirty
 * mask that invalidateAll sets and executeBindings clears. The stored view model goes into the
 * inherited recyclerView field, and nothing here reads it.
 */
package app.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import device.detail.DeviceViewModel;

public final class ConstraintItemBinding extends RecyclerBaseBinding {
    public long dirtyFlags = -1;

    public ConstraintItemBinding(DataBindingComponent component, View root) {
        // mapBindings fills one slot, index 0, with the root ConstraintLayout.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    private ConstraintItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit used. Any nonzero value makes hasPendingBindings return true
            // until executeBindings runs.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 7 is taken; other ids return false so the caller knows the value was
        // refused. No dirty bit is set because executeBindings reads nothing.
        if (7 != variableId) {
            return false;
        }
        this.recyclerView = (DeviceViewModel) value;
        return true;
    }
}
