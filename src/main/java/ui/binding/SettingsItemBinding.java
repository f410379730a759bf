package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import firmware.FirmwareViewModel;
import app.binding3.RecyclerBaseBinding;

/**
 * Only the root view is bound, and no field is observed.
 */
public final class SettingsItemBinding
extends RecyclerBaseBinding {
    
    public long dirtyFlags = -1L;

    public SettingsItemBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view);
        Object[] objectArray = ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null);
        ConstraintLayout constraintLayout = (ConstraintLayout)objectArray[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int n2, Object object, int n3) {
        return false;
    }

    // variable id 7 is the view model
    @Override
    public final boolean setVariable(int n2, Object object) {
        // The view model is stored without marking a bit or scheduling a pass. executeBindings() never reads it,
        // so setting it changes no view.
        if (7 == n2) {
            this.recyclerView = (FirmwareViewModel)object;
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            long l4 = 0L;
            if (dirtyFlags == l4) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the initial-pass bit, and executeBindings() only clears it.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

}
